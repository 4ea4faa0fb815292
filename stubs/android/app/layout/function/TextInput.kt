package app.layout.function

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
 * placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
 * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors)` as app/category/ComposeContentLambda.kt
 * calls it: R8 dropped readOnly, one slot and colors; the default mask keeps the real positions (3 enabled, 6 label,
 * 7 placeholder, 17 singleLine, 18 maxLines, 19 minLines). The slots it leaves unset keep material3's defaults.
 */
object TextInput {
    @JvmStatic
    fun field(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange, modifier ?: Modifier, enabled = default(3) || enabled,
                label = label?.takeUnless { default(6) }?.let { uncheckedCast<@Composable () -> Unit>(it) },
                placeholder = placeholder?.takeUnless { default(7) }?.let { uncheckedCast<@Composable () -> Unit>(it) },
                isError = isError, singleLine = !default(17) && singleLine,
                maxLines = if (default(18)) Int.MAX_VALUE else maxLines, minLines = if (default(19)) 1 else minLines,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(field).invoke(composer, 0)
    }
}
