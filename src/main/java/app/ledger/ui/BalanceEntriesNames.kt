package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.ParsedStatement

// What the statement import's balance choices (BalanceEntriesCard) read under their own names.

/** The statement's closing balance, when it states one. */
val ParsedStatement.closingBalance: Long? get() = closingMinor

/** Sets [state] to [value] (kind 2: the balance choice a row stands for); as a field's change callback (kind 10, the list name) to the typed text. */
class StateSetterLambda(private val kind: Int, private val value: Any?, private val state: MutableState<*>) : () -> Any?, (Any?) -> Any? {
    constructor(kind: Int, state: MutableState<*>) : this(kind, null, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        (state as MutableState<Any?>).value = text
        return Unit
    }
}
