/*
 * Handles one planned bill found by billId. schedule counts how many due dates have already passed
 * and posts an auto-pay prompt to the UI. recordPayment books a payment. Launching the object as a
 * coroutine block runs only recordPayment. Both read the bill through budgetDao and report through
 * the view model's state flows, and a sync is queued only after a recorded payment.
 */
package app.ledger.actions

import androidx.room.withTransaction
import app.finance.AutoPayPrompt
import app.finance.DueDates
import app.text.MessageFormatter
import app.util.HashCombiner
import com.raltezo.app.work.SyncWorker
import java.util.ArrayList
import java.util.Calendar

class PlannedPaymentCoroutine(
    private val viewModel: MainViewModel,
    private val billId: String,
    private val isPaid: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** R8's shape, launched as a coroutine block (PlannedActionInvoker's convert): records the bill's payment. */
    constructor(viewModel: MainViewModel, completion: kotlin.coroutines.Continuation<*>?, billId: String) : this(viewModel, billId, false)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = recordPayment()

    suspend fun schedule() {
        val dao = viewModel.database.budgetDao()
        val bill = dao.findByAccountId(billId) ?: return
        // A soft-deleted bill produces no prompt.
        if (bill.deletedAtEpochMs != null) return
        val now = System.currentTimeMillis()
        val cursor = ArrayList<Long>()
        var date = bill.nextDueAtEpochMs
        // Without a stored anchor day, the day of month of the next due date is used, so a bill
        // next due on the 31st anchors on 31.
        val anchorDay = if (bill.anchorDay > 0) bill.anchorDay else Calendar.getInstance().apply { timeInMillis = date }.get(5)
        // Collect the due dates that have already passed, at most 600 of them
        while (date <= now && cursor.size < 600) {
            cursor.add(date)
            val next = DueDates.nextDueDate(anchorDay, date, bill.cadence)
            // Stops if nextDueDate does not move forward, so a cadence that returns the same date
            // cannot loop forever.
            if (next <= date) break
            date = next
        }
        // No prompt is posted when nothing is overdue. Example: a monthly bill next due Jan 5,
        // checked on Mar 10, collects Jan 5, Feb 5 and Mar 5, so occurrenceCount is 3.
        if (cursor.isNotEmpty()) {
            viewModel.autoPayDecision.value = AutoPayPrompt(
                billId = bill.plannedId,
                billTitle = bill.title,
                occurrenceCount = cursor.size,
                amountMinor = bill.amountMinor,
                currency = bill.currency,
                askFirst = isPaid
            )
        }
    }

    suspend fun recordPayment() {
        val dao = viewModel.database.budgetDao()
        val bill = dao.findByAccountId(billId) ?: return
        // A null or blank account stops the payment before any write.
        if (bill.accountId == null || bill.accountId!!.isBlank()) {
            HashCombiner.emitFormatted("Choose an account for this bill first", emptyArray<Any?>(), viewModel.messageState, null)
            return
        }
        val db = viewModel.database
        val currentTimeMillis = System.currentTimeMillis()
        val recorded = db.withTransaction { db.recordPlannedPayment(billId, currentTimeMillis) }
        if (recorded) {
            SyncWorker.Companion.enqueueSync(viewModel.app)
            HashCombiner.emitFormatted("Planned payment recorded", emptyArray<Any?>(), viewModel.messageState, null)
            return
        }
        // If the transaction reports false, the bill is read again to explain why. A linked
        // account that is soft-deleted gets a message naming it; any other case asks for an active
        // account.
        val refreshed = dao.findByAccountId(billId)
        val account = refreshed?.accountId?.let { viewModel.database.accountDao().findById(it) }
        viewModel.messageState.value = if (account != null && account.deletedAtEpochMs != null) {
            MessageFormatter.format("\"%s\" was removed. Choose another account for this bill", account.name)
        } else {
            MessageFormatter.format("Add an active account first to record planned payments")
        }
    }}
