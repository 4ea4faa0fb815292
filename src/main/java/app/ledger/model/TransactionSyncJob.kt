/*
 * Counts how many records deleting an account or a set of categories would touch, and re-flags
 * selected local records for sync. Each function loads whole tables through the database's DAOs
 * and filters them in memory. Only markPendingSync writes, mixing DAO writes with raw UPDATE
 * statements run through Room's performSuspending.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")

package app.ledger.model

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.finance.CategoryTree
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.sync.SyncEngine
import app.ui.insertAccounts

suspend fun accountDeletionImpact(
    database: LedgerDatabase,
    accountId: String
): AccountDeletionImpact? {
    // Returns null when the account is unknown or already soft-deleted, so a non-null result
    // always describes a live account.
    val account = database.accountDao().findAccountById(accountId) ?: return null
    if (account.deletedAtEpochMs != null) return null

    // A transaction counts once whether the account is its source, its transfer target or both.
    val affectedTransactionCount = database.ledgerDao().getAll().count {
        it.accountId == accountId || it.transferAccountId == accountId
    }
    val affectedBudgetCount = database.budgetDao().getAll().count {
        it.accountId == accountId
    }
    return AccountDeletionImpact(
        account = account,
        affectedTransactionCount = affectedTransactionCount,
        affectedBudgetCount = affectedBudgetCount
    )
}

suspend fun batchCategoryImpact(
    database: LedgerDatabase,
    categoryIds: Set<String>
): BatchCategoryImpact {
    val categories = database.reminderDao().getAll()
    // Ids absent from the loaded categories are dropped, and each remaining root expands to its
    // whole subtree. The set merges overlaps, so passing both A and its child B yields A's subtree
    // only once.
    val rootIds = categoryIds.filter { id -> categories.any { it.id == id } }
    val deletedIds = rootIds
        .flatMap { CategoryTree.collectDescendantIds(it, categories, includeRoot = true) }
        .toSet()

    // A transaction counts once even when both its single categoryId and its CSV list hit the
    // deleted set.
    val ledgerLinks = database.ledgerDao().getAll().count {
        it.categoryId in deletedIds ||
            LedgerDatabase.splitCsvNonEmpty(it.categoryIdsCsv).any { id -> id in deletedIds }
    }
    val debtLinks = database.creditDao().getAll().count { it.categoryId in deletedIds }
    val budgetLinks = database.budgetDao().getAll().count { it.categoryId in deletedIds }
    val autoRuleLinks = database.reportDao().getAll().count { it.targetCategoryId in deletedIds }
    val categoryRuleLinks = database.summaryDao().loadAll().count { it.defaultCategoryId in deletedIds }
    // The total sums the counts from five sources; an empty or wholly unknown id set gives an
    // empty set and a count of zero.
    return BatchCategoryImpact(
        categoryIds = deletedIds,
        affectedItemCount = ledgerLinks + debtLinks + budgetLinks + autoRuleLinks + categoryRuleLinks
    )
}

suspend fun markPendingSync(engine: SyncEngine) {
    val db = engine.database
    // Flags local records so that they are picked up by the next sync.
    db.accountDao().loadAllDebts().map { it.copy(pendingSync = true) }.let { db.accountDao().insertAccounts(it) }
    db.reminderDao().loadAll()
        .filterNot { it.parentCategoryId == null && it.description.isNullOrBlank() && it.spendingPriority.isNullOrBlank() }
        .map { it.copy(pendingSync = true) }
        .let { db.reminderDao().deleteByIds(it) }
    // Reviewed transactions with extra details are updated in batches of 400 ids.
    db.ledgerDao().getAll()
        .filter { it.reviewStatus != "PENDING_REVIEW" && (!it.spendingPurpose.isNullOrBlank() || !it.categoryIdsCsv.isNullOrBlank() || !it.linkType.isNullOrBlank() || it.convertedMinor != null) }
        .map { it.entityId }
        .chunked(400)
        .forEach { ids ->
            val sql = buildString {
                // Each chunk of at most 400 ids gets its own statement with one placeholder per
                // id, so 1,000 ids become UPDATEs over 400, 400 and 200 placeholders.
                append("UPDATE transactions SET pendingSync = 1 WHERE id IN (")
                appendPlaceholders(this, ids.size)
                append(")")
            }
            // The false and true flags ask for a writable connection inside a transaction, one per
            // chunk, so a failure leaves the earlier chunks already flagged.
            performSuspending(db, false, true) { connection ->
                val statement = connection.prepare(sql)
                try {
                    // Bind indices are 1-based, hence index + 1, and a single step executes the
                    // UPDATE.
                    ids.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even if binding or stepping
                    // throws.
                    statement.close()
                }
            }
        }
    db.budgetDao().getAll()
        .filter { it.anchorDay > 0 }
        .map { it.copy(pendingSync = true) }
        .let { db.budgetDao().deleteByIds(it) }
}
