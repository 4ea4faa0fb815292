package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * Click actions over one Boolean state: kind 5 selects the first option (true), kind 7 the second (false); the
 * other kinds (3 the delete-cloud check row, 6 the subcategory list button) flip it.
 */
class StateToggle(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            5 -> true
            7 -> false
            else -> !(state.value as Boolean)
        }
    }
}
