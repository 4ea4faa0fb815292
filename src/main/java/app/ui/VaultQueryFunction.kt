/*
 * Bundles many one-argument operations into one function object: the integer kind picks which body
 * runs, and the single captured string is the parameter every body uses. Most kinds take a
 * SQLiteConnection, bind the string to a query, look up column indices by name, map rows to ledger
 * entities and close the statement in a finally block. Other kinds copy a VaultSessionState with
 * the string placed in one field, parse an amount match using the string as the source text, build
 * a shopping-item title with the string passed to the currency formatter, or combine strings. The
 * caller must pass the argument type that the chosen kind casts to. No state is kept between calls
 * apart from the two constructor fields.
 */
package app.ui

import a3.*
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.finance.AmountFilter
import app.finance.AmountPatterns
import app.finance.CurrencyFormatter
import app.finance.QuantityUnits
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.update.AppReplacedReceiver
import java.math.BigDecimal

/**
 * Shared function object: [kind] selects which body runs, [text] is the string it captured.
 */
class VaultQueryFunction(@JvmField val kind: Int, @JvmField val text: String) : (Any?) -> Any? {

    /**
     * Queries the shopping items of a list that are not deleted.
     */
    private fun loadShoppingItems(arg: Any?): Any? {
        // The cast runs before prepare, so a wrong argument type throws ClassCastException before
        // any statement is opened. The same order holds in every database-backed body in this
        // class.
        val connection = arg as SQLiteConnection
        // Rows with deletedAtEpochMs set are skipped. There is no ORDER BY, so rows come back in
        // whatever order SQLite produces; kind 9 runs the same filter with a defined sort.
        val stmt = connection.prepare("SELECT * FROM shopping_items WHERE deletedAtEpochMs IS NULL AND listId = ?")
        try {
            // Placeholder positions are 1-based, and text is bound as the list id.
            stmt.bindText(1, text)
            // Every index is resolved by name once, before stepping. getColumnIndexOrThrow throws
            // if the result set lacks the column, so a renamed or missing column fails here
            // instead of being read from a wrong position.
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val listIdIndex = getColumnIndexOrThrow(stmt, "listId")
            val nameIndex = getColumnIndexOrThrow(stmt, "name")
            val estimatedPriceMinorIndex = getColumnIndexOrThrow(stmt, "estimatedPriceMinor")
            val checkedIndex = getColumnIndexOrThrow(stmt, "checked")
            val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val quantityLabelIndex = getColumnIndexOrThrow(stmt, "quantityLabel")
            val quantityValueIndex = getColumnIndexOrThrow(stmt, "quantityValue")
            val quantityUnitIndex = getColumnIndexOrThrow(stmt, "quantityUnit")
            // One entity is added per row. An unknown or empty list id leaves the list empty; it
            // is never null.
            val r = ArrayList<ShoppingItemEntity>()
            // Each step() call moves to the next row and returns false after the last one, which
            // ends the loop.
            while (stmt.step()) {
                // The arguments are positional, so they must follow the ShoppingItemEntity
                // constructor order. The integer flags count as true for any non-zero value.
                // Nullable columns are checked with isNull first, because reading NULL through
                // getLong or getDouble gives 0 instead of null.
                r.add(
                    ShoppingItemEntity(
                        stmt.getText(idIndex),
                        stmt.getText(listIdIndex),
                        stmt.getText(nameIndex),
                        stmt.getLong(estimatedPriceMinorIndex),
                        stmt.getLong(checkedIndex).toInt() != 0,
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        stmt.getText(quantityLabelIndex),
                        if (stmt.isNull(quantityValueIndex)) null else stmt.getDouble(quantityValueIndex),
                        stmt.getText(quantityUnitIndex)
                    )
                )
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // before the caller receives the list.
            return r
        } finally {
            // Closing in finally releases the prepared statement on every path, including
            // exceptions thrown during index lookup or row mapping.
            stmt.close()
        }
    }

    /**
     * Finds a shopping list by its id.
     */
    private fun findShoppingList(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // There is no deletedAtEpochMs condition, so a soft-deleted list is still returned, with
        // its deletion time filled in. LIMIT 1 keeps at most one row.
        val stmt = connection.prepare("SELECT * FROM shopping_lists WHERE id = ? LIMIT 1")
        try {
            // text is bound as the shopping list id.
            stmt.bindText(1, text)
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val titleIndex = getColumnIndexOrThrow(stmt, "title")
            val defaultCategoryIdIndex = getColumnIndexOrThrow(stmt, "defaultCategoryId")
            val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val lastConvertedTxIdIndex = getColumnIndexOrThrow(stmt, "lastConvertedTxId")
            val lastConvertedSignatureIndex = getColumnIndexOrThrow(stmt, "lastConvertedSignature")
            // A single step() decides the result: true builds the entity from the current row, and
            // false means no row matched, which gives null. defaultCategoryId and
            // lastConvertedTxId may be NULL and are checked. lastConvertedSignature is read with
            // getText and has no NULL check.
            val role: ShoppingListEntity? = if (stmt.step()) ShoppingListEntity(
                stmt.getText(idIndex),
                stmt.getText(titleIndex),
                if (stmt.isNull(defaultCategoryIdIndex)) null else stmt.getText(defaultCategoryIdIndex),
                stmt.getLong(createdAtEpochMsIndex),
                stmt.getLong(updatedAtEpochMsIndex),
                if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                stmt.getLong(pendingSyncIndex).toInt() != 0,
                if (stmt.isNull(lastConvertedTxIdIndex)) null else stmt.getText(lastConvertedTxIdIndex),
                stmt.getText(lastConvertedSignatureIndex)
            ) else null
            // The chosen value is returned after the finally block closes the statement.
            return role
        } finally {
            stmt.close()
        }
    }

    /**
     * Returns the latest non-deleted transaction with the given reference id, or null.
     */
    private fun findTransactionByReference(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // Binding text to the second placeholder disables the lookup for empty input: '' != '' is
        // false, so an empty reference id matches nothing and the result is null, instead of
        // matching every row whose referenceId is empty. Among non-deleted matches, the row with
        // the highest updatedAtEpochMs wins.
        val sql =
            "SELECT * FROM transactions WHERE referenceId = ? AND ? != '' AND deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC LIMIT 1"
        val stmt = connection.prepare(sql)
        try {
            // Both placeholders receive the same string. If the second were left unbound it would
            // be NULL, and NULL != '' is never true, so no row would match.
            stmt.bindText(1, text)
            stmt.bindText(2, text)

            // Indices for every column are resolved by name before the single step, so a schema
            // change surfaces as an exception here rather than as wrong field values.
            val idColumnIndex = getColumnIndexOrThrow(stmt, "id")
            val accountIdColumnIndex = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdColumnIndex = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdColumnIndex = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvColumnIndex = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeColumnIndex = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorColumnIndex = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyColumnIndex = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorColumnIndex = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyColumnIndex = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantColumnIndex = getColumnIndexOrThrow(stmt, "merchant")
            val noteColumnIndex = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvColumnIndex = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagColumnIndex = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedColumnIndex = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncColumnIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusColumnIndex = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeColumnIndex = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameColumnIndex = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageColumnIndex = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdColumnIndex = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintColumnIndex = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyColumnIndex = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintColumnIndex = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorColumnIndex =
                getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalColumnIndex = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorColumnIndex = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorColumnIndex = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeColumnIndex = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdColumnIndex = getColumnIndexOrThrow(stmt, "linkId")

            // Named arguments tie each value to its parameter, so the order of the columns does
            // not matter. transferAccountId, categoryId, convertedMinor, convertedCurrency,
            // deletedAtEpochMs, originalParsedAmountMinor, appliedMinor and appliedTransferMinor
            // go through isNull. The three flag columns become true for any non-zero value.
            // deletedAtEpochMs is always null here because of the WHERE clause, but it is read
            // like any other column.
            return if (stmt.step()) TransactionEntity(
                id = stmt.getText(idColumnIndex),
                accountId = stmt.getText(accountIdColumnIndex),
                transferAccountId = if (stmt.isNull(transferAccountIdColumnIndex)) null else stmt.getText(
                    transferAccountIdColumnIndex
                ),
                categoryId = if (stmt.isNull(categoryIdColumnIndex)) null else stmt.getText(
                    categoryIdColumnIndex
                ),
                categoryIdsCsv = stmt.getText(categoryIdsCsvColumnIndex),
                txType = stmt.getText(txTypeColumnIndex),
                amountMinor = stmt.getLong(amountMinorColumnIndex),
                currency = stmt.getText(currencyColumnIndex),
                convertedMinor = if (stmt.isNull(convertedMinorColumnIndex)) null else stmt.getLong(
                    convertedMinorColumnIndex
                ),
                convertedCurrency = if (stmt.isNull(convertedCurrencyColumnIndex)) null else stmt.getText(
                    convertedCurrencyColumnIndex
                ),
                merchant = stmt.getText(merchantColumnIndex),
                note = stmt.getText(noteColumnIndex),
                labelsCsv = stmt.getText(labelsCsvColumnIndex),
                sourceTag = stmt.getText(sourceTagColumnIndex),
                autoRuleApplied = stmt.getLong(autoRuleAppliedColumnIndex).toInt() != 0,
                occurredAtEpochMs = stmt.getLong(occurredAtEpochMsColumnIndex),
                createdAtEpochMs = stmt.getLong(createdAtEpochMsColumnIndex),
                updatedAtEpochMs = stmt.getLong(updatedAtEpochMsColumnIndex),
                deletedAtEpochMs = if (stmt.isNull(deletedAtEpochMsColumnIndex)) null else stmt.getLong(
                    deletedAtEpochMsColumnIndex
                ),
                pendingSync = stmt.getLong(pendingSyncColumnIndex).toInt() != 0,
                reviewStatus = stmt.getText(reviewStatusColumnIndex),
                spendingPurpose = stmt.getText(spendingPurposeColumnIndex),
                paymentAppName = stmt.getText(paymentAppNameColumnIndex),
                paymentAppPackage = stmt.getText(paymentAppPackageColumnIndex),
                referenceId = stmt.getText(referenceIdColumnIndex),
                accountHint = stmt.getText(accountHintColumnIndex),
                notificationKey = stmt.getText(notificationKeyColumnIndex),
                notificationFingerprint = stmt.getText(notificationFingerprintColumnIndex),
                originalParsedAmountMinor = if (stmt.isNull(originalParsedAmountMinorColumnIndex)) null else stmt.getLong(
                    originalParsedAmountMinorColumnIndex
                ),
                isRefundOrReversal = stmt.getLong(isRefundOrReversalColumnIndex).toInt() != 0,
                appliedMinor = if (stmt.isNull(appliedMinorColumnIndex)) null else stmt.getLong(
                    appliedMinorColumnIndex
                ),
                appliedTransferMinor = if (stmt.isNull(appliedTransferMinorColumnIndex)) null else stmt.getLong(
                    appliedTransferMinorColumnIndex
                ),
                linkType = stmt.getText(linkTypeColumnIndex),
                linkId = stmt.getText(linkIdColumnIndex)
            ) else null
        } finally {
            // The statement is closed whether a row was found, none matched, or an exception was
            // thrown during mapping.
            stmt.close()
        }
    }

    /**
     * Queries all transactions with the given notification key, newest first.
     */
    private fun listTransactionsByNotificationKey(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // There is no deletedAtEpochMs condition, so soft-deleted transactions that share the key
        // are included. Rows are ordered by most recent occurredAtEpochMs first, and
        // createdAtEpochMs orders rows whose occurredAtEpochMs values are equal. Empty text yields
        // an empty list through the ? != '' guard.
        val sql =
            "SELECT * FROM transactions WHERE notificationKey = ? AND ? != '' ORDER BY occurredAtEpochMs DESC, createdAtEpochMs DESC"
        val stmt = connection.prepare(sql)
        try {
            // The key is bound twice: once for the equality test and once for the empty-string
            // guard.
            stmt.bindText(1, text)
            stmt.bindText(2, text)

            // The column lookups match those in the single-row transaction readers. Any change to
            // the transactions columns must be made in all four transaction readers in this class.
            val idColumnIndex = getColumnIndexOrThrow(stmt, "id")
            val accountIdColumnIndex = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdColumnIndex = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdColumnIndex = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvColumnIndex = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeColumnIndex = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorColumnIndex = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyColumnIndex = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorColumnIndex = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyColumnIndex = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantColumnIndex = getColumnIndexOrThrow(stmt, "merchant")
            val noteColumnIndex = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvColumnIndex = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagColumnIndex = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedColumnIndex = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsColumnIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncColumnIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusColumnIndex = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeColumnIndex = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameColumnIndex = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageColumnIndex = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdColumnIndex = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintColumnIndex = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyColumnIndex = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintColumnIndex = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorColumnIndex =
                getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalColumnIndex = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorColumnIndex = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorColumnIndex = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeColumnIndex = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdColumnIndex = getColumnIndexOrThrow(stmt, "linkId")

            // Collects every matching row. An empty list, never null, means nothing matched.
            val r = ArrayList<TransactionEntity>()
            // Each step() call produces one TransactionEntity, in the order set by the ORDER BY
            // clause.
            while (stmt.step()) {
                // This mapping is the same as in the single-row lookups, field by field: nullable
                // columns go through isNull, and flags are non-zero means true.
                r.add(
                    TransactionEntity(
                        id = stmt.getText(idColumnIndex),
                        accountId = stmt.getText(accountIdColumnIndex),
                        transferAccountId = if (stmt.isNull(transferAccountIdColumnIndex)) null else stmt.getText(
                            transferAccountIdColumnIndex
                        ),
                        categoryId = if (stmt.isNull(categoryIdColumnIndex)) null else stmt.getText(
                            categoryIdColumnIndex
                        ),
                        categoryIdsCsv = stmt.getText(categoryIdsCsvColumnIndex),
                        txType = stmt.getText(txTypeColumnIndex),
                        amountMinor = stmt.getLong(amountMinorColumnIndex),
                        currency = stmt.getText(currencyColumnIndex),
                        convertedMinor = if (stmt.isNull(convertedMinorColumnIndex)) null else stmt.getLong(
                            convertedMinorColumnIndex
                        ),
                        convertedCurrency = if (stmt.isNull(convertedCurrencyColumnIndex)) null else stmt.getText(
                            convertedCurrencyColumnIndex
                        ),
                        merchant = stmt.getText(merchantColumnIndex),
                        note = stmt.getText(noteColumnIndex),
                        labelsCsv = stmt.getText(labelsCsvColumnIndex),
                        sourceTag = stmt.getText(sourceTagColumnIndex),
                        autoRuleApplied = stmt.getLong(autoRuleAppliedColumnIndex).toInt() != 0,
                        occurredAtEpochMs = stmt.getLong(occurredAtEpochMsColumnIndex),
                        createdAtEpochMs = stmt.getLong(createdAtEpochMsColumnIndex),
                        updatedAtEpochMs = stmt.getLong(updatedAtEpochMsColumnIndex),
                        deletedAtEpochMs = if (stmt.isNull(deletedAtEpochMsColumnIndex)) null else stmt.getLong(
                            deletedAtEpochMsColumnIndex
                        ),
                        pendingSync = stmt.getLong(pendingSyncColumnIndex).toInt() != 0,
                        reviewStatus = stmt.getText(reviewStatusColumnIndex),
                        spendingPurpose = stmt.getText(spendingPurposeColumnIndex),
                        paymentAppName = stmt.getText(paymentAppNameColumnIndex),
                        paymentAppPackage = stmt.getText(paymentAppPackageColumnIndex),
                        referenceId = stmt.getText(referenceIdColumnIndex),
                        accountHint = stmt.getText(accountHintColumnIndex),
                        notificationKey = stmt.getText(notificationKeyColumnIndex),
                        notificationFingerprint = stmt.getText(notificationFingerprintColumnIndex),
                        originalParsedAmountMinor = if (stmt.isNull(
                                originalParsedAmountMinorColumnIndex
                            )
                        ) null else stmt.getLong(
                            originalParsedAmountMinorColumnIndex
                        ),
                        isRefundOrReversal = stmt.getLong(isRefundOrReversalColumnIndex).toInt() != 0,
                        appliedMinor = if (stmt.isNull(appliedMinorColumnIndex)) null else stmt.getLong(
                            appliedMinorColumnIndex
                        ),
                        appliedTransferMinor = if (stmt.isNull(appliedTransferMinorColumnIndex)) null else stmt.getLong(
                            appliedTransferMinorColumnIndex
                        ),
                        linkType = stmt.getText(linkTypeColumnIndex),
                        linkId = stmt.getText(linkIdColumnIndex)
                    )
                )
            }
            // The list is handed back only after finally has closed the statement.
            return r
        } finally {
            // Closing here also covers the empty-text case, in which step() returns false at once.
            stmt.close()
        }
    }

    /**
     * Returns the latest non-deleted transaction with the given notification fingerprint, or null.
     */
    private fun findTransactionByFingerprint(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // Works like the reference lookup but is keyed on notificationFingerprint. Only
        // non-deleted rows count, the most recently updated wins, and empty text gives null
        // through the ? != '' guard.
        val sql =
            "SELECT * FROM transactions WHERE notificationFingerprint = ? AND ? != '' AND deletedAtEpochMs IS NULL ORDER BY updatedAtEpochMs DESC LIMIT 1"
        val stmt = connection.prepare(sql)
        try {
            // The same fingerprint fills both placeholders; the second one only serves the
            // empty-string guard.
            stmt.bindText(1, text)
            stmt.bindText(2, text)

            // The short Index names mirror the ColumnIndex names in the reference lookup, and each
            // resolves the same column.
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val accountIdIndex = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIndex = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIndex = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIndex = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIndex = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIndex = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIndex = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIndex = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIndex = getColumnIndexOrThrow(stmt, "merchant")
            val noteIndex = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIndex = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIndex = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIndex = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIndex = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIndex = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIndex = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIndex = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIndex = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIndex = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIndex = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIndex = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIndex = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIndex = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIndex = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIndex = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIndex = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIndex = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIndex = getColumnIndexOrThrow(stmt, "linkId")
            // With no matching row, found stays null. Otherwise the first row under the ORDER BY
            // becomes the entity, which is the newest by updatedAtEpochMs.
            val found: TransactionEntity? = if (stmt.step()) TransactionEntity(
                id = stmt.getText(idIndex),
                accountId = stmt.getText(accountIdIndex),
                transferAccountId = if (stmt.isNull(transferAccountIdIndex)) null else stmt.getText(
                    transferAccountIdIndex
                ),
                categoryId = if (stmt.isNull(categoryIdIndex)) null else stmt.getText(categoryIdIndex),
                categoryIdsCsv = stmt.getText(categoryIdsCsvIndex),
                txType = stmt.getText(txTypeIndex),
                amountMinor = stmt.getLong(amountMinorIndex),
                currency = stmt.getText(currencyIndex),
                convertedMinor = if (stmt.isNull(convertedMinorIndex)) null else stmt.getLong(convertedMinorIndex),
                convertedCurrency = if (stmt.isNull(convertedCurrencyIndex)) null else stmt.getText(
                    convertedCurrencyIndex
                ),
                merchant = stmt.getText(merchantIndex),
                note = stmt.getText(noteIndex),
                labelsCsv = stmt.getText(labelsCsvIndex),
                sourceTag = stmt.getText(sourceTagIndex),
                autoRuleApplied = stmt.getLong(autoRuleAppliedIndex).toInt() != 0,
                occurredAtEpochMs = stmt.getLong(occurredAtEpochMsIndex),
                createdAtEpochMs = stmt.getLong(createdAtEpochMsIndex),
                updatedAtEpochMs = stmt.getLong(updatedAtEpochMsIndex),
                deletedAtEpochMs = if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(
                    deletedAtEpochMsIndex
                ),
                pendingSync = stmt.getLong(pendingSyncIndex).toInt() != 0,
                reviewStatus = stmt.getText(reviewStatusIndex),
                spendingPurpose = stmt.getText(spendingPurposeIndex),
                paymentAppName = stmt.getText(paymentAppNameIndex),
                paymentAppPackage = stmt.getText(paymentAppPackageIndex),
                referenceId = stmt.getText(referenceIdIndex),
                accountHint = stmt.getText(accountHintIndex),
                notificationKey = stmt.getText(notificationKeyIndex),
                notificationFingerprint = stmt.getText(notificationFingerprintIndex),
                originalParsedAmountMinor = if (stmt.isNull(originalParsedAmountMinorIndex)) null else stmt.getLong(
                    originalParsedAmountMinorIndex
                ),
                isRefundOrReversal = stmt.getLong(isRefundOrReversalIndex).toInt() != 0,
                appliedMinor = if (stmt.isNull(appliedMinorIndex)) null else stmt.getLong(appliedMinorIndex),
                appliedTransferMinor = if (stmt.isNull(appliedTransferMinorIndex)) null else stmt.getLong(
                    appliedTransferMinorIndex
                ),
                linkType = stmt.getText(linkTypeIndex),
                linkId = stmt.getText(linkIdIndex)
            ) else null
            // found is returned as Any?, so callers must cast it back to TransactionEntity?
            // themselves.
            return found
        } finally {
            // The statement is closed after the single step, even though only one row was read.
            stmt.close()
        }
    }

    /**
     * Finds a transaction by its id.
     */
    private fun findTransaction(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // Unlike the reference and fingerprint lookups, this query has no empty-text guard and no
        // deletion filter. The id must match exactly, and a soft-deleted transaction is still
        // returned with deletedAtEpochMs set.
        val sql = "SELECT * FROM transactions WHERE id = ? LIMIT 1"
        val stmt = connection.prepare(sql)
        try {
            // Only one placeholder exists here, so text is bound once.
            stmt.bindText(1, text)

            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val accountIdIndex = getColumnIndexOrThrow(stmt, "accountId")
            val transferAccountIdIndex = getColumnIndexOrThrow(stmt, "transferAccountId")
            val categoryIdIndex = getColumnIndexOrThrow(stmt, "categoryId")
            val categoryIdsCsvIndex = getColumnIndexOrThrow(stmt, "categoryIdsCsv")
            val txTypeIndex = getColumnIndexOrThrow(stmt, "txType")
            val amountMinorIndex = getColumnIndexOrThrow(stmt, "amountMinor")
            val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
            val convertedMinorIndex = getColumnIndexOrThrow(stmt, "convertedMinor")
            val convertedCurrencyIndex = getColumnIndexOrThrow(stmt, "convertedCurrency")
            val merchantIndex = getColumnIndexOrThrow(stmt, "merchant")
            val noteIndex = getColumnIndexOrThrow(stmt, "note")
            val labelsCsvIndex = getColumnIndexOrThrow(stmt, "labelsCsv")
            val sourceTagIndex = getColumnIndexOrThrow(stmt, "sourceTag")
            val autoRuleAppliedIndex = getColumnIndexOrThrow(stmt, "autoRuleApplied")
            val occurredAtEpochMsIndex = getColumnIndexOrThrow(stmt, "occurredAtEpochMs")
            val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
            val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
            val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
            val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
            val reviewStatusIndex = getColumnIndexOrThrow(stmt, "reviewStatus")
            val spendingPurposeIndex = getColumnIndexOrThrow(stmt, "spendingPurpose")
            val paymentAppNameIndex = getColumnIndexOrThrow(stmt, "paymentAppName")
            val paymentAppPackageIndex = getColumnIndexOrThrow(stmt, "paymentAppPackage")
            val referenceIdIndex = getColumnIndexOrThrow(stmt, "referenceId")
            val accountHintIndex = getColumnIndexOrThrow(stmt, "accountHint")
            val notificationKeyIndex = getColumnIndexOrThrow(stmt, "notificationKey")
            val notificationFingerprintIndex = getColumnIndexOrThrow(stmt, "notificationFingerprint")
            val originalParsedAmountMinorIndex = getColumnIndexOrThrow(stmt, "originalParsedAmountMinor")
            val isRefundOrReversalIndex = getColumnIndexOrThrow(stmt, "isRefundOrReversal")
            val appliedMinorIndex = getColumnIndexOrThrow(stmt, "appliedMinor")
            val appliedTransferMinorIndex = getColumnIndexOrThrow(stmt, "appliedTransferMinor")
            val linkTypeIndex = getColumnIndexOrThrow(stmt, "linkType")
            val linkIdIndex = getColumnIndexOrThrow(stmt, "linkId")
            // One step decides the result: the matching row becomes a TransactionEntity, and no
            // row gives null.
            val found: TransactionEntity? = if (stmt.step()) TransactionEntity(
                id = stmt.getText(idIndex),
                accountId = stmt.getText(accountIdIndex),
                transferAccountId = if (stmt.isNull(transferAccountIdIndex)) null else stmt.getText(
                    transferAccountIdIndex
                ),
                categoryId = if (stmt.isNull(categoryIdIndex)) null else stmt.getText(categoryIdIndex),
                categoryIdsCsv = stmt.getText(categoryIdsCsvIndex),
                txType = stmt.getText(txTypeIndex),
                amountMinor = stmt.getLong(amountMinorIndex),
                currency = stmt.getText(currencyIndex),
                convertedMinor = if (stmt.isNull(convertedMinorIndex)) null else stmt.getLong(convertedMinorIndex),
                convertedCurrency = if (stmt.isNull(convertedCurrencyIndex)) null else stmt.getText(
                    convertedCurrencyIndex
                ),
                merchant = stmt.getText(merchantIndex),
                note = stmt.getText(noteIndex),
                labelsCsv = stmt.getText(labelsCsvIndex),
                sourceTag = stmt.getText(sourceTagIndex),
                autoRuleApplied = stmt.getLong(autoRuleAppliedIndex).toInt() != 0,
                occurredAtEpochMs = stmt.getLong(occurredAtEpochMsIndex),
                createdAtEpochMs = stmt.getLong(createdAtEpochMsIndex),
                updatedAtEpochMs = stmt.getLong(updatedAtEpochMsIndex),
                deletedAtEpochMs = if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(
                    deletedAtEpochMsIndex
                ),
                pendingSync = stmt.getLong(pendingSyncIndex).toInt() != 0,
                reviewStatus = stmt.getText(reviewStatusIndex),
                spendingPurpose = stmt.getText(spendingPurposeIndex),
                paymentAppName = stmt.getText(paymentAppNameIndex),
                paymentAppPackage = stmt.getText(paymentAppPackageIndex),
                referenceId = stmt.getText(referenceIdIndex),
                accountHint = stmt.getText(accountHintIndex),
                notificationKey = stmt.getText(notificationKeyIndex),
                notificationFingerprint = stmt.getText(notificationFingerprintIndex),
                originalParsedAmountMinor = if (stmt.isNull(originalParsedAmountMinorIndex)) null else stmt.getLong(
                    originalParsedAmountMinorIndex
                ),
                isRefundOrReversal = stmt.getLong(isRefundOrReversalIndex).toInt() != 0,
                appliedMinor = if (stmt.isNull(appliedMinorIndex)) null else stmt.getLong(appliedMinorIndex),
                appliedTransferMinor = if (stmt.isNull(appliedTransferMinorIndex)) null else stmt.getLong(
                    appliedTransferMinorIndex
                ),
                linkType = stmt.getText(linkTypeIndex),
                linkId = stmt.getText(linkIdIndex)
            ) else null
            // The lookup result, or null, is returned once finally has run.
            return found
        } finally {
            // The statement is released here on both the found and the not-found path.
            stmt.close()
        }
    }

    /**
     * Sets the primary field and resets the four fields that follow it.
     */
    private fun withPrimaryField(arg: Any?): Any? {
        // A non-VaultSessionState argument throws ClassCastException at this cast.
        val state = arg as VaultSessionState
        // copy keeps every field not named here. Example: a state with timestamp 1234 and flagged
        // true comes back with the primary field set to text, timestamp 0, pending and result
        // null, and flagged false.
        return state.copy(
            sessionPrimaryField = text,
            sessionTimestampField = 0L,
            sessionPendingField = null,
            sessionResultField = null,
            sessionFlaggedField = false
        )
    }

    /**
     * Parses an amount match, applying a following thousand/lakh/crore scale word if present.
     */
    private fun parseAmountMatch(arg: Any?): Any? {
        // The match must come from text itself, because all later offsets are taken from
        // matchResult and applied to text.
        val matchResult = arg as MatchResult
        // Group 2 holds the number. Commas are removed before parsing, so "1,50,000" and "150,000"
        // both become 150000. If the rest is not a plain decimal, or is empty, toBigDecimalOrNull
        // gives null and the function returns null with no filter.
        var amount = matchResult.groupValues[2].replace(",", "").toBigDecimalOrNull()
            ?: return null
        // range.last is inclusive, so cursor is the first index after the amount. For a match
        // covering indices 5..7, cursor is 8.
        var cursor = matchResult.range.last + 1

        // The search runs on the text after the amount, so the range of its match is relative to
        // cursor. find is not anchored here; whether the scale word must directly follow the
        // number depends on scalePattern.
        val scaleMatchResult = AmountPatterns.scalePattern.find(text.substring(cursor))
        if (scaleMatchResult != null) {
            // The word is compared ignoring case. "thousand" gives 1,000, "crore" gives
            // 10,000,000, and any other captured word gives 100,000.
            val multiplier = BigDecimal.valueOf(
                if (scaleMatchResult.groupValues[1].equals("thousand", true)) 1_000L
                else if (scaleMatchResult.groupValues[1].equals("crore", true)) 10_000_000L
                else 100_000L
            )
            // Example: an amount of 2.5 followed by a lakh word becomes 2.5 × 100000 = 250000.0.
            // BigDecimal multiplication adds the scales, so the result keeps the amount's one
            // decimal place.
            amount = amount.multiply(multiplier)
            // Adding the end of the relative range moves cursor past the scale word. With cursor 8
            // and a scale match at 0..4 of the remainder, cursor becomes 13.
            cursor += scaleMatchResult.range.last + 1
        }

        // A currency prefix counts if group 1 captured anything, or if leadingCurrencyPattern
        // matches the whole remaining text. Regex.matches requires the entire remainder to fit the
        // pattern, not just its start.
        val isCurrencyPrefix =
            matchResult.groupValues[1].isNotEmpty() || AmountPatterns.leadingCurrencyPattern.matches(
                text.substring(cursor)
            )

        // The range starts where the whole match begins, including any captured group 1, and ends
        // just before cursor, so it covers an applied scale word. With the numbers above it is 5
        // until 13.
        return AmountFilter(amount, matchResult.range.first until cursor, isCurrencyPrefix)
    }

    /**
     * Only sessionSecondaryField changes; every other field of the state is copied as is.
     */
    private fun withSecondaryField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        return state.copy(sessionSecondaryField = text)
    }

