/*
 * Writes debt-related edits, built from the constructor's values, into the ledger database and
 * reports how each went. addItem stores a manual transaction and passes success or failure to the
 * caller's callback. updateDebt rewrites a debt record inside a Room transaction and picks a user
 * message from the result's enum position. Both paths queue a background sync only after a
 * successful write and post text through the shared messageState flow.
 */
package app.ledger.actions

import androidx.room.withTransaction
import app.util.HashCombiner
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.work.SyncWorker
import kotlinx.coroutines.flow.MutableStateFlow

class DebtActionCoroutine(
    private val viewModel: MainViewModel,
    private val itemName: String,
    private val itemNote: String,
    private val amountValue: Number?,
    private val accountId: String,
    private val timestamp: Long,
    private val memo: String?
) {
    /**
     * A non-null result from addManualTransaction counts as success, and only then is a sync
     * queued; the callback runs once in either branch.
     */
    suspend fun addItem(callback: (Boolean) -> Unit) {
        val db: LedgerDatabase = viewModel.database
        val result = db.addManualTransaction(itemName, itemNote, amountValue as Double?, accountId, timestamp, memo)
        if (result != null) {
            SyncWorker.Companion.enqueueSync(viewModel.app)
            callback(true)
        } else {
            val status: MutableStateFlow<String?> = viewModel.messageState
            val msg = "Could not add item to checklist"
            HashCombiner.emitFormatted(msg, emptyArray<Any?>(), status, null)
            callback(false)
        }
    }

    suspend fun updateDebt(label: String) {
        val db: LedgerDatabase = viewModel.database
        // The time is read once, before the transaction, so the record gets a single update time.
        val currentTimeMillis = System.currentTimeMillis()
        val outcome = db.withTransaction(
            {
                db.updateDebtRecord(
                    itemName,
                    accountId,
                    timestamp,
                    itemNote,
                    memo,
                    amountValue as Long?,
                    label,
                    currentTimeMillis
                )
            }
        )
        // Branches follow the outcome's enum order, so reordering that enum would change the
        // behaviour: 0 queues a sync and confirms, 1 posts nothing, and 2 explains why lent and
        // borrowed could not be swapped.
        when (outcome.ordinal) {
            0 -> {
                SyncWorker.Companion.enqueueSync(viewModel.app)
                val status = viewModel.messageState
                val msg = "Debt record updated"
                HashCombiner.emitFormatted(msg, emptyArray<Any?>(), status, null)
            }
            1 -> {}
            2 -> {
                val status = viewModel.messageState
                val msg = "Part of this debt is repaid, so lent and borrowed cannot be swapped"
                HashCombiner.emitFormatted(msg, emptyArray<Any?>(), status, null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }}
