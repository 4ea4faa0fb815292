package w

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Bridge for R8's merged foundation statics: `f` is `Modifier.background(color, shape)` (JVM
 * `BackgroundKt.background-bw27NRU`), `a` is `BorderStroke(width, color)` (`BorderStrokeKt.BorderStroke-cXLIe8U`),
 * `k` is `Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)` with its default
 * mask (bit 2 enabled, bit 3 onClickLabel, bit 4 role; R8 dropped the role argument, always defaulted here);
 * `r` is ScrollKt's private `scroll(state, isVertical)` that R8 merged `verticalScroll`/`horizontalScroll` into, and `q`
 * `rememberScrollState()`.
 */
object n_2 {
    /** `e(modifier, brush)`: `Modifier.background(brush)` (JVM `BackgroundKt.background$default`, shape and alpha defaulted). */
    @JvmStatic
    fun e(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush): Modifier = modifier.background(brush)

    /** `c(painter, description, modifier, alignment, contentScale)`: foundation's Image with R8's alpha and colorFilter left out. */
    @JvmStatic
    fun c(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier, alignment: androidx.compose.ui.Alignment,
        contentScale: androidx.compose.ui.layout.ContentScale, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val image: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment, contentScale)
        }
        app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(image)(composer, 0)
    }

    /** `Modifier.verticalScroll(state)` when [isVertical], else `Modifier.horizontalScroll(state)` (ScrollKt; the chip rows pass
     * false; the fling behaviour and reverse scrolling keep their defaults). */
    @JvmStatic
    fun r(modifier: Modifier, state: ScrollState, isVertical: Boolean): Modifier =
        if (isVertical) modifier.verticalScroll(state) else modifier.horizontalScroll(state)

    /** `rememberScrollState()` (initial 0), called with the composer. */
    @JvmStatic
    fun q(composer: Composer): ScrollState {
        val remembered: @Composable () -> ScrollState = { rememberScrollState() }
        return app.raltezo.ui.uncheckedCast<(Composer, Int) -> ScrollState>(remembered)(composer, 0)
    }

    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic
    fun k(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClickLabel = if (defaults and 8 != 0) null else onClickLabel,
        onClick = onClick,
    )

    /**
     * `Modifier.clickable(enabled, onClickLabel, role, onClick)` (JVM `clickable-XHw0xAI$default`) as R8 kept it:
     * bit 0 of the default mask is enabled, bit 2 role.
     */
    @JvmStatic
    @JvmName("l")
    fun l(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: androidx.compose.ui.semantics.Role?, onClick: Function0<*>?, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = onClickLabel,
            role = if (defaults and 4 != 0) null else role,
        ) { onClick?.invoke() }

    /** [a] with the colour as a Color (an AppColors field, TransactionFormScreen). */
    fun a(width: Float, color: androidx.compose.ui.graphics.Color): BorderStroke = a(width, color.value.toLong())

    /** [a] with the width as an Int (the widget picker's row, app/voice/PickerRowContent.kt). */
    fun a(width: Int, color: androidx.compose.ui.graphics.Color): BorderStroke = a(width.toFloat(), color)
}

/** R8's `w.w0`: compose-foundation's MutatePriority (`Default`, `UserInput`). */
typealias w0 = androidx.compose.foundation.MutatePriority
