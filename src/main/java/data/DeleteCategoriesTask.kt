package data

import app.ledger.model.DeleteCategoriesSubtreesJob
import com.raltezo.app.data.local.LedgerDatabase

/** A shopping-list item, under the name app/ui/SuspendTask.kt's kind 12 (soft delete) gives it. */
typealias LedgerItem = app.ledger.model.ShoppingItemEntity

/**
 * SuspendTask kind 11's batch delete of the chosen categories, run by `ub.a_2.N`: the build's
 * DeleteCategoriesSubtreesJob, whose result counts the removed categories and the moved items.
 */
class DeleteCategoriesTask(
    val database: LedgerDatabase, val ids: Set<*>, val replacementId: String?, val now: Long, val continuation: Any?,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = DeleteCategoriesSubtreesJob(database, ids as Set<String>, replacementId, now).invoke()
}
