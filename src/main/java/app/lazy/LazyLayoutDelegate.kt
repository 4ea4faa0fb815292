package app.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** The item provider [LazyLayoutMeasurer] asks for an item's key (`c`) and, through [intervals], its content type (`j`). */
class LazyLayoutDelegate(private val provider: LazyLayoutItemProvider) {
    @JvmField val intervals = Intervals(provider)

    fun c(index: Int): Any = provider.getKey(index)

    class Intervals(private val provider: LazyLayoutItemProvider) {
        fun j(index: Int): Any? = provider.getContentType(index)
    }
}
