package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/**
 * PendingItemConverter as logChecklistExpense hands it to the transaction (R8's suspend-block shape: the class's
 * arguments in its order, then the unused continuation); the block runs [PendingItemConverter.convert]. The class's
 * `timestamp` slot takes the amount and its `amount` slot the time, as the call passes them and convert reads them.
 */
fun PendingItemConverter(
    database: LedgerDatabase, label: String, accountId: String, recurring: Boolean, note: String?, amount: Long, currency: String,
    category: String, currentTimeMillis: Long, items: List<String>, continuation: kotlin.coroutines.Continuation<*>?,
): suspend () -> ConvertShoppingExpenseResult =
    { PendingItemConverter(database, label, accountId, recurring, note, amount, currency, category, currentTimeMillis, ArrayList(items)).convert() }
