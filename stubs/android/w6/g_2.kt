package w6

/**
 * R8's `w6.g_2`: a library type captured by one merged DisposableEffect (`app.layout.SwitchLambda` tag 23,
 * `c0.q2_2(scope, state, value)`) and returned by `app.ui.CallbackSwitch` kind 24; nothing in the first commit
 * uses a member of it, and no library class in this build matches it, so it stands as any value.
 */
typealias g_2 = Any
