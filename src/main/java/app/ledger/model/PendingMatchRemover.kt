/*
 * Looks up a live budget record by accountName and returns false if none exists. With deleteLinked
 * set, it also returns false when findActiveByName finds nothing. Otherwise it calls
 * insertPendingItem with cutoff and returns true.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

internal class PendingMatchRemover(
    private val cutoff: Long,
    private val database: LedgerDatabase,
    private val accountName: String,
    private val deleteLinked: Boolean
) {
    suspend fun remove(): Boolean {
        val obligation = database.budgetDao().findByAccountId(accountName)?.takeIf { it.deletedAtEpochMs == null }
            ?: return false
        if (deleteLinked && database.findActiveByName(obligation) == null) return false
        database.insertPendingItem(obligation, cutoff, deleteLinked)
        return true
    }
}
