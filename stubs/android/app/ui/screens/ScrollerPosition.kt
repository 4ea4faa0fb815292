@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.screens

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.text.TextFieldScrollerPosition

/**
 * The invented name of foundation's internal `TextFieldScrollerPosition` (the text field's scroll offset, maximum
 * and orientation). R8 read its state-backed `orientation` and `maximum` through the states (`getValue()`, `g()`):
 * here those reads answer the property values.
 */
typealias ScrollerPosition = TextFieldScrollerPosition

internal fun Orientation.getValue(): Orientation = this
internal fun Float.g(): Float = this

/**
 * Foundation's private wrapper in `textFieldScrollable`: the [scrollableState] as it is, except that it can scroll
 * forward only while the offset is below the maximum and backward only while it is above 0.
 */
class ScrollerScrollableState(private val scrollableState: ScrollableState, private val position: TextFieldScrollerPosition) :
    ScrollableState by scrollableState {
    override val canScrollForward: Boolean get() = position.offset < position.maximum
    override val canScrollBackward: Boolean get() = position.offset > 0f
}

/** R8's `i1_2(orientation, initial)`: the TextFieldScrollerPosition constructor (a text field's rememberSaveable initial). */
fun i1_2(orientation: Orientation, initial: Float): TextFieldScrollerPosition = TextFieldScrollerPosition(orientation, initial)
