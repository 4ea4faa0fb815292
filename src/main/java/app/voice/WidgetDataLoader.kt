/*
 * Loads the data a widget needs and publishes it to Compose state. On the caller's dispatcher, it
 * makes sure the default wallet exists, reads the accounts and drops any whose deletedAtEpochMs is
 * set, then sorts the rest and reads all reminders and ledger entries. WidgetSnapshotCoroutine
 * then runs on Main with these lists and writes the MutableState fields.
 */
package app.voice

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ledger.model.AccountEntity
import app.ledger.model.SortComparator
import app.ledger.model.ensureWallet
import app.ledger.model.accountDao
import app.ledger.model.loadAllAccounts
import app.ledger.model.reminderDao
import app.ledger.model.ledgerDao
import com.raltezo.app.data.local.LedgerDatabase
import common.ComparatorWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WidgetDataLoader(
    private val context: Context,
    private val defaultWallet: String,
    private val wallets: MutableState<List<AccountEntity>>,
    private val selectedWallet: MutableState<String>,
    private val selectedCurrency: MutableState<String>,
    private val mode: String,
    private val recentIntents: MutableState<Any?>,
    private val statusMessage: MutableState<String>,
) {
    suspend fun load() {
        val db = LedgerDatabase.getDatabase(context.applicationContext)
        // This runs before the account query, so anything it inserts is included in the loaded
        // list.
        ensureWallet(db, defaultWallet)
        val accounts = db.accountDao.loadAllAccounts().filter { it.deletedAtEpochMs == null }
        val sorted = accounts.sortedWith(ComparatorWrapper(10, SortComparator(8)))
        val items = db.reminderDao.getAll()
        val payments = db.ledgerDao.getAll()
        // Only this step switches to Main; the queries above run on whatever dispatcher called
        // load.
        withContext(Dispatchers.Main, WidgetSnapshotCoroutine(sorted, items, payments, wallets, selectedWallet, selectedCurrency, mode, recentIntents, statusMessage))
    }
}
