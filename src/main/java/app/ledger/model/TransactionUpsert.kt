/*
 * Decides whether a newly detected transaction capture is a new record, an update to an earlier
 * pending record, or a repeat to ignore. It returns that decision, together with the record it
 * concerns, as a DetectedCaptureResult. invoke copies the capture's fields into locals, looks up
 * earlier records through the ledger DAO's database, and returns at the first check that finds a
 * match. Only the two update paths and the final insert write anything, each through
 * saveTransaction, and now becomes the update time of any record that is changed.
 */
package app.ledger.model

import androidx.room.util.performSuspending
import com.raltezo.app.data.local.LedgerDatabase
import kotlin.math.abs
import lambdas.KeyQueryBlock
import app.category.type

/**
 * Checks run in a fixed order: notification key match, reference id, fingerprint, then the
 * two-minute window. Only a capture that passes all of them is inserted.
 */
class TransactionUpsert(
    private val tx: TransactionEntity,
    private val database: LedgerDatabase,
    private val now: Long,
) {
    suspend operator fun invoke(): DetectedCaptureResult {
        var note = tx.note
        var category = tx.categoryId
        val occurredAt = tx.occurredAtEpochMs
        val fingerprint = tx.notificationFingerprint
        val notificationKey = tx.notificationKey
        val amount = tx.amountMinor
        val referenceId = tx.referenceId
        var merchant = tx.merchant

        // A blank notification key skips this step and goes straight to the reference id check.
        if (!notificationKey.isBlank()) {
            val candidates: List<TransactionEntity> = performSuspending(
                database.ledgerDao().database, true, false, KeyQueryBlock(14, notificationKey),
            )
            // The first candidate that matches is used. If both sides have a reference id, that
            // comparison alone decides. Otherwise merchants are compared ignoring case, and a
            // blank merchant on either side matches anything. The candidate's amount is
            // originalParsedAmountMinor, falling back to amountMinor when that is null.
            val pendingMatch = candidates.firstOrNull { candidate ->
                if (!candidate.referenceId.isBlank() && !referenceId.isBlank()) {
                    candidate.referenceId == referenceId
                } else {
                    val merchantMatches = candidate.merchant.isBlank() || merchant.isBlank() ||
                        candidate.merchant.equals(merchant, ignoreCase = true)
                    val candidateAmount = candidate.originalParsedAmountMinor ?: candidate.amountMinor
                    // Same amount and currency, captured within ten minutes of each other
                    merchantMatches && candidateAmount == amount && candidate.currency == tx.currency &&
                        abs(occurredAt - candidate.occurredAtEpochMs) <= 600_000L
                }
            }
            if (pendingMatch != null) {
                // A match already marked as a duplicate of another record, or already confirmed,
                // is returned unchanged and not overwritten.
                if (pendingMatch.duplicateOfId != null) {
                    return DetectedCaptureResult(UpsertAction.IGNORED_DUPLICATE, pendingMatch)
                }
                if (pendingMatch.reviewStatus == "CONFIRMED") {
                    return DetectedCaptureResult(UpsertAction.IGNORED_CONFIRMED, pendingMatch)
                }
                // If the key, amount and merchant are all the same, this is the same notification
                // seen again, so nothing is written.
                if (!pendingMatch.notificationKey.isBlank() && pendingMatch.notificationKey == notificationKey &&
                    pendingMatch.amountMinor == amount && pendingMatch.merchant == merchant
                ) {
                    return DetectedCaptureResult(UpsertAction.IGNORED_DUPLICATE, pendingMatch)
                }
                // Type, amount, currency, account, source text, key and the auto-capture flag
                // always come from the capture. Category, merchant, receipt fields, reference id
                // and note keep the stored value when the capture's value is blank.
                // originalParsedAmountMinor is set to this capture's amount, so later captures are
                // compared against it.
                val updated = pendingMatch.copy(
                    categoryId = if (category.isBlank()) pendingMatch.categoryId else category,
                    type = tx.type,
                    amountMinor = tx.amountMinor,
                    currency = tx.currency,
                    accountId = tx.accountId,
                    sourceText = tx.sourceText,
                    merchant = if (merchant.isBlank()) pendingMatch.merchant else merchant,
                    updatedAtEpochMs = now,
                    receiptImagePath = if (tx.receiptImagePath.isBlank()) pendingMatch.receiptImagePath else tx.receiptImagePath,
                    receiptImageMimeType = if (tx.receiptImageMimeType.isBlank()) pendingMatch.receiptImageMimeType else tx.receiptImageMimeType,
                    referenceId = if (referenceId.isBlank()) pendingMatch.referenceId else referenceId,
                    note = if (note.isBlank()) pendingMatch.note else note,
                    notificationKey = tx.notificationKey,
                    originalParsedAmountMinor = amount,
                    isAutoCaptured = tx.isAutoCaptured,
                )
                database.saveTransaction(updated)
                return DetectedCaptureResult(UpsertAction.UPDATED_PENDING, updated)
            }
        }

        // This check is reached when the key is blank or no candidate matched. A non-blank
        // reference id looks up a single existing record.
        if (!referenceId.isBlank()) {
            val existing: TransactionEntity? = performSuspending(
                database.ledgerDao().database, true, false, KeyQueryBlock(13, referenceId),
            )
            // An existing record that is already flagged as a duplicate is passed over, so the
            // fingerprint and window checks decide instead.
            if (existing != null && existing.duplicateOfId == null) {
                // Only a record still pending review can be merged into. Any other existing record
                // makes this capture a duplicate.
                if (existing.reviewStatus == "PENDING_REVIEW") {
                    // Fill blank fields of the pending record from this capture
                    if (!existing.categoryId.isBlank()) category = existing.categoryId
                    if (!existing.merchant.isBlank() || merchant.isBlank()) merchant = existing.merchant
                    if (!existing.note.isBlank()) note = existing.note
                    // Non-blank stored values win, so the capture only supplies a category,
                    // merchant or note where the stored value is blank. If nothing changes,
                    // nothing is saved and the capture is reported as a duplicate.
                    if (category != existing.categoryId || merchant != existing.merchant || note != existing.note) {
                        val merged = existing.copy(
                            categoryId = category,
                            merchant = merchant,
                            updatedAtEpochMs = now,
                            note = note,
                        )
                        database.saveTransaction(merged)
                        return DetectedCaptureResult(UpsertAction.UPDATED_PENDING, merged)
                    }
                }
                return DetectedCaptureResult(UpsertAction.IGNORED_DUPLICATE, existing)
            }
        }

        // A record returned by the fingerprint lookup marks this capture as a duplicate.
        if (!fingerprint.isBlank()) {
            val byNotificationKey: TransactionEntity? = performSuspending(
                database.ledgerDao().database, true, false, KeyQueryBlock(15, fingerprint),
            )
            if (byNotificationKey != null) return DetectedCaptureResult(UpsertAction.IGNORED_DUPLICATE, byNotificationKey)
        }

        // This last check passes the amount, currency, merchant and reference id with a window of
        // two minutes either side. For example, a capture at 1,000,000 ms searches from 880,000 to
        // 1,120,000 ms.
        val windowMs = 120_000L
        val dup: TransactionEntity? = performSuspending(
            database.ledgerDao().database,
            true,
            false,
            DuplicateWindowQuery(
                tx.amountMinor,
                tx.currency,
                tx.merchant,
                tx.referenceId,
                occurredAt - windowMs,
                occurredAt + windowMs,
            ),
        )
        if (dup != null) return DetectedCaptureResult(UpsertAction.IGNORED_DUPLICATE, dup)

        // This is reached only when every check that ran found nothing, and the capture is stored
        // exactly as given.
        database.saveTransaction(tx)
        return DetectedCaptureResult(UpsertAction.CREATED_PENDING, tx)
    }
}
