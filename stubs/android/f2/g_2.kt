package f2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Bridge for ui-graphics `PathBuilder` as R8 left it: `j` moveTo, `f` horizontalLineTo, `g` horizontalLineToRelative,
 * `o` verticalLineTo, `p` verticalLineToRelative, `h`/`i` lineTo(Relative), `k` moveToRelative, `d`/`e` curveTo(Relative),
 * `l`/`m` reflectiveCurveTo(Relative), `c` close; field `a` is the nodes list.
 */
class g_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val path = PathBuilder()

    @JvmField
    val a: List<PathNode> = path.nodes

    fun j(x: Float, y: Float) { path.moveTo(x, y) }
    fun f(x: Float) { path.horizontalLineTo(x) }
    fun g(dx: Float) { path.horizontalLineToRelative(dx) }
    fun o(y: Float) { path.verticalLineTo(y) }
    fun p(dy: Float) { path.verticalLineToRelative(dy) }
    fun c() { path.close() }
    fun h(x: Float, y: Float) { path.lineTo(x, y) }
    fun i(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun k(dx: Float, dy: Float) { path.moveToRelative(dx, dy) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { path.curveTo(x1, y1, x2, y2, x3, y3) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun l(x1: Float, y1: Float, x2: Float, y2: Float) { path.reflectiveCurveTo(x1, y1, x2, y2) }
    fun m(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { path.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
}
