@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package v0

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** Compose foundation's TextFieldSelectionManager under R8's name `s0_2`: `n()` its value, `b` its offsetMapping. */
typealias s0_2 = TextFieldSelectionManager

fun TextFieldSelectionManager.n(): TextFieldValue = value

val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping

/**
 * Its exitSelectionMode as R8 inlined it, and its enterSelectionMode: `h(show)` enterSelectionMode, `t(show)` the
 * floating toolbar flag (updateFloatingToolbar, private: the state's flag it sets), `q(handleState)` the handle state
 * (setHandleState, private: the state's field it sets).
 */
fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)

fun TextFieldSelectionManager.t(show: Boolean) {
    this.state?.showFloatingToolbar = show
}

fun TextFieldSelectionManager.q(handleState: androidx.compose.foundation.text.HandleState) {
    this.state?.handleState = handleState
}
