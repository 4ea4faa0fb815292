@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package k0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.TextFieldValue

/** Compose foundation's LegacyTextFieldState under R8's name `o0_2`; `b()` is its hasFocus. */
typealias o0_2 = LegacyTextFieldState

fun LegacyTextFieldState.b(): Boolean = hasFocus

/** `s` and `t`: the states behind autofillHighlightOn and justAutofilled, read through the public getters. */
val LegacyTextFieldState.s: androidx.compose.runtime.State<Any?> get() = androidx.compose.runtime.derivedStateOf { autofillHighlightOn }
val LegacyTextFieldState.t: androidx.compose.runtime.State<Any?> get() = androidx.compose.runtime.derivedStateOf { justAutofilled }

/** `d()`: the state's current layout result (TextFieldKeyInput's key commands measure lines and words with it). */
fun LegacyTextFieldState.d() = layoutResult

/** `v`: the state's onValueChange. */
val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange
