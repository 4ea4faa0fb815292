@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package x1

import androidx.compose.ui.focus.FocusStateImpl

/** compose-ui's FocusState under R8's name `y_2`, its implementation FocusStateImpl (internal) as `z_2` with `a()` isFocused. */
typealias y_2 = androidx.compose.ui.focus.FocusState
typealias z_2 = FocusStateImpl

fun FocusStateImpl.a(): Boolean = isFocused
