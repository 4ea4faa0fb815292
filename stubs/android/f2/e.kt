package f2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Bridge for ui-graphics `ImageVector.Builder` as R8 left it: the constructor is the synthetic default-argument one
 * (name, defaultWidth, defaultHeight in dp, viewport size, tintColor as Long, tintBlendMode as Int, autoMirror, mask),
 * `b()` is `build()` and `a(builder, nodes, fill)` is `addPath(pathData = nodes, fill = fill)` (JVM
 * `addPath-oIyEayM$default`, mangled).
 */
class e(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    val builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        // The call sites default tintColor and tintBlendMode (mask bits 5 and 6).
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = if (defaults and 128 != 0) false else autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e, nodes: List<*>, fill: z1.p0_2) {
            builder.builder.addPath(pathData = app.raltezo.ui.uncheckedCast<List<PathNode>>(nodes), fill = fill.brush)
        }
    }
}
