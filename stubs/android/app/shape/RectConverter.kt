package app.shape

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

/** compose-ui's `Modifier.graphicsLayer(block)` under the invented name app/ui/ComposeLambda2.kt reads. */
object RectConverter {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withLayer(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
