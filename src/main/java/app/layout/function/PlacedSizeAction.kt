package app.layout.function

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/** R8's onPlaced lambda group `w8(kind, state)`: kind 2 (app/ui/ContentLambda.kt's last kind) keeps the placed size in [state]. */
class w8(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        when (kind) {
            2 -> state.value = (coordinates as LayoutCoordinates).size
            else -> throw IllegalStateException("w8 kind $kind")
        }
    }
}
