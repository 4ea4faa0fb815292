@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.screens

import androidx.compose.foundation.text.LegacyTextFieldState

/** foundation's LegacyTextFieldState under the name app/ui/screens/ScreenLambda.kt (kind 0, the cursor) gives it; `b()` is hasFocus. */
typealias FieldSelectionState = LegacyTextFieldState

fun LegacyTextFieldState.b(): Boolean = hasFocus

/**
 * R8's `o0_2`, the same LegacyTextFieldState as androidx/activity/result/DispatchingCallable.kt kind 6 reads it (the
 * text field's scroll provider, next to kind 7's scroller position): `d()` its layoutResult. The class is read from
 * that neighbourhood; R8's name alone does not say it.
 */
typealias o0_2 = LegacyTextFieldState

fun LegacyTextFieldState.d(): androidx.compose.foundation.text.TextLayoutResultProxy? = layoutResult
