package app.ledger.model

import androidx.room.util.performSuspending
import app.ui.VaultQueryFunction
import com.raltezo.app.data.local.LedgerDatabase

/** Stores a captured payment unless it repeats one already stored; the checks are [TransactionUpsert]'s. */
suspend fun LedgerDatabase.upsertCapturedTransaction(tx: TransactionEntity, now: Long): DetectedCaptureResult =
    TransactionUpsert(tx, this, now)()

/**
 * A failed or declined alert withdraws the capture of the same payment still waiting for review
 * (same reference id or notification key): it is deleted. Returns whether one was.
 */
@Suppress("UNCHECKED_CAST")
suspend fun LedgerDatabase.recordFailedCapture(now: Long, referenceId: String, notificationKey: String): Boolean {
    val byReference = if (referenceId.isBlank()) null
        else performSuspending(this, true, false, VaultQueryFunction(13, referenceId)) as TransactionEntity?
    val byKey = if (notificationKey.isBlank()) emptyList()
        else performSuspending(this, true, false, VaultQueryFunction(14, notificationKey)) as List<TransactionEntity>
    val pending = (listOfNotNull(byReference) + byKey)
        .filter { it.reviewStatus == "PENDING_REVIEW" && it.deletedAtEpochMs == null }
        .distinctBy { it.id }
    pending.forEach { saveTransaction(it.copy(deletedAtEpochMs = now, updatedAtEpochMs = now, pendingSync = true)) }
    return pending.isNotEmpty()
}
