@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package t0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose foundation's CoreTextFieldSemanticsModifierNode (a legacy text field's semantics) under R8's name `g_2`:
 * `G` its value, `H` its LegacyTextFieldState, `I` enabled, `K` its offset mapping, `L` its selection manager.
 */
typealias g_2 = CoreTextFieldSemanticsModifierNode

val CoreTextFieldSemanticsModifierNode.G: TextFieldValue get() = value
val CoreTextFieldSemanticsModifierNode.H: LegacyTextFieldState get() = this.state
val CoreTextFieldSemanticsModifierNode.I: Boolean get() = enabled
val CoreTextFieldSemanticsModifierNode.K: OffsetMapping get() = offsetMapping
val CoreTextFieldSemanticsModifierNode.L: TextFieldSelectionManager get() = manager

/** `OffsetMapping.h(offset)`: transformedToOriginal. */
fun OffsetMapping.h(offset: Int): Int = transformedToOriginal(offset)
