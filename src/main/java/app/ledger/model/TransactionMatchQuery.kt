/*
 * Looks up at most one live transaction row that matches an amount, currency, merchant, optional
 * reference and time window. The class is itself a function from an SQLiteConnection to a nullable
 * TransactionEntity: the constructor captures the criteria, and invoke runs the query on whatever
 * connection the caller supplies. invoke prepares one statement, binds the criteria and resolves
 * each column index by name. It then steps once, maps that row, and closes the statement on every
 * path.
 */
package app.ledger.model

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Keeping the criteria as constructor fields leaves the connection as invoke's only parameter.
 * amountMinor is compared exactly, so callers must pass the same minor-unit value that is stored
 * in the table.
 */
internal class TransactionMatchQuery(
    private val amountMinor: Long,
    private val currency: String,
    private val merchant: String,
    private val referenceId: String,
    private val occurredFromMs: Long,
    private val occurredToMs: Long,
) : (SQLiteConnection) -> TransactionEntity? {
    /**
     * Runs on the caller's connection and opens no transaction of its own; the result is null when
     * no row matches.
     */
    override fun invoke(conn: SQLiteConnection): TransactionEntity? {
        // Soft-deleted rows are skipped, merchant is compared case-insensitively through SQLite
        // LOWER, and the time window is inclusive at both ends, so from 1000 to 2000 accepts 1000
        // and 2000 but matches nothing if from exceeds to. The reference test passes when either
        // the given or the stored referenceId is empty: given R1 matches a stored R1 or an empty
        // one but not R2, and an empty given value matches any row. LIMIT 1 without ORDER BY
        // leaves unspecified which row is returned when several match.
        val stmt = conn.prepare("""SELECT * FROM transactions WHERE deletedAtEpochMs IS NULL AND amountMinor = ? AND currency = ? AND LOWER(merchant) = LOWER(?) AND (? = '' OR referenceId = '' OR referenceId = ?) AND occurredAtEpochMs BETWEEN ? AND ? LIMIT 1""")
        try {
            stmt.bindLong(1, amountMinor)
            stmt.bindText(2, currency)
            stmt.bindText(3, merchant)
            // The same referenceId feeds placeholders 4 and 5, one for the empty check and one for
            // the equality, so both binds are needed to keep the later indices aligned.
            stmt.bindText(4, referenceId)
            stmt.bindText(5, referenceId)
            stmt.bindLong(6, occurredFromMs)
            stmt.bindLong(7, occurredToMs)
            // Indices are resolved by name from the result columns of SELECT *, so the mapping
            // survives a change in the table's column order, but a renamed or dropped column
            // throws here before any row is read.
            val idIdx = getColumnIndexOrThrow(stmt, "id")
            val accountIdIdx = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIdx = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIdx = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIdx = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val typeIdx = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIdx = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIdx = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIdx = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIdx = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIdx = getColumnIndexOrThrow(stmt, "merchant")
            val noteIdx = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIdx = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIdx = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIdx = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIdx = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIdx = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIdx = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIdx = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIdx = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIdx = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIdx = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIdx = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIdx = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIdx = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIdx = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIdx = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIdx = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIdx = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIdx = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIdx = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIdx = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIdx = getColumnIndexOrThrow(stmt, "linkId")
            // A single step reads at most one row. Nullable columns are checked with isNull before
            // they are read, integer flags become true for any nonzero value, and the id column
            // fills entityId.
            return if (stmt.step()) TransactionEntity(
                entityId = stmt.getText(idIdx),
                accountId = stmt.getText(accountIdIdx),
                transferAccountId = if (stmt.isNull(transferAccountIdIdx)) null else stmt.getText(transferAccountIdIdx),
                categoryId = if (stmt.isNull(categoryIdIdx)) null else stmt.getText(categoryIdIdx),
                categoryIdsCsv = stmt.getText(categoryIdsCsvIdx),
                txType = stmt.getText(typeIdx),
                amountMinor = stmt.getLong(amountMinorIdx),
                currency = stmt.getText(currencyIdx),
                convertedMinor = if (stmt.isNull(convertedMinorIdx)) null else stmt.getLong(convertedMinorIdx),
                convertedCurrency = if (stmt.isNull(convertedCurrencyIdx)) null else stmt.getText(convertedCurrencyIdx),
                merchant = stmt.getText(merchantIdx),
                note = stmt.getText(noteIdx),
                labelsCsv = stmt.getText(labelsCsvIdx),
                sourceTag = stmt.getText(sourceTagIdx),
                autoRuleApplied = stmt.getLong(autoRuleAppliedIdx).toInt() != 0,
                occurredAtEpochMs = stmt.getLong(occurredAtEpochMsIdx),
                createdAtEpochMs = stmt.getLong(createdAtEpochMsIdx),
                updatedAtEpochMs = stmt.getLong(updatedAtEpochMsIdx),
                deletedAtEpochMs = if (stmt.isNull(deletedAtEpochMsIdx)) null else stmt.getLong(deletedAtEpochMsIdx),
                pendingSync = stmt.getLong(pendingSyncIdx).toInt() != 0,
                reviewStatus = stmt.getText(reviewStatusIdx),
                spendingPurpose = stmt.getText(spendingPurposeIdx),
                paymentAppName = stmt.getText(paymentAppNameIdx),
                paymentAppPackage = stmt.getText(paymentAppPackageIdx),
                referenceId = stmt.getText(referenceIdIdx),
                accountHint = stmt.getText(accountHintIdx),
                notificationKey = stmt.getText(notificationKeyIdx),
                notificationFingerprint = stmt.getText(notificationFingerprintIdx),
                originalParsedAmountMinor = if (stmt.isNull(originalParsedAmountMinorIdx)) null else stmt.getLong(originalParsedAmountMinorIdx),
                isRefundOrReversal = stmt.getLong(isRefundOrReversalIdx).toInt() != 0,
                appliedMinor = if (stmt.isNull(appliedMinorIdx)) null else stmt.getLong(appliedMinorIdx),
                appliedTransferMinor = if (stmt.isNull(appliedTransferMinorIdx)) null else stmt.getLong(appliedTransferMinorIdx),
                linkType = stmt.getText(linkTypeIdx),
                linkId = stmt.getText(linkIdIdx),
            ) else null
        } finally {
            // Closing in finally releases the statement whether a row was mapped, none was found,
            // or a column lookup threw.
            stmt.close()
        }
    }
}
