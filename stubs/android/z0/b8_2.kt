package z0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

/**
 * Bridge for material3 `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`
 * (JVM `SurfaceKt.Surface-T9BRK9s`, mangled): colors arrive as Long, elevations as their Float dp values; the default
 * mask follows the real positions (3 contentColor, 4 tonalElevation, …).
 */
object b8_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val surface: @Composable () -> Unit = {
            val surfaceColor = Color(color.toULong())
            Surface(
                modifier = if (default(0)) Modifier else modifier ?: Modifier,
                shape = if (default(1)) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (default(3)) contentColorFor(surfaceColor).takeOrElse { LocalContentColor.current } else Color(contentColor.toULong()),
                tonalElevation = if (default(4)) 0.dp else tonalElevation.dp,
                shadowElevation = if (default(5)) 0.dp else shadowElevation.dp,
                border = if (default(6)) null else border,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        // changed flags are not forwarded: 0 (= uncertain) makes Surface compare every argument itself.
        uncheckedCast<(Composer, Int) -> Unit>(surface).invoke(composer, 0)
    }

    /**
     * The clickable `Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
     * border, interactionSource, content)` (JVM `SurfaceKt.Surface-o_FOJdg`, mangled); default mask bits at the real
     * positions (2 enabled, 3 shape, 5 contentColor, 6 tonalElevation, 7 shadowElevation, 8 border, 9 interactionSource).
     */
    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: Any?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun default(position: Int) = defaults and (1 shl position) != 0
        val surface: @Composable () -> Unit = {
            val surfaceColor = Color(color.toULong())
            Surface(
                onClick = { onClick() },
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                enabled = if (default(2)) true else enabled,
                shape = if (default(3)) RectangleShape else shape ?: RectangleShape,
                color = surfaceColor,
                contentColor = if (default(5)) contentColorFor(surfaceColor).takeOrElse { LocalContentColor.current } else Color(contentColor.toULong()),
                tonalElevation = if (default(6)) 0.dp else tonalElevation.dp,
                shadowElevation = if (default(7)) 0.dp else shadowElevation.dp,
                border = if (default(8)) null else border,
                content = uncheckedCast<@Composable () -> Unit>(content),
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(surface).invoke(composer, 0)
    }

    /** [c] with the colour as a Color (an AppColors field, TransactionFormScreen). */
    fun c(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Color, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: Any?,
        content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = c(onClick, modifier, enabled, shape, color.value.toLong(), contentColor, tonalElevation, shadowElevation, border, interactionSource, content, composer, changed, defaults)
}