    /**
     * Replaces only sessionTertiaryField with text; nothing is cleared alongside it.
     */
    private fun withTertiaryField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        return state.copy(sessionTertiaryField = text)
    }

    /**
     * Replaces only sessionQuaternaryField with text, leaving the rest of the state untouched.
     */
    private fun withQuaternaryField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        return state.copy(sessionQuaternaryField = text)
    }

    /**
     * trim removes leading and trailing whitespace only, so a blank text stores an empty string
     * and inner spaces are kept.
     */
    private fun withTrimmedField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        return state.copy(sessionTrimmedField = text.trim())
    }

    /**
     * Sets the selected field and clears the blanked field.
     */
    private fun withSelectedField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        // Both fields are set in a single copy, so the returned state never holds the new
        // selection together with the old blanked value.
        return state.copy(sessionSelectedField = text, sessionBlankedField = "")
    }

    /**
     * Replaces only sessionDetailField with text, leaving the other fields unchanged.
     */
    private fun withDetailField(arg: Any?): Any? {
        val state = arg as VaultSessionState
        return state.copy(sessionDetailField = text)
    }

    /**
     * Produces the same result as withSecondaryField, so kinds 19 and 25 have the same effect.
     */
    private fun replaceSecondaryField(arg: Any?): Any? {
        return (arg as VaultSessionState).copy(sessionSecondaryField = text)
    }

    /**
     * Whether any dependency row has the given prerequisite.
     */
    private fun hasDependents(arg: Any?): Any? {
        val connection = arg as SQLiteConnection
        // COUNT(*)>0 always produces exactly one row holding 1 or 0. The answer comes from that
        // value, not from whether a row exists.
        val stmt = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
        try {
            stmt.bindText(1, text)
            // Column 0 is the only result column. The false branch covers a step() that finds no
            // row, which this aggregate query does not produce.
            return if (stmt.step()) stmt.getLong(0).toInt() != 0 else false
        } finally {
            // The statement is closed after the single read, whatever the count was.
            stmt.close()
        }
    }

    /**
     * Each branch casts arg to the type it needs, so the caller must match the argument to the
     * kind or get a ClassCastException. Kinds 0, 1 and 26 return Unit; the database kinds return
     * an entity, a list, a Boolean or null.
     */
    override fun invoke(arg: Any?): Any? {
        // Any kind outside 0 through 28, including negative values, falls to the else branch.
        return when (kind) {
            0 -> {
                // Kind 0 passes the receiver to a3.y_2.d with 1 and then to a3.y_2.e with text, in
                // that order.
                val receiver = arg as a3.a0_2
                a3.y_2.d(receiver, 1)
                a3.y_2.e(receiver, text)
                // Unit is returned explicitly, so this branch never yields the value of the last
                // call.
                Unit
            }
            1 -> {
                val receiver = arg as a3.a0_2
                // Kind 1 calls c on the receiver with a3.w_2.M and text.
                receiver.c(a3.w_2.M, text)
                Unit
            }
            2 -> {
                // Blank input replaces the text only if at least as long; other input is appended.
                val input = arg as String
                var result = text
                // Example with text "ab": input "   " is blank and its length 3 is at least 2, so
                // the result is "   "; input " " has length 1, so "ab" is kept; input "x" gives
                // "abx". An empty input always leaves text unchanged.
                if (input.isBlank()) {
                    if (input.length >= result.length) {
                        result = input
                    }
                } else {
                    result = result + input
                }
                // text is a val, so repeated calls never accumulate; each call starts again from
                // the captured value.
                result
            }
            3 -> {
                val connection = arg as SQLiteConnection
                // Looks up one account by id. There is no deletion filter, so a soft-deleted
                // account is still returned.
                val stmt = connection.prepare("SELECT * FROM accounts WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the account id.
                    stmt.bindText(1, text)
                    // Column indices are resolved by name before stepping; a missing column throws
                    // here.
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val institutionIndex = getColumnIndexOrThrow(stmt, "institution")
                    val accountTypeIndex = getColumnIndexOrThrow(stmt, "accountType")
                    val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
                    val balanceMinorIndex = getColumnIndexOrThrow(stmt, "balanceMinor")
                    val lastFourIndex = getColumnIndexOrThrow(stmt, "lastFour")
                    val creditLimitMinorIndex = getColumnIndexOrThrow(stmt, "creditLimitMinor")
                    val sourceTypeIndex = getColumnIndexOrThrow(stmt, "sourceType")
                    val syncStatusIndex = getColumnIndexOrThrow(stmt, "syncStatus")
                    val lastSyncedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "lastSyncedAtEpochMs")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val openingBalanceMinorIndex = getColumnIndexOrThrow(stmt, "openingBalanceMinor")
                    val excludeFromStatsIndex = getColumnIndexOrThrow(stmt, "excludeFromStats")
                    // The arguments are positional and must follow the AccountEntity constructor
                    // order. lastSyncedAtEpochMs, deletedAtEpochMs and openingBalanceMinor may be
                    // null. pendingSync and excludeFromStats are true for any non-zero value. The
                    // if expression is the value of the try block and so the value of this branch.
                    if (stmt.step()) AccountEntity(
                        stmt.getText(idIndex),
                        stmt.getText(nameIndex),
                        stmt.getText(institutionIndex),
                        stmt.getText(accountTypeIndex),
                        stmt.getText(currencyIndex),
                        stmt.getLong(balanceMinorIndex),
                        stmt.getText(lastFourIndex),
                        stmt.getLong(creditLimitMinorIndex),
                        stmt.getText(sourceTypeIndex),
                        stmt.getText(syncStatusIndex),
                        if (stmt.isNull(lastSyncedAtEpochMsIndex)) null else stmt.getLong(lastSyncedAtEpochMsIndex),
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        if (stmt.isNull(openingBalanceMinorIndex)) null else stmt.getLong(openingBalanceMinorIndex),
                        stmt.getLong(excludeFromStatsIndex).toInt() != 0
                    ) else null
                } finally {
                    // The account statement is closed whether or not a row was found.
                    stmt.close()
                }
            }
            4 -> {
                val connection = arg as SQLiteConnection
                // Looks up one debt by id, with soft-deleted rows included.
                val stmt = connection.prepare("SELECT * FROM debts WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the debt id.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val personNameIndex = getColumnIndexOrThrow(stmt, "personName")
                    val directionIndex = getColumnIndexOrThrow(stmt, "direction")
                    val totalAmountMinorIndex = getColumnIndexOrThrow(stmt, "totalAmountMinor")
                    val remainingAmountMinorIndex = getColumnIndexOrThrow(stmt, "remainingAmountMinor")
                    val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
                    val accountIdIndex = getColumnIndexOrThrow(stmt, "accountId")
                    val dueAtEpochMsIndex = getColumnIndexOrThrow(stmt, "dueAtEpochMs")
                    val noteIndex = getColumnIndexOrThrow(stmt, "note")
                    val statusIndex = getColumnIndexOrThrow(stmt, "status")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val unlinkedPaidMinorIndex = getColumnIndexOrThrow(stmt, "unlinkedPaidMinor")
                    val upiIdIndex = getColumnIndexOrThrow(stmt, "upiId")
                    // The arguments are positional in DebtEntity constructor order. accountId,
                    // dueAtEpochMs, deletedAtEpochMs and unlinkedPaidMinor are null-checked. upiId
                    // and note are read with getText and have no NULL check. No row gives null.
                    if (stmt.step()) DebtEntity(
                        stmt.getText(idIndex),
                        stmt.getText(personNameIndex),
                        stmt.getText(directionIndex),
                        stmt.getLong(totalAmountMinorIndex),
                        stmt.getLong(remainingAmountMinorIndex),
                        stmt.getText(currencyIndex),
                        if (stmt.isNull(accountIdIndex)) null else stmt.getText(accountIdIndex),
                        if (stmt.isNull(dueAtEpochMsIndex)) null else stmt.getLong(dueAtEpochMsIndex),
                        stmt.getText(noteIndex),
                        stmt.getText(statusIndex),
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        if (stmt.isNull(unlinkedPaidMinorIndex)) null else stmt.getLong(unlinkedPaidMinorIndex),
                        stmt.getText(upiIdIndex)
                    ) else null
                } finally {
                    // The debt statement is closed on every path.
                    stmt.close()
                }
            }
            5 -> {
                // Display title: "<quantity> <name>" plus the formatted price when one is set.
                val item = arg as ShoppingItemEntity
                // The value, unit and label are passed in that order. The output is trimmed next,
                // so any surrounding spaces it contains do not reach the title.
                val quantityLabel = QuantityUnits.formatQuantity(item.quantityValue, item.quantityUnit, item.quantityLabel)
                var title = item.name.trim()
                val trimmedLabel = quantityLabel.trim()
                // A blank name gives an empty title and drops the quantity as well; if a price is
                // set, the result then begins with " (". A blank quantity label, or exactly "1",
                // is left out.
                if (title.isBlank()) {
                    title = ""
                } else if (!trimmedLabel.isBlank() && trimmedLabel != "1") {
                    // Example: name " Milk " with quantity label "2 L" gives "2 L Milk".
                    title = "$trimmedLabel $title"
                }
                // The price is in minor units. Only a value above zero adds the bracketed amount.
                val price = item.estimatedPriceMinor
                // text is the second argument to formatMinorAmount. Example: price 4500 gives "2 L
                // Milk (" + formatMinorAmount(4500, text) + ")". A price of 0 or below returns the
                // bare title.
                if (price > 0L) title + " (" + CurrencyFormatter.formatMinorAmount(price, text) + ")" else title
            }
            6 -> {
                val connection = arg as SQLiteConnection
                // Looks up one planned payment by id, with no deletion filter.
                val stmt = connection.prepare("SELECT * FROM planned_payments WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the planned payment id.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val accountIdIndex = getColumnIndexOrThrow(stmt, "accountId")
                    val categoryIdIndex = getColumnIndexOrThrow(stmt, "categoryId")
                    val titleIndex = getColumnIndexOrThrow(stmt, "title")
                    val amountMinorIndex = getColumnIndexOrThrow(stmt, "amountMinor")
                    val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
                    val txTypeIndex = getColumnIndexOrThrow(stmt, "txType")
                    val cadenceIndex = getColumnIndexOrThrow(stmt, "cadence")
                    val nextDueAtEpochMsIndex = getColumnIndexOrThrow(stmt, "nextDueAtEpochMs")
                    val autoPayIndex = getColumnIndexOrThrow(stmt, "autoPay")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val anchorDayIndex = getColumnIndexOrThrow(stmt, "anchorDay")
                    // The arguments are positional in PlannedPaymentEntity order. accountId,
                    // categoryId and deletedAtEpochMs are null-checked. autoPay and pendingSync
                    // are true when non-zero. anchorDay is narrowed from Long to Int.
                    if (stmt.step()) PlannedPaymentEntity(
                        stmt.getText(idIndex),
                        if (stmt.isNull(accountIdIndex)) null else stmt.getText(accountIdIndex),
                        if (stmt.isNull(categoryIdIndex)) null else stmt.getText(categoryIdIndex),
                        stmt.getText(titleIndex),
                        stmt.getLong(amountMinorIndex),
                        stmt.getText(currencyIndex),
                        stmt.getText(txTypeIndex),
                        stmt.getText(cadenceIndex),
                        stmt.getLong(nextDueAtEpochMsIndex),
                        stmt.getLong(autoPayIndex).toInt() != 0,
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        stmt.getLong(anchorDayIndex).toInt()
                    ) else null
                } finally {
                    // The planned-payment statement is closed on every path.
                    stmt.close()
                }
            }
            7 -> {
                val connection = arg as SQLiteConnection
                // Looks up one reminder by id; completed and soft-deleted reminders are both
                // returned.
                val stmt = connection.prepare("SELECT * FROM reminders WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the reminder id.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val titleIndex = getColumnIndexOrThrow(stmt, "title")
                    val kindIndex = getColumnIndexOrThrow(stmt, "kind")
                    val dueAtEpochMsIndex = getColumnIndexOrThrow(stmt, "dueAtEpochMs")
                    val repeatIndex = getColumnIndexOrThrow(stmt, "repeat")
                    val anchorDayIndex = getColumnIndexOrThrow(stmt, "anchorDay")
                    val amountMinorIndex = getColumnIndexOrThrow(stmt, "amountMinor")
                    val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
                    val accountIdIndex = getColumnIndexOrThrow(stmt, "accountId")
                    val noteIndex = getColumnIndexOrThrow(stmt, "note")
                    val remindDaysBeforeIndex = getColumnIndexOrThrow(stmt, "remindDaysBefore")
                    val completedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "completedAtEpochMs")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    // The arguments are positional in ReminderEntity order, and this entity reads
                    // no pendingSync column. anchorDay and remindDaysBefore are narrowed to Int.
                    // accountId, completedAtEpochMs and deletedAtEpochMs are null-checked.
                    if (stmt.step()) ReminderEntity(
                        stmt.getText(idIndex),
                        stmt.getText(titleIndex),
                        stmt.getText(kindIndex),
                        stmt.getLong(dueAtEpochMsIndex),
                        stmt.getText(repeatIndex),
                        stmt.getLong(anchorDayIndex).toInt(),
                        stmt.getLong(amountMinorIndex),
                        stmt.getText(currencyIndex),
                        if (stmt.isNull(accountIdIndex)) null else stmt.getText(accountIdIndex),
                        stmt.getText(noteIndex),
                        stmt.getLong(remindDaysBeforeIndex).toInt(),
                        if (stmt.isNull(completedAtEpochMsIndex)) null else stmt.getLong(completedAtEpochMsIndex),
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex)
                    ) else null
                } finally {
                    // The reminder statement is closed on every path.
                    stmt.close()
                }
            }
            8 -> {
                val connection = arg as SQLiteConnection
                // Looks up one savings goal by id, with no deletion filter.
                val stmt = connection.prepare("SELECT * FROM savings_goals WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the savings goal id.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val targetAmountMinorIndex = getColumnIndexOrThrow(stmt, "targetAmountMinor")
                    val savedAmountMinorIndex = getColumnIndexOrThrow(stmt, "savedAmountMinor")
                    val currencyIndex = getColumnIndexOrThrow(stmt, "currency")
                    val targetDateEpochMsIndex = getColumnIndexOrThrow(stmt, "targetDateEpochMs")
                    val iconKeyIndex = getColumnIndexOrThrow(stmt, "iconKey")
                    val colorHexIndex = getColumnIndexOrThrow(stmt, "colorHex")
                    val linkedAccountIdIndex = getColumnIndexOrThrow(stmt, "linkedAccountId")
                    val statusIndex = getColumnIndexOrThrow(stmt, "status")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val unlinkedSavedMinorIndex = getColumnIndexOrThrow(stmt, "unlinkedSavedMinor")
                    // The arguments are positional in SavingsGoalEntity order. targetDateEpochMs,
                    // linkedAccountId, deletedAtEpochMs and unlinkedSavedMinor are null-checked.
                    // iconKey and colorHex are read with getText and have no NULL check.
                    if (stmt.step()) SavingsGoalEntity(
                        stmt.getText(idIndex),
                        stmt.getText(nameIndex),
                        stmt.getLong(targetAmountMinorIndex),
                        stmt.getLong(savedAmountMinorIndex),
                        stmt.getText(currencyIndex),
                        if (stmt.isNull(targetDateEpochMsIndex)) null else stmt.getLong(targetDateEpochMsIndex),
                        stmt.getText(iconKeyIndex),
                        stmt.getText(colorHexIndex),
                        if (stmt.isNull(linkedAccountIdIndex)) null else stmt.getText(linkedAccountIdIndex),
                        stmt.getText(statusIndex),
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        if (stmt.isNull(unlinkedSavedMinorIndex)) null else stmt.getLong(unlinkedSavedMinorIndex)
                    ) else null
                } finally {
                    // The savings-goal statement is closed on every path.
                    stmt.close()
                }
            }
            9 -> {
                val connection = arg as SQLiteConnection
                // ORDER BY checked ASC puts unchecked items (0) ahead of checked ones. Within each
                // group the oldest createdAtEpochMs comes first. Soft-deleted items are excluded.
                val stmt = connection.prepare(
                    "SELECT * FROM shopping_items WHERE deletedAtEpochMs IS NULL AND listId = ? ORDER BY checked ASC, createdAtEpochMs ASC"
                )
                try {
                    // text is bound as the list id, as in loadShoppingItems.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val listIdIndex = getColumnIndexOrThrow(stmt, "listId")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val estimatedPriceMinorIndex = getColumnIndexOrThrow(stmt, "estimatedPriceMinor")
                    val checkedIndex = getColumnIndexOrThrow(stmt, "checked")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val quantityLabelIndex = getColumnIndexOrThrow(stmt, "quantityLabel")
                    val quantityValueIndex = getColumnIndexOrThrow(stmt, "quantityValue")
                    val quantityUnitIndex = getColumnIndexOrThrow(stmt, "quantityUnit")
                    // Rows are collected in the sorted order. An unknown list gives an empty list.
                    val r = ArrayList<ShoppingItemEntity>()
                    while (stmt.step()) {
                        r.add(
                            ShoppingItemEntity(
                                stmt.getText(idIndex),
                                stmt.getText(listIdIndex),
                                stmt.getText(nameIndex),
                                stmt.getLong(estimatedPriceMinorIndex),
                                stmt.getLong(checkedIndex).toInt() != 0,
                                stmt.getLong(createdAtEpochMsIndex),
                                stmt.getLong(updatedAtEpochMsIndex),
                                if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                                stmt.getLong(pendingSyncIndex).toInt() != 0,
                                stmt.getText(quantityLabelIndex),
                                if (stmt.isNull(quantityValueIndex)) null else stmt.getDouble(quantityValueIndex),
                                stmt.getText(quantityUnitIndex)
                            )
                        )
                    }
                    // The list is the value of the try block; finally still closes the statement
                    // before it is returned.
                    r
                } finally {
                    stmt.close()
                }
            }
            10 -> {
                val connection = arg as SQLiteConnection
                // Looks up one shopping item by id. There is no deletion filter, unlike the list
                // queries, so a soft-deleted item is still found.
                val stmt = connection.prepare("SELECT * FROM shopping_items WHERE id = ? LIMIT 1")
                try {
                    // text is bound as the item id.
                    stmt.bindText(1, text)
                    val idIndex = getColumnIndexOrThrow(stmt, "id")
                    val listIdIndex = getColumnIndexOrThrow(stmt, "listId")
                    val nameIndex = getColumnIndexOrThrow(stmt, "name")
                    val estimatedPriceMinorIndex = getColumnIndexOrThrow(stmt, "estimatedPriceMinor")
                    val checkedIndex = getColumnIndexOrThrow(stmt, "checked")
                    val createdAtEpochMsIndex = getColumnIndexOrThrow(stmt, "createdAtEpochMs")
                    val updatedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "updatedAtEpochMs")
                    val deletedAtEpochMsIndex = getColumnIndexOrThrow(stmt, "deletedAtEpochMs")
                    val pendingSyncIndex = getColumnIndexOrThrow(stmt, "pendingSync")
                    val quantityLabelIndex = getColumnIndexOrThrow(stmt, "quantityLabel")
                    val quantityValueIndex = getColumnIndexOrThrow(stmt, "quantityValue")
                    val quantityUnitIndex = getColumnIndexOrThrow(stmt, "quantityUnit")
                    // The mapping matches the list readers: flags are true when non-zero, and
                    // deletedAtEpochMs and quantityValue are null-checked. No row gives null.
                    if (stmt.step()) ShoppingItemEntity(
                        stmt.getText(idIndex),
                        stmt.getText(listIdIndex),
                        stmt.getText(nameIndex),
                        stmt.getLong(estimatedPriceMinorIndex),
                        stmt.getLong(checkedIndex).toInt() != 0,
                        stmt.getLong(createdAtEpochMsIndex),
                        stmt.getLong(updatedAtEpochMsIndex),
                        if (stmt.isNull(deletedAtEpochMsIndex)) null else stmt.getLong(deletedAtEpochMsIndex),
                        stmt.getLong(pendingSyncIndex).toInt() != 0,
                        stmt.getText(quantityLabelIndex),
                        if (stmt.isNull(quantityValueIndex)) null else stmt.getDouble(quantityValueIndex),
                        stmt.getText(quantityUnitIndex)
                    ) else null
                } finally {
                    // The item statement is closed on every path.
                    stmt.close()
                }
            }
            // Same filter as kind 9 but with no ORDER BY, so the two kinds can return the same
            // items in a different order.
            11 -> loadShoppingItems(arg)
            12 -> findShoppingList(arg)
            // Kinds 13 and 15 return null for empty text and skip soft-deleted rows; kind 16 does
            // neither.
            13 -> findTransactionByReference(arg)
            // Returns a list that may include soft-deleted transactions.
            14 -> listTransactionsByNotificationKey(arg)
            15 -> findTransactionByFingerprint(arg)
            16 -> findTransaction(arg)
            // Kinds 17 and 19 to 25 each return a copy of the VaultSessionState with text placed
            // in one field. Only kind 17 also resets the fields listed in its own comment.
            17 -> withPrimaryField(arg)
            // Expects a MatchResult found in text; the result is an AmountFilter, or null when the
            // number does not parse.
            18 -> parseAmountMatch(arg)
            19 -> withSecondaryField(arg)
            20 -> withTertiaryField(arg)
            21 -> withQuaternaryField(arg)
            22 -> withTrimmedField(arg)
            23 -> withSelectedField(arg)
            24 -> withDetailField(arg)
            25 -> replaceSecondaryField(arg)
            26 -> {
                val receiver = arg as a3.a0_2
                // Kind 26 passes the receiver and text to a3.y_2.c, then returns Unit.
                a3.y_2.c(receiver, text)
                Unit
            }
            // text goes first and the cast state second. The branch returns whatever
            // applySessionUpdate produces.
            27 -> AppReplacedReceiver.applySessionUpdate(text, arg as VaultSessionState)
            // Returns a Boolean.
            28 -> hasDependents(arg)
            else -> {
                // Every unlisted kind lands here, so its argument must be a SQLiteConnection, just
                // as for the query kinds.
                val connection = arg as SQLiteConnection
                // Selects a single column, which is read by position 0 below rather than by name.
                val stmt = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    stmt.bindText(1, text)
                    // Each matching row adds its work_spec_id. Duplicate rows in the table show up
                    // as duplicates here, and an unknown prerequisite gives an empty list.
                    val r = ArrayList<String>()
                    while (stmt.step()) {
                        r.add(stmt.getText(0))
                    }
                    // The list is returned after finally closes the statement.
                    r
                } finally {
                    // The statement is closed whether the loop finished or an exception occurred
                    // while reading.
                    stmt.close()
                }
            }
        }
    }
}
