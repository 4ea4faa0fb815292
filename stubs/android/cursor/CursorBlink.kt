@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stands in for: foundation's CursorAnimationState (`CursorBlink`: its private cursorAlpha state read by reflection,
// `blinkEnabled` = animate), the stylus handwriting source and trigger (`CursorSource.events()`, `CursorState` =
// ComposeInputMethodManager) and PlatformTextInputModifierNode / PlatformTextInputMethodRequest (`InputNode`,
// `InputRequest`) under the invented names of app/background/tasks/BackgroundTaskContinuation.kt (bodies 26-28).
package cursor

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.MutableFloatState
import flows.SharedEventFlow

typealias CursorBlink = CursorAnimationState
typealias CursorState = t0.m_2
typealias InputNode = androidx.compose.ui.platform.PlatformTextInputModifierNode

val CursorAnimationState.alpha: MutableFloatState
    get() = CursorAnimationState::class.java.getDeclaredField("cursorAlpha\$delegate").apply { isAccessible = true }.get(this) as MutableFloatState

val CursorAnimationState.blinkEnabled: Boolean get() = animate

fun MutableFloatState.setFloat(value: Float) { floatValue = value }

/** A text field's stylus handwriting trigger: null where the field has none. */
fun interface CursorSource {
    fun events(): SharedEventFlow?
}
