package screens

import androidx.compose.runtime.MutableState

/** A click over two states; kind 1 (the goals empty state's button) clears [first] (no goal being edited) and sets [second] (the goal form shows). */
class PairStateAction(val first: MutableState<Any?>, val second: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        first.value = null
        second.value = true
        return Unit
    }
}
