package f2

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Bridge for ui-graphics `PathBuilder` as R8 left it: `j` moveTo, `f` horizontalLineTo, `g` horizontalLineToRelative,
 * `o` verticalLineTo, `p` verticalLineToRelative, `c` close; field `a` is the nodes list.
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
}
