@file:OptIn(ExperimentalMaterial3Api::class)

package app.layout.function

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.raltezo.ui.uncheckedCast

/**
 * material3 names as app/ui/ContentLambda.kt reads them: `f8_2` TextFieldColors, `l9_2` Typography (`j` its bodyLarge,
 * the tenth field), `t5_2.a_3.a(...)` = `TextFieldDefaults.Container(enabled, isError, interactionSource, modifier,
 * colors, shape, focusedIndicatorLineThickness, unfocusedIndicatorLineThickness)` (JVM `Container-4EFweAY`, mangled;
 * default mask bits 3 modifier, 6 and 7 the thicknesses). `v6_2` is the scope a lowered Box hands its content; R8 kept
 * no more of its type than the cast.
 */
typealias f8_2 = TextFieldColors
typealias l9_2 = Typography
typealias v6_2 = Any

val Typography.j: TextStyle get() = bodyLarge

object t5_2 {
    @JvmStatic
    val a_3: t5_2 get() = this

    fun a(
        enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, modifier: Modifier?, colors: TextFieldColors,
        shape: Shape, focusedThickness: Float, unfocusedThickness: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val container: @Composable () -> Unit = {
            TextFieldDefaults.Container(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                modifier = if (defaults and 8 != 0) Modifier else modifier ?: Modifier,
                colors = colors,
                shape = shape,
                focusedIndicatorLineThickness = if (defaults and 64 != 0) TextFieldDefaults.FocusedIndicatorThickness else Dp(focusedThickness),
                unfocusedIndicatorLineThickness = if (defaults and 128 != 0) TextFieldDefaults.UnfocusedIndicatorThickness else Dp(unfocusedThickness),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(container).invoke(composer, 0)
    }
}
