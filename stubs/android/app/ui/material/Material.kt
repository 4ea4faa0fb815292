package app.ui.material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.raltezo.ui.uncheckedCast

// material3's Text, Icon, Button, clickable Surface and OutlinedTextField under the invented names
// app/category/ContentLambda5.kt calls, handed to the shared bridges (z0.l8_2, IconButtonRow, z0.p6_2, z0.b8_2).

object MaterialText {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = z0.l8_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object MaterialIcon {
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        app.layout.function.IconButtonRow.render(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

/** `button(onClick, modifier, enabled, shape, colors, elevation, border, content)`: material3 Button (`z0.p6_2.b`, no padding slot). */
object Buttons {
    @JvmStatic
    fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: androidx.compose.material3.ButtonColors?,
        elevation: Any?, border: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = z0.p6_2.b(onClick, modifier, enabled, shape, colors, elevation, border, null, content, composer, changed, defaults or 128)
}

object ClickableSurface {
    @JvmStatic
    fun surface(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: Any?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = z0.b8_2.c(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content, composer, changed, defaults)
}

/**
 * material3 OutlinedTextField in R8's shape (as `app.layout.function.TextInput.field`), here with the keyboard options
 * (position 15) and single line (17) the holding editor gives.
 */
object TextFields {
    @JvmStatic
    fun outlinedField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: KeyboardOptions?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
        shape: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        // Only value, onValueChange, modifier, enabled, label, placeholder, isError,
        // keyboardOptions, singleLine, maxLines and minLines reach OutlinedTextField. textStyle,
        // the icons, prefix, suffix, visualTransformation, keyboardActions, interactionSource and
        // shape are ignored and keep material3's defaults, unlike the library call, which honours
        // each of them.
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange, modifier ?: Modifier, enabled = default(3) || enabled,
                label = label?.takeUnless { default(6) }?.let { uncheckedCast<@Composable () -> Unit>(it) },
                placeholder = placeholder?.takeUnless { default(7) }?.let { uncheckedCast<@Composable () -> Unit>(it) },
                isError = isError, keyboardOptions = keyboardOptions?.takeUnless { default(15) } ?: KeyboardOptions.Default,
                singleLine = !default(17) && singleLine,
                maxLines = if (default(18) || maxLines <= 0) (if (!default(17) && singleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default(19) || minLines <= 0) 1 else minLines,
            )
        }
        // The changed, changed1 and defaults flags do not reach the composable: it is invoked with
        // 0 as its changed value, so the library gets no skip hints from the caller.
        uncheckedCast<(Composer, Int) -> Unit>(field).invoke(composer, 0)
    }
}
