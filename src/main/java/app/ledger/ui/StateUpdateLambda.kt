package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange for the ledger field groups: stores the typed text in [state]. [kind] names the
 * field (5 the PIN, 6 its confirmation in LimitAndUnitFields); both keep the text as typed.
 */
class StateUpdateLambda(val kind: Int, val state: MutableState<String>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value as String
        return Unit
    }
}
