package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.ParsedStatement

// What the statement import's balance choices (BalanceEntriesCard) read under their own names.

/** The statement's closing balance, when it states one. */
val ParsedStatement.closingBalance: Long? get() = closingMinor

/** Sets [state] to [value] (kind 2: the balance choice a row stands for). */
class StateSetterLambda(private val kind: Int, private val value: Any?, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
