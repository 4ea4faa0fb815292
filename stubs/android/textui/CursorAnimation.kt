@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package textui

import androidx.compose.foundation.text.input.internal.CursorAnimationState

/** foundation's CursorAnimationState under the name androidx/activity/compose/b_2.kt gives it; `alphaState.read()` is its cursorAlpha. */
typealias CursorAnimation = CursorAnimationState

val CursorAnimationState.alphaState: CursorAnimationState get() = this
fun CursorAnimationState.read(): Float = cursorAlpha
