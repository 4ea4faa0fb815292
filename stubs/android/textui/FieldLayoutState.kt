package textui

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density

/**
 * Stand-in for a foundation text field's layout inputs (library-internal, its class not identified) that
 * androidx/activity/compose/b_2.kt kind 6 fills from the field's modifier node, and the holder of that node.
 */
class FieldLayoutState {
    var fieldValue: TextFieldValue? = null
    var transform: VisualTransformation? = null
    var style: TextStyle? = null
    var onResult: Function1<*, *>? = null
    var density: Density? = null
    var fontResolver: FontFamily.Resolver? = null
    var keyboard: SoftwareKeyboardController? = null
}

class FieldNodeHolder(@JvmField var node: CompositionLocalConsumerModifierNode? = null)

val CompositionLocalConsumerModifierNode.density: Density get() = currentValueOf(LocalDensity)
val CompositionLocalConsumerModifierNode.fontResolver: FontFamily.Resolver get() = currentValueOf(LocalFontFamilyResolver)
