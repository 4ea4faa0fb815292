package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast

/*
 * The click and text callbacks the shared content hub (app.category.ScreenContentLambda) hands its buttons and fields,
 * each around the hub's state; [kind] names the call site. A button sets the flag in the state that opens what it
 * offers (create a list, add an item, a bill, a record); a field stores the typed text.
 */

class LedgerClickAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() = open(state)
}

class LedgerBillAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() = open(state)
}

class LedgerItemAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() = open(state)
}

class LedgerHeaderAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() = open(state)
}

class LedgerTextUpdater(val kind: Int, val state: MutableState<*>) : (String) -> Unit {
    override fun invoke(text: String) {
        uncheckedCast<MutableState<Any?>>(state).value = text
    }
}

class LedgerFieldUpdater(val kind: Int, val state: MutableState<*>) : (String) -> Unit {
    override fun invoke(text: String) {
        uncheckedCast<MutableState<Any?>>(state).value = text
    }
}

private fun open(state: MutableState<*>) {
    uncheckedCast<MutableState<Any?>>(state).value = true
}
