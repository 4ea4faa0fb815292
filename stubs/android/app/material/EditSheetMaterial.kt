/*
 * Gives material3's colour scheme local, chips, buttons, divider, card, surface, text and text
 * fields the names and packed-Long colour arguments the edit sheet passes. Most calls forward to
 * bridges in z0, while assistChip and surface build the material3 call themselves and take packed
 * colours back as Color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.material

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import app.raltezo.ui.uncheckedCast

// material3 statics under the invented names of app/category/TransactionEditSheet.kt, over the R8-name bridges in z0.

typealias ThemeScheme = ColorScheme

/** `LocalColorScheme`, which the sheet consumes for the assist chip's defaults. */
object SchemeLocals {
    @JvmField val localColorScheme: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
}

/** AssistChipDefaults: its height, and its default colours from a scheme as packed Longs (as material3 defines them). */
object AssistChipStyle {
    @JvmField val height: Float = AssistChipDefaults.Height.value

    class Colors(
        val containerColor: Long, val labelColor: Long, val leadingIconColor: Long, val trailingIconColor: Long,
        val disabledContainerColor: Long, val disabledLabelColor: Long, val disabledLeadingIconColor: Long, val disabledTrailingIconColor: Long,
    )

    @JvmStatic
    fun defaultColors(scheme: ColorScheme): Colors {
        fun packed(color: Color) = color.value.toLong()
        val disabled = packed(scheme.onSurface.copy(alpha = 0.38f))
        return Colors(
            packed(Color.Transparent), packed(scheme.onSurface), packed(scheme.primary), packed(scheme.primary),
            packed(Color.Transparent), disabled, disabled, disabled,
        )
    }
}

/** material3 `ChipColors(...)` from eight packed colours. */
fun ChipPalette(
    container: Long, label: Long, leadingIcon: Long, trailingIcon: Long, disabledContainer: Long, disabledLabel: Long,
    disabledLeadingIcon: Long, disabledTrailingIcon: Long,
): ChipColors {
    fun color(packed: Long) = Color(packed.toULong())
    return ChipColors(
        color(container), color(label), color(leadingIcon), color(trailingIcon), color(disabledContainer), color(disabledLabel),
        color(disabledLeadingIcon), color(disabledTrailingIcon),
    )
}

object FilterChipStyle {
    @JvmField val height: Float = FilterChipDefaults.Height.value

    @JvmStatic
    fun colors(container: Long, selectedContainer: Long, selectedLabel: Long, composer: Composer, defaults: Int): SelectableChipColors =
        z0.k3_2.a(container, selectedContainer, selectedLabel, composer, defaults)
}

object Chips {
    @JvmStatic
    fun filterChip(
        selected: Boolean, onClick: Function0<*>, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        colors: SelectableChipColors?, elevation: Any?, border: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = z0.u0_2.e(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border, composer, changed, defaults)

    /** material3 `AssistChip(onClick, label, modifier, enabled, leadingIcon, ..., colors)`; default mask bits 2 modifier, 3 enabled. */
    @JvmStatic
    fun assistChip(
        onClick: Function0<*>, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, colors: ChipColors?,
        elevation: Any?, border: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Unlike a real call to material3's AssistChip, this ignores elevation, border and
        // changed: the chip keeps material3's default elevation and border, and receives 0 as its
        // changed flags.
        val chip: @Composable () -> Unit = {
            AssistChip(
                onClick = { onClick() },
                label = uncheckedCast<@Composable () -> Unit>(label),
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 8 != 0) true else enabled,
                colors = colors ?: AssistChipDefaults.assistChipColors(),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(chip)(composer, 0)
    }
}

object Controls {
    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        z0.p6_2.d(modifier, thickness, color, composer, changed, defaults)

    @JvmStatic
    fun outlinedButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
        contentPadding: PaddingValues?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = z0.p6_2.h(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, defaults)

    @JvmStatic
    fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?,
        border: Any?, contentPadding: PaddingValues?, content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer,
        changed: Int, defaults: Int,
    ) = z0.p6_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)
}

object ButtonStyle {
    @JvmField val contentPadding: PaddingValues = z0.u_2.a

    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, defaults: Int): ButtonColors =
        z0.u_2.a(container, content, disabledContainer, disabledContent, composer, defaults)
}

object Surfaces {
    /**
     * material3's clickable `Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
     * border, interactionSource, content)` (ScreenContentLambda's mic button); default mask bits at the real positions
     * (2 enabled, 5 contentColor, 6 tonal, 7 shadow elevation).
     */
    @JvmStatic
    fun surface(
        onClick: () -> Any?, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // interactionSource and changed are ignored here, so the Surface keeps its default
        // interaction source instead of the one passed in and receives 0 as its changed flags.
        val surface: @Composable () -> Unit = {
            val containerColor = Color(color.toULong())
            androidx.compose.material3.Surface({ onClick() }, modifier, if (defaults and 4 != 0) true else enabled, shape, containerColor,
                if (defaults and 32 != 0) androidx.compose.material3.contentColorFor(containerColor) else Color(contentColor.toULong()),
                if (defaults and 64 != 0) 0.dp else tonalElevation.dp, if (defaults and 128 != 0) 0.dp else shadowElevation.dp, border,
                content = uncheckedCast<@Composable () -> Unit>(content))
        }
        uncheckedCast<(Composer, Int) -> Unit>(surface)(composer, 0)
    }

    @JvmStatic
    fun card(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = z0.b8_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)
}

object Labels {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.layout.function.l8_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

object TextFields {
    /** [outlined] under ScreenContentLambda's name. */
    @JvmStatic
    fun outlinedTextField(
        value: String?, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?, supportingText: Function2<Composer, Int, Any?>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = outlined(value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer,
        changed, changed1, defaults)

    @JvmStatic
    fun outlined(
        value: String?, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: Function2<Composer, Int, Any?>?, placeholder: Function2<Composer, Int, Any?>?,
        leadingIcon: Function2<Composer, Int, Any?>?, trailingIcon: Function2<Composer, Int, Any?>?,
        prefix: Function2<Composer, Int, Any?>?, supportingText: Function2<Composer, Int, Any?>?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = z0.c6_2.b(
        value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape, colors, composer,
        changed, changed1, defaults,
    )
}
