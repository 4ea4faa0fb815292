package app.coroutine

/**
 * R8's runtime names under the invented package app.coroutine, the same as package c1's (stubs/android/c1):
 * `m_2`/`l0_2` Composer, `g1_2`/`p1_2` MutableState, `z2_2` State, `m1_2` MutableIntState, `l1_2`
 * MutableFloatState, `t1_2` CompositionLocalMap, `y_2` CompositionLocal, `a3_2` ProvidableCompositionLocal,
 * `s_2` the merged runtime statics. Lowered Kotlin reaches R8's member names through `import c1.*`. Unlike c1's,
 * `g1_2` takes its type argument, as the files importing it from here write it (`g1_2<*>`).
 */
typealias m_2 = c1.m_2
typealias l0_2 = c1.l0_2
typealias g1_2<T> = androidx.compose.runtime.MutableState<T>
typealias p1_2 = c1.p1_2
typealias z2_2 = c1.z2_2
typealias m1_2 = c1.m1_2
typealias l1_2 = c1.l1_2
typealias t1_2 = c1.t1_2
typealias y_2 = c1.y_2
typealias a3_2 = c1.a3_2
typealias s_2 = c1.s_2
