package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.GraphicsLayerScope

/** The Box content of [ComposeLambda2] and [ComposeLambda3]: draws [content] inside the box. */
object DecodedContent {
    @JvmStatic
    fun render(packedSize: Long, source: app.decode.DecodeSource, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

/** The layer block [ComposeLambda2] (kind 1) and [ComposeLambda3] (kind 0) remember: the animated value is the layer's alpha. */
class StateActionCallback(private val state: androidx.compose.runtime.State<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
        return Unit
    }
}
