package app.backup

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.ledger.model.createCashWallet
import com.raltezo.app.data.local.LedgerDatabase

/**
 * Tells whether the ledger holds data of the user's own: live rows in the backed-up tables, where
 * the default categories and the seeded cash wallet with no money on it count as none.
 */
class PendingWorkDao(private val database: RoomDatabase) {

    /** The number of such rows; 0 on a fresh install. */
    suspend fun hasPendingSyncWork(): Int = performSuspending(database, true, false) { connection ->
        connection.prepare(OWN_ROWS).use { statement ->
            statement.bindText(1, createCashWallet(0L, "").id)
            statement.step()
            statement.getLong(0).toInt()
        }
    }

    private companion object {
        val OWN_ROWS = "SELECT (SELECT COUNT(*) FROM accounts WHERE deletedAtEpochMs IS NULL AND (id != ? OR balanceMinor != 0))" +
            listOf(
                "transactions", "budgets", "planned_payments", "holdings", "magic_rules", "debts",
                "savings_goals", "shopping_lists", "reminders",
            ).joinToString("") { " + (SELECT COUNT(*) FROM $it WHERE deletedAtEpochMs IS NULL)" }
    }
}

fun LedgerDatabase.pendingWorkDao(): PendingWorkDao = PendingWorkDao(this)
