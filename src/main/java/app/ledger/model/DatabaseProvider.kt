/*
 * Lazily builds one Room database and shares it through LedgerDatabase.instance, so later calls
 * reuse the stored object. It uses a lock-free fast path with a second check under a lock. The
 * builder chains migrations from version 1 through 9 and enables write-ahead logging.
 */
package app.ledger.model

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase.JournalMode
import app.finance.AnalyticsCalculator
import com.raltezo.app.data.local.LedgerDatabase

class DatabaseProvider {

    /** The one database instance; the name the app's callers use for getDatabase. */
    fun getInstance(context: Context): LedgerDatabase = getDatabase(context)

    fun getDatabase(context: Context): LedgerDatabase {
        // The fast path returns the stored instance without taking the lock.
        LedgerDatabase.instance?.let { return it }
        return synchronized(this) {
            // The second check stops a caller that waited on the lock from building a second
            // database. The application context keeps the database from holding a shorter-lived
            // context.
            LedgerDatabase.instance ?: Room.databaseBuilder(
                context.applicationContext,
                LedgerDatabase::class.java,
                "raltezo_vault.db"
            ).addMigrations(
                LedgerDatabase.migration1To2,
                LedgerDatabase.migration2To3,
                LedgerDatabase.migration3To4,
                LedgerDatabase.migration4To5,
                LedgerDatabase.migration5To6,
                LedgerDatabase.migration6To7,
                LedgerDatabase.migration7To8,
                LedgerDatabase.migration8To9
            )
                .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                .build().also { LedgerDatabase.instance = it }
        }
    }

    companion object {
        /**
         * Delegates unchanged to AnalyticsCalculator.nextDueDate.
         */
        fun nextDueDate(anchorDay: Int, sinceEpochMs: Long, cadence: String): Long =
            AnalyticsCalculator.nextDueDate(anchorDay, sinceEpochMs, cadence)
    }
}
