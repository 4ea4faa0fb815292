@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui.screens

import androidx.compose.foundation.text.LegacyTextFieldState

/** foundation's LegacyTextFieldState under the name app/ui/screens/ScreenLambda.kt (kind 0, the cursor) gives it; `b()` is hasFocus. */
typealias FieldSelectionState = LegacyTextFieldState

fun LegacyTextFieldState.b(): Boolean = hasFocus
