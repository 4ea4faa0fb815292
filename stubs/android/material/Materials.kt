@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import app.raltezo.ui.uncheckedCast

/**
 * Invented names of material3 and compose-ui statics as app/category/ExpandableListItemContent.java calls them:
 * `IconViews.icon` material3 Icon (the `z0.w3_2.b` bridge), `Buttons.iconButton(onClick, modifier, enabled, colors,
 * interactionSource, content, composer, changed, mask)` material3 IconButton as R8 kept it (shape dropped; mask bits 2..5
 * leave enabled, colors, interactionSource and shape at their defaults), `IconModifiers.BASE` the empty Modifier,
 * `MaterialLines.FIRST` FirstBaseline.
 */
object IconViews {
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        z0.w3_2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

object Buttons {
    @JvmStatic
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = onClick,
                modifier = if (defaults and 2 != 0) Modifier else modifier ?: Modifier,
                enabled = if (defaults and 4 != 0) true else enabled,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /**
     * material3 TextButton as R8 kept it for app/category/ButtonRowLambda.java: (onClick, modifier, enabled, shape, colors,
     * contentPadding, content); the mask keeps the real positions (1 modifier, 3 shape, 4 colors; elevation, border and
     * interactionSource were dropped and stay default).
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, contentPadding: PaddingValues,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            TextButton(
                onClick, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, enabled,
                if (defaults and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                if (defaults and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                contentPadding = contentPadding, content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }

    /** material3 Button as R8 kept it (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); mask bits 5, 6 default elevation and border. */
    @JvmStatic
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val button: @Composable () -> Unit = {
            Button(
                onClick, if (defaults and 2 != 0) Modifier else modifier ?: Modifier, enabled,
                if (defaults and 8 != 0 || shape == null) ButtonDefaults.shape else shape,
                if (defaults and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                if (defaults and 32 != 0) ButtonDefaults.buttonElevation() else elevation, if (defaults and 64 != 0) null else border,
                contentPadding = contentPadding, content = uncheckedCast<@Composable RowScope.() -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(button).invoke(composer, 0)
    }
}

/** ButtonDefaults under an invented name: `CONTENT_PADDING` ContentPadding, `colors(...)` buttonColors (mask bits 1..3 leave content and disabled colours at their defaults). */
object ButtonStyles {
    @JvmField val CONTENT_PADDING: layout.Insets = layout.Insets(ButtonDefaults.ContentPadding)

    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, defaults: Int): ButtonColors {
        val base = composer.consume(androidx.compose.material3.LocalColorScheme).let {
            ButtonColors(it.primary, it.onPrimary, it.onSurface.copy(alpha = 0.12f), it.onSurface.copy(alpha = 0.38f))
        }
        fun pick(value: Long, bit: Int, fallback: Color) = if (defaults and bit != 0) fallback else Color(value.toULong())
        return ButtonColors(
            Color(container.toULong()), pick(content, 2, base.contentColor), pick(disabledContainer, 4, base.disabledContainerColor),
            pick(disabledContent, 8, base.disabledContentColor),
        )
    }
}

object IconModifiers {
    @JvmField
    val BASE: Modifier = Modifier
}

object MaterialLines {
    @JvmField
    val FIRST: AlignmentLine = FirstBaseline
}
