package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/**
 * PendingItemConverter as logChecklistExpense hands it to the transaction (R8's suspend-block shape: its arguments
 * in the order that call passes them, then the unused continuation); the block runs [PendingItemConverter.convert].
 */
fun PendingItemConverter(
    database: LedgerDatabase, label: String, accountId: String, recurring: Boolean, note: String?, amount: Long, currency: String,
    category: String, currentTimeMillis: Long, items: List<String>, continuation: kotlin.coroutines.Continuation<*>?,
): suspend () -> ConvertShoppingExpenseResult =
    { PendingItemConverter(database, label, accountId, recurring, note, currentTimeMillis, currency, category, amount, ArrayList(items)).convert() }
