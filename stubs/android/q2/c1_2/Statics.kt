@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package q2.c1_2

import androidx.compose.ui.layout.Placeable

/** `q2.c1_2.p(scope, placeable, x, y)`: `placeRelative(x, y)` with zIndex left at its default. */
fun p(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelative(x, y) }

/** `q2.c1_2.q(scope, placeable, x, y)`: `placeRelativeWithLayer(x, y)` with zIndex and layer block left at their defaults. */
fun q(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.placeRelativeWithLayer(x, y) }

/**
 * `q2.c1_2.t(scope, placeable, x, y, layerBlock, mask)`: `placeWithLayer(x, y, zIndex, layerBlock)`; mask bit 2
 * leaves zIndex and bit 3 the layer block at their defaults.
 */
fun t(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) = with(scope) {
    @Suppress("UNCHECKED_CAST")
    if (mask and 8 != 0 || layerBlock == null) placeable.placeWithLayer(x, y)
    else placeable.placeWithLayer(x, y, 0f, layerBlock as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)
}

/** `q2.c1_2.k(scope, placeable, x, y)`: `place(x, y)` with zIndex left at its default. */
fun k(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) = with(scope) { placeable.place(x, y) }
