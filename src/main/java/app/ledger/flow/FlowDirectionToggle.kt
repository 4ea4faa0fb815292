package app.ledger.flow

import androidx.compose.runtime.MutableState

/** A statement row's money in/out switch (TransactionTypeCard): [index] joins or leaves the set of flipped rows. */
class FlowDirectionToggle(private val index: Int, private val flippedRows: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val flipped = flippedRows as MutableState<Set<Int>>
        flipped.value = if (index in flipped.value) flipped.value - index else flipped.value + index
    }
}
