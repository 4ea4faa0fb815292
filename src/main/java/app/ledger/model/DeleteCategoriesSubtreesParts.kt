package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

/** The batch delete's counts (deleted, moved children, reassigned usages): a CategoryDeleteResult. */
typealias ImportExecutionResult = CategoryDeleteResult

/** The batch delete's transaction body (DeleteCategoriesSubtreesJob): kind 1 counts what deleting [ids] touches. */
internal class TransactionSyncJob(
    val database: LedgerDatabase,
    val ids: Set<String>,
    val completion: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = batchCategoryImpact(database, ids)
}
