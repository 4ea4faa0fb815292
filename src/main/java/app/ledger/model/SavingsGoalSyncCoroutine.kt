/*
 * Two suspend routines rewrite rows through the database's DAOs. One flips an item's checked flag
 * and touches its parent list. The other stores how much of a goal's saved amount is not matched
 * by linked balances. Each marks the rows it writes pendingSync, and treats rows with a
 * deletedAtEpochMs as absent.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import s5.h_2

class SavingsGoalSyncCoroutine {
    /**
     * Returns null for a missing or deleted item; otherwise returns the written copy with checked
     * inverted.
     */
    suspend fun toggleShoppingItem(
        nowEpochMs: Long,
        database: LedgerDatabase,
        argument: String,
    ): ShoppingItemEntity? {
        val shoppingItemDao = database.categoryDao()
        val item =
            h_2.n(
                shoppingItemDao.database,
                true,
                false,
                { shoppingItemDao.findById(argument, it) },
            ) ?: return null
        if (item.deletedAtEpochMs != null) return null
        val updated =
            item.copy(
                checked = !item.checked,
                updatedAtEpochMs = nowEpochMs,
                pendingSync = true,
            )
        shoppingItemDao.update(updated)
        val shoppingListDao = database.summaryDao()
        // The item's listId is the lookup key; an absent or deleted list is skipped, and the
        // toggle still succeeds.
        val list = shoppingListDao.findByName(item.listId)?.takeIf { it.deletedAtEpochMs == null }
        if (list != null) {
            shoppingListDao.update(list.copy(updatedAtEpochMs = nowEpochMs, pendingSync = true))
        }
        return updated
    }

    /**
     * Returns false when no live stored goal matches goal.id; otherwise it writes the passed-in
     * goal.
     */
    suspend fun syncSavingsGoal(
        database: LedgerDatabase,
        goal: SavingsGoalEntity,
    ): Boolean {
        database.refreshBalances()

        val goalDao = database.goalDao()
        val syncedGoal =
            goalDao.findByName(goal.id)?.takeIf { it.deletedAtEpochMs == null }
                ?: return false

        val goalTransfers = database.groupTransactionsByKind("GOAL")
        // Uses the stored goal's currency and id; e.g. saved 50000 minus linked 30000 stores
        // 20000, and a larger linked sum gives a negative value.
        val linkedSaved =
            database.sumBalancesFor(
                syncedGoal.currency,
                goalTransfers[syncedGoal.id],
            )
        // Part of the saved amount not covered by balances linked to the goal
        val unresolvedSaved = goal.savedAmountMinor - linkedSaved

        val updatedGoal =
            goal.copy(
                unlinkedSavedMinor = unresolvedSaved,
            )

        goalDao.update(updatedGoal.copy(pendingSync = true))
        database.refreshAllData()
        return true
    }
}
