package app.ledger.model

import cache.IconCache
import com.raltezo.app.data.local.LedgerDatabase

/**
 * Deletes the subtree of every given category id. Usages are reassigned to the
 * replacement category unless that category is itself among the deleted ones,
 * in which case historical references are preserved.
 */

internal class DeleteCategoriesSubtreesJob(
    private val database: LedgerDatabase,
    private val ids: Set<String>,
    private val replacementCategoryId: String?,
    private val now: Long,
) {
    suspend operator fun invoke(): ImportExecutionResult {
        // The cast throws ClassCastException if the transaction returns anything other than
        // BatchCategoryImpact.
        val impact = IconCache.runInTransaction(database, TransactionSyncJob(database, ids, null, 1)) as BatchCategoryImpact
        // Null when no replacement was given or it is removed in this batch; usages then keep
        // historical references.
        val deletedReplacement = replacementCategoryId?.takeIf { it !in impact.deletedIds }
        var deleted = 0
        var reassigned = 0
        ids.forEach { id ->
            val result = database.deleteCategory(
                id,
                childPolicy = ChildPolicy.DELETE_CHILDREN_SUBTREE,
                transactionUsagePolicy = if (deletedReplacement != null)
                    AccountKind.REASSIGN_TO_TARGET
                else AccountKind.PRESERVE_HISTORICAL_REFERENCE,
                replacementCategoryId = deletedReplacement,
                successDeletedAt = now,
            )
            deleted += result.deletedCount
            reassigned += result.reassignedUsagesCount
        }
        // The middle count is always 0 for this job.
        return ImportExecutionResult(deleted, 0, reassigned)
    }
}
