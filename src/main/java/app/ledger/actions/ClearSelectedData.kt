package app.ledger.actions

import androidx.room.util.performSuspending
import androidx.room.withTransaction
import app.ledger.model.ClearSelectedDataResult
import app.ledger.model.ReservedNames
import app.ledger.model.SectionFilter
import app.ledger.model.createCashWallet
import app.ledger.model.getDefaultCategories
import com.raltezo.app.data.local.LedgerDatabase

/**
 * Clears the chosen [sections] (and those that depend on them) for ClearDataJob. With [markDeleted]
 * the rows are soft-deleted and flagged for sync, so the next sync deletes the cloud copy too;
 * otherwise they are removed from this device only. Afterwards the ledger starts fresh: a cleared
 * category list gets the default categories back, and with no account left the cash wallet is
 * made again at zero in [fallbackCurrencyCode]. [now] stamps the deletions.
 * [markLocalOnly] is the sheet's keep-settings choice; the database holds no settings, so it changes
 * nothing here.
 */
internal suspend fun LedgerDatabase.clearAllTransactions(
    sections: Set<ReservedNames>,
    markLocalOnly: Boolean,
    fallbackCurrencyCode: String,
    now: Long,
    markDeleted: Boolean,
): ClearSelectedDataResult {
    val cleared = SectionFilter.withDependentSections(sections)
    withTransaction {
        for (section in cleared) {
            val (table, filter) = when (section) {
                ReservedNames.CONFIRMED_TRANSACTIONS -> "transactions" to "reviewStatus != ?"
                ReservedNames.PENDING_REVIEW_PAYMENTS -> "transactions" to "reviewStatus = ?"
                ReservedNames.ACCOUNTS -> "accounts" to null
                ReservedNames.CATEGORIES -> "categories" to null
                ReservedNames.BUDGETS -> "budgets" to null
                ReservedNames.HOLDINGS -> "holdings" to null
                ReservedNames.MAGIC_RULES -> "magic_rules" to null
                ReservedNames.DEBTS -> "debts" to null
                ReservedNames.GOALS -> "savings_goals" to null
                ReservedNames.PLANNED_PAYMENTS -> "planned_payments" to null
                ReservedNames.SHOPPING_LISTS -> "shopping_lists" to null
                ReservedNames.SHOPPING_ITEMS -> "shopping_items" to null
                ReservedNames.ALERTS -> "reminders" to null
            }
            val sql = if (markDeleted) {
                // The reminders table has no sync flag.
                val flag = if (table == "reminders") "" else ", pendingSync = 1"
                "UPDATE $table SET deletedAtEpochMs = ?, updatedAtEpochMs = ?$flag WHERE deletedAtEpochMs IS NULL" +
                    (filter?.let { " AND $it" } ?: "")
            } else {
                "DELETE FROM $table" + (filter?.let { " WHERE $it" } ?: "")
            }
            performSuspending(this, false, true) { connection ->
                connection.prepare(sql).use { statement ->
                    var index = 1
                    if (markDeleted) {
                        statement.bindLong(index++, now)
                        statement.bindLong(index++, now)
                    }
                    if (filter != null) statement.bindText(index, "PENDING_REVIEW")
                    statement.step()
                }
            }
        }
        if (ReservedNames.CATEGORIES in cleared) reminderDao().insertAll(getDefaultCategories(now))
        if (accountDao().getActiveAccounts().isEmpty()) accountDao().upsert(createCashWallet(now, fallbackCurrencyCode))
    }
    rebuildAccountBalances()
    return ClearSelectedDataResult(cleared, cleared.containsAll(ReservedNames.entries))
}
