/*
 * Each wrapper here wraps its material3 call in a composable lambda, casts it to a (Composer, Int)
 * function and invokes it with 0. The caller's changed and changed1 flags are therefore ignored,
 * whereas compiled library calls use them to skip unchanged arguments.
 */
package app.layout.function

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.raltezo.ui.uncheckedCast
import app.ui.screens.TextLayout

/**
 * Invented holders of material3's Checkbox and TextField as app/category/ContentLambda4.java calls them:
 * `ButtonDefaults.colors(checked, unchecked, checkmark)` = CheckboxDefaults.colors (colours as packed Longs),
 * `ButtonKt.Button(checked, onCheckedChange, modifier, enabled, colors, composer, changed, defaults)` = Checkbox
 * (default mask bits 2 modifier, 3 enabled), `TextFieldKt.TextField(...)` = TextField(String) in R8's shape (enabled
 * and supportingText dropped; default mask bits at the real positions: 2 modifier, 4 readOnly, 5 textStyle, 6 label,
 * 7 placeholder, 13 isError, 15 keyboardOptions, 17 singleLine).
 */
object ButtonDefaults {
    /** Read by the call site and never used; R8 kept no value for it. */
    @JvmField
    val elevation: Float = 0f

    @JvmStatic
    fun colors(checked: Long, unchecked: Long, checkmark: Long, composer: Composer, changed: Int): CheckboxColors {
        val colors: @Composable () -> CheckboxColors = {
            CheckboxDefaults.colors(checkedColor = Color(checked.toULong()), uncheckedColor = Color(unchecked.toULong()), checkmarkColor = Color(checkmark.toULong()))
        }
        return uncheckedCast<(Composer, Int) -> CheckboxColors>(colors).invoke(composer, 0)
    }
}

object ButtonKt {
    @JvmStatic
    fun Button(checked: Boolean, onCheckedChange: Function1<Any?, Any?>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors, composer: Composer, changed: Int, defaults: Int) {
        val box: @Composable () -> Unit = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange?.let { change -> { value: Boolean -> change.invoke(value); Unit } },
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 8 != 0) true else enabled,
                colors = colors,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(box).invoke(composer, 0)
    }
}

object TextFieldKt {
    @JvmStatic
    fun TextField(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: ComposableLambda?, placeholder: ComposableLambda?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: TextLayout?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // material3 TextField applies leadingIcon, trailingIcon, prefix, suffix,
        // visualTransformation, keyboardActions, maxLines, minLines, interactionSource and colors,
        // but this stub accepts them and drops them, so passing any of them has no effect here.
        val field: @Composable () -> Unit = {
            TextField(
                value = value,
                onValueChange = { text -> onValueChange.invoke(text) },
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                readOnly = if (defaults and 16 != 0) false else readOnly,
                textStyle = if (defaults and 32 != 0 || textStyle == null) androidx.compose.material3.LocalTextStyle.current else textStyle,
                label = if (defaults and 64 != 0 || label == null) null else uncheckedCast<@Composable () -> Unit>(label),
                placeholder = if (defaults and 128 != 0 || placeholder == null) null else uncheckedCast<@Composable () -> Unit>(placeholder),
                isError = if (defaults and (1 shl 13) != 0) false else isError,
                keyboardOptions = if (defaults and (1 shl 15) != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions.options,
                singleLine = if (defaults and (1 shl 17) != 0) false else singleLine,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(field).invoke(composer, 0)
    }
}
