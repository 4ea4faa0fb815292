package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** The shape [ContainerComposable] draws its container in, taken from its source. */
object m2_2 {
    @JvmStatic
    fun d(source: Shape): Shape = source
}

/** [ContainerComposable]'s draw-cache builder (kind 25): fills the shape's outline with the colour [color] reads. */
class h0_2(private val color: Any?, private val padding: Any?, private val shape: Any?, private val kind: Int) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val outline = (shape as Shape).createOutline(scope.size, scope.layoutDirection, scope)
        return scope.onDrawBehind { drawOutline(outline, (color as () -> Any?).invoke() as Color) }
    }
}
