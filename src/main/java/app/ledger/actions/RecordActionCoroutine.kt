/*
 * Runs one of four ledger edits picked by variant, each using transactionId as the target and text
 * as the new value. Variant 0 moves an existing, non-deleted record to another account; 1 passes
 * the pair to NudgeActionReceiver.saveFromNudge and branches on whether it returned a value; 2
 * writes a trimmed note; every other value takes the rename path. All paths except an unsaved
 * nudge or a missing or deleted record end by enqueuing SyncWorker.
 */
package app.ledger.actions

import android.content.Context
import androidx.room.withTransaction
import app.messages.HashCombiner
import com.raltezo.app.notify.NudgeActionReceiver
import com.raltezo.app.work.SyncWorker

class RecordActionCoroutine(
    private val host: MainViewModel,
    private val transactionId: String,
    private val text: String,
    private val variant: Int,
) {
    /**
     * Any variant outside 0 to 2, including a negative one, falls through to runStatusUpdate.
     */
    suspend fun run() = when (variant) {
        0 -> runAccountChanged()
        1 -> runNudgeSaved()
        2 -> runNoteUpdate()
        else -> runStatusUpdate()
    }

    private suspend fun runAccountChanged() {
        val dao = host.database.ledgerDao()
        // A missing or soft-deleted record is left as it is, and no sync or message follows.
        val existing = dao.findById(transactionId) ?: return
        if (existing.deletedAtEpochMs != null) return
        val now = System.currentTimeMillis()
        // Only accountId and updatedAtEpochMs change; every other field keeps its stored value.
        dao.upsert(existing.copy(accountId = text, updatedAtEpochMs = now))
        SyncWorker.enqueue(host.app)
        HashCombiner.showMessage("Account changed", arrayOf(), host.messageState, null)
    }

    private suspend fun runNudgeSaved() {
        val db = host.database
        val baseCurrency = host.sessionState.value.baseCurrency
        val saved = NudgeActionReceiver.saveFromNudge(db, transactionId, text, baseCurrency)
        // A null result leaves the notification in place, enqueues no sync, and points the user to
        // the record instead.
        if (saved != null) {
            // The nudge notification id is the transaction's hash plus 7000
            host.app.getSystemService(Context.NOTIFICATION_SERVICE)
                .let { it as android.app.NotificationManager }
                .cancel(null, transactionId.hashCode() + 7000)
            HashCombiner.showMessage("Saved under %s", arrayOf<Any>(saved), host.messageState, null)
            SyncWorker.enqueue(host.app)
        } else {
            HashCombiner.showMessage("Open this record to review it", arrayOf(), host.messageState, null)
        }
    }

    private suspend fun runNoteUpdate() {
        val db = host.database
        val trimmed = text.trim()
        val now = System.currentTimeMillis()
        // applyNote runs inside a Room transaction, so its writes commit together or not at all; a
        // text of "  rent " is stored as "rent".
        db.withTransaction { db.applyNote(transactionId, trimmed, now) }
        SyncWorker.enqueue(host.app)
    }

    private suspend fun runStatusUpdate() {
        val db = host.database
        val now = System.currentTimeMillis()
        // Here transactionId is the old name and text the new one; a case-only change such as
        // "food" to "Food" skips applyRename but still reaches registerName.
        if (!transactionId.equals(text, ignoreCase = true)) {
            db.withTransaction { db.applyRename(transactionId, text, now) }
        }
        db.registerName(text)
        SyncWorker.enqueue(host.app)
    }
}
