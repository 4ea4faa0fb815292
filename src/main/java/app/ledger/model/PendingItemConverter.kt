/*
 * Turns the selected items of one group into a single expense transaction and refuses to convert
 * the same selection twice. convert() first requires a live account, then loads the group's items
 * and keeps only the selected ones. From these it builds a signature string. If the group's
 * summary record holds that same signature and its recorded transaction still exists, that
 * transaction is returned as a duplicate. Otherwise a new transaction is saved, and the summary
 * gets the new id and signature so a later identical call is caught.
 */
package app.ledger.model

import app.finance.QuantityUnits
import com.raltezo.app.data.local.LedgerDatabase
import java.util.Locale
import java.util.UUID

class PendingItemConverter(
    private val database: LedgerDatabase,
    private val accountId: String,
    private val groupId: String,
    private val skipDuplicates: Boolean,
    private val note: String?,
    private val timestamp: Long,
    private val currency: String,
    private val title: String,
    private val amount: Long,
    private val selectedIds: java.util.ArrayList<String>
) {
    suspend fun convert(): ConvertShoppingExpenseResult {
        // An account with deletedAtEpochMs set counts as missing, so nothing is read or written
        // past this point.
        val account = database.accountDao().findAccountById(accountId)?.takeIf { it.deletedAtEpochMs == null }
            ?: return ConvertShoppingExpenseResult(ConvertStatus.MISSING_ACCOUNT)

        // Ids in selectedIds that match no item are dropped silently, and repeated ids do not
        // repeat items.
        val items = database.categoryDao().findByName(groupId)
            .filter { it.id in selectedIds }

        // This also covers an empty selectedIds list.
        if (items.isEmpty()) return ConvertShoppingExpenseResult(ConvertStatus.NO_MATCHING_ITEMS)
        // Fingerprint of this conversion, compared with the last one stored for the group to catch repeats.
        val signature = buildString {
            append(groupId).append('|')
            append(timestamp).append('|')
            // Trimming and uppercasing with Locale.US make " usd " and "USD" produce the same
            // signature on any device locale.
            append(currency.trim().uppercase(Locale.US)).append('|')
            append(note.orEmpty()).append('|')
            // Sorting by id keeps the signature independent of DAO order: items b then a always
            // append a's segment before b's.
            items.sortedBy { it.id }.forEach { item ->
                val qty = QuantityUnits.formatQuantityLabel(
                    value = item.quantityValue,
                    unit = item.quantityUnit,
                    legacyLabel = item.quantityLabel
                )
                // The item's trimmed name, formatted quantity and estimated price all enter the
                // signature, so editing any of them makes the next conversion count as new.
                append(item.id).append(':')
                append(item.name.trim()).append(':')
                append(qty).append(':')
                append(item.estimatedPriceMinor).append(';')
            }
        }
        // A soft-deleted summary counts as absent, which disables both the duplicate check and the
        // update after saving.
        val summary = database.summaryDao().findByName(groupId)?.takeIf { it.deletedAtEpochMs == null }
        if (!skipDuplicates && summary != null) {
            val lastTxId = summary.lastConvertedTxId
            // A match needs both an equal signature and a non-blank recorded transaction id.
            if (summary.lastConvertedSignature == signature && !lastTxId.isNullOrBlank()) {
                // If the earlier transaction was since deleted, the repeat is allowed and a fresh
                // transaction is created.
                val existingTx = database.ledgerDao().getById(lastTxId)?.takeIf { it.deletedAtEpochMs == null }
                if (existingTx != null) {
                    return ConvertShoppingExpenseResult(
                        status = ConvertStatus.DUPLICATE_ALREADY_CONVERTED,
                        transactionId = existingTx.entityId
                    )
                }
            }
        }

        // Names keep the DAO's order, for example "Milk, Bread", cut to 300 characters.
        val counterpartyLabel = items.joinToString(separator = ", ") { it.name }
            .take(300)
        val transactionId = UUID.randomUUID().toString()
        val txNote = note.orEmpty()
        // A blank or whitespace-only title falls back to the fixed label.
        val fixedTitle = title.trim().ifBlank { "Shopping List" }
        
        database.saveTransaction(
            TransactionEntity(
                entityId = transactionId,
                periodId = account.id,
                withTimeAt = null,
                sourceROId = note,
                accountEntityId = txNote,
                type = "EXPENSE",
                monetaryWhen = -timestamp,
                currency = currency,
                transferPairEntityId = null,
                originalType = null,
                resourceId = fixedTitle,
                merchantName = counterpartyLabel,
                notes = null,
                transactionSource = "MANUAL",
                isMultiCurrency = false,
                amountMinor = amount,
                purchaseAmountSnapshotMinor = amount,
                totalAmountSnapshotMinor = amount,
                counterpartyAccountEntityId = null,
                destinationBusinessPartyEntityId = null,
                destinationRegionEntityId = null,
                categoryEntityId = null,
                taxStatus = null,
                paymentMethodEntityId = null,
                sourceFeatureEntityId = null,
                costBasisItemEntityId = null,
                isDeleted = false,
                deletedAtEpochMs = null,
                snapshotInlineRowsJson = null
            )
        )
        // Without a live summary nothing records this conversion, so an identical later call is
        // not detected as a duplicate.
        if (summary != null) {
            database.summaryDao().update(
                summary.copy(
                    updatedAtEpochMs = amount,
                    lastConvertedTxId = transactionId,
                    lastConvertedSignature = signature
                )
            )
        }

        // sourceItemCount is the number of matched items, which can be smaller than selectedIds.
        return ConvertShoppingExpenseResult(
            status = ConvertStatus.SUCCESS,
            transactionId = transactionId,
            sourceItemCount = items.size
        )
    }
}
