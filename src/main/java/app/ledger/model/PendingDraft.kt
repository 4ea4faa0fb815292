package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/**
 * Smart Paste's step for a failed or declined payment text (SmartPasteParser): the pending captures it refers to
 * (by [reference], or by [missingKey]) are dropped at [occurredAtEpochMs] (LedgerDatabase.recordFailedCapture).
 */
class PendingDraft(
    private val occurredAtEpochMs: Long,
    private val database: LedgerDatabase,
    private val rawBody: String?,
    private val reference: String,
    private val missingKey: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = database.recordFailedCapture(occurredAtEpochMs, reference, missingKey)
}
