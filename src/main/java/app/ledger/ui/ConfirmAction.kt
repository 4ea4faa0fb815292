package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * The confirm button of the delete-subcategories dialog (ComposeLambda kind 4): hands [onConfirm] the chosen name
 * when the first option (move) is on and [usesName] is set, else null.
 */
class ConfirmAction(
    private val onConfirm: (Any?) -> Any?,
    private val nameState: MutableState<Any?>,
    private val usesName: Int,
    private val choiceState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        onConfirm(if (usesName != 0 && choiceState.value as Boolean) nameState.value else null)
    }
}
