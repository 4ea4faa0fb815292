package app.shape

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * compose-ui's `Modifier.graphicsLayer(block)` under the invented name app/ui/ComposeLambda2.kt reads; as a type, a
 * shape's Outline as app/ui/ActionLambda.kt (cases 2, 3: a background drawn through drawWithCache) captures it, with
 * `draw(scope, outline, color)` = DrawScope.drawOutline in the packed colour.
 */
class RectConverter(@JvmField val outline: Outline) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun withLayer(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

        @JvmStatic
        fun draw(scope: DrawScope, outline: RectConverter, color: Long) = scope.drawOutline(outline.outline, Color(color.toULong()))
    }
}

/** foundation's background shape under the invented name of app/ui/ActionLambda.kt (case 2). */
typealias PopupPositioner = Shape

/** `position(size, layoutDirection, density)`: Shape.createOutline, held as a [RectConverter]. */
fun Shape.position(size: Size, layoutDirection: LayoutDirection, density: Density) = RectConverter(createOutline(size, layoutDirection, density))
