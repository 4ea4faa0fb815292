package app.ledger

import android.content.Context
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase

/**
 * The ledger rows a quick-entry sheet picks from (PendingCaptureSheet): the live accounts, the
 * categories and the transactions (for category suggestions), read from the app's database.
 */
class LedgerRepository private constructor(private val database: LedgerDatabase) {
    suspend fun accounts(): List<AccountEntity> = database.accountDao().getActiveAccounts()

    suspend fun categories(): List<CategoryEntity> = database.reminderDao().getAll()

    suspend fun transactions(): List<TransactionEntity> = database.ledgerDao().getAll()

    companion object {
        fun get(context: Context): LedgerRepository = LedgerRepository(LedgerDatabase.getInstance(context))
    }
}
