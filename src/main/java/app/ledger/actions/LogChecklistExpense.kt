/*
 * Turns selected checklist items into one logged expense and reports the outcome as a message. The
 * input is checked first, then the conversion runs against the database, and the status ordinal
 * picks the message and callback.
 */
package app.ledger.actions

import app.finance.CurrencyFormatter
import app.ledger.model.ConvertShoppingExpenseResult
import app.ledger.model.ConvertStatus
import app.ledger.model.PendingItemConverter
import com.raltezo.app.work.SyncWorker
import kotlin.math.abs

suspend fun MainViewModel.logChecklistExpense(accountId: String, items: List<String>, label: String, note: String?, amountCents: Long, currency: String, category: String, recurring: Boolean, onDone: () -> Unit, onFailure: () -> Unit): Unit{
    val database = this.database
    val currentTimeMillis = System.currentTimeMillis()
    // The sign is dropped, so -1250 and 1250 both log 1250 cents; zero is rejected on the next
    // line.
    val amount = abs(amountCents)
    val result = if (amount <= 0L || items.isEmpty()) ConvertShoppingExpenseResult(ConvertStatus.INVALID_INPUT) else ub.a_2.N(database, PendingItemConverter(database, label, accountId, recurring, note, amount, currency, category, currentTimeMillis, items, null))
    val messages = messageState
    // This branches on the ordinal, so reordering ConvertStatus constants changes which message is
    // shown. onFailure runs only for ordinal 4, and ordinals 1 to 3 call neither callback.
    when (result.status.ordinal) {
      0 -> {
        // A sync is queued only after a successful conversion.
        SyncWorker.Companion.enqueue(app)
        messages.value = String.format("Logged %s expense from checklist", CurrencyFormatter.formatMoneyWithDefaults(amount, currency))
        onDone()
      }
      2 -> messages.value = String.format("Select an active account first")
      4 -> {
        messages.value = String.format("Already logged as an expense (no duplicate created)")
        onFailure()
      }
      1 -> messages.value = String.format("Select at least one valid item to convert")
      3 -> messages.value = String.format("Select at least one valid item to convert")
    }
}
