/*
 * Forwards a lowered call to material3's OutlinedTextField: any argument whose bit is set in the
 * defaults mask, or which arrives null, takes material3's own default, and the wrapper lambda runs
 * with the caller's composer and a changed value of 0. The Function1 overload only casts its
 * callback and delegates here.
 */
package z0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for R8's shape of material3 `OutlinedTextField(value: String, ...)` (JVM `OutlinedTextFieldKt.OutlinedTextField`):
 * R8 dropped readOnly, suffix and interactionSource (always defaulted). [defaults] keeps the real positions
 * (2 modifier, 3 enabled, 5 textStyle, 7 placeholder, 8 leadingIcon, 9 trailingIcon, 10 prefix, 12 supportingText,
 * 13 isError, 14 visualTransformation, 15 keyboardOptions, 16 keyboardActions, 17 singleLine, 18 maxLines,
 * 19 minLines, 21 shape, 22 colors).
 */
object c6_2 {
    /** R8's read of the holder's instance (`c6_2.a_3`, app/ui/ContainerComposable.kt). */
    @JvmStatic
    val a_3: c6_2 get() = this

    /**
     * A null value shows as an empty field, whereas material3 accepts only a non-null String;
     * readOnly, suffix and interactionSource cannot be set here and keep material3's defaults.
     */
    @JvmStatic
    fun b(
        value: String?, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?, supportingText: Function2<Composer, Int, Any?>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        fun slot(content: Function2<Composer, Int, Any?>?): (@Composable () -> Unit)? =
            content?.let { uncheckedCast<@Composable () -> Unit>(it) }
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value.orEmpty(),
                onValueChange = { onValueChange(it) },
                modifier = if (default(2)) Modifier else modifier ?: Modifier,
                enabled = if (default(3)) true else enabled,
                textStyle = if (default(5)) LocalTextStyle.current else textStyle ?: LocalTextStyle.current,
                label = slot(label),
                placeholder = if (default(7)) null else slot(placeholder),
                leadingIcon = if (default(8)) null else slot(leadingIcon),
                trailingIcon = if (default(9)) null else slot(trailingIcon),
                prefix = if (default(10)) null else slot(prefix),
                supportingText = if (default(12)) null else slot(supportingText),
                isError = if (default(13)) false else isError,
                visualTransformation = if (default(14)) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
                keyboardOptions = if (default(15)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = if (default(16)) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default,
                singleLine = if (default(17)) false else singleLine,
                maxLines = if (default(18)) (if (singleLine && !default(17)) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default(19)) 1 else minLines,
                shape = if (default(21)) OutlinedTextFieldDefaults.shape else shape ?: OutlinedTextFieldDefaults.shape,
                colors = if (default(22)) OutlinedTextFieldDefaults.colors() else colors ?: OutlinedTextFieldDefaults.colors(),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes OutlinedTextField compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(field).invoke(composer, 0)
    }

    /** [b] with a value callback the caller holds as `Function1<*, *>` (a state setter of the field's text). */
    @JvmStatic
    @JvmName("bSetter")
    fun b(
        value: String?, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?, supportingText: Function2<Composer, Int, Any?>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = b(value, uncheckedCast<(String) -> Any?>(onValueChange), modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix,
        supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer, changed,
        changed1, defaults)
}
