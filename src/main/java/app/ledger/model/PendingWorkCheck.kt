/*
 * Runs one of three suspending jobs, picked by kind, on a receiver whose expected type depends on
 * that kind. run casts the receiver to the type its branch needs, so a receiver of the wrong type
 * fails at that cast. The database check stops at the first table that shows user data. The rate
 * sync waits for the state to be ready before it reads the selection. The loading job stores its
 * continuation on the holder and stays suspended until that continuation is resumed.
 */
package app.ledger.model

import androidx.room.util.performSuspending
import com.raltezo.app.data.local.LedgerDatabase
import app.ledger.actions.RecordUpdateTask
import app.background.WidgetCoroutine
import com.raltezo.app.decode.PackedValue
import com.raltezo.app.ui.ProgressState
import app.db.ConnectionHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lambdas.QueryBlock
import v0.context

// kind 0 checks the database for pending work, 1 syncs the selected rate, 2 suspends with the loading flag set
class PendingWorkCheck(val kind: Int, val receiver: Any?) {

    suspend fun run(): Any? {
        return when (kind) {
            0 -> hasPendingWork(receiver as LedgerDatabase)
            1 -> syncSelectedProgress(receiver as ProgressState)
            else -> setLoadingFlag(receiver as ConnectionHolder)
        }
    }

    /**
     * Tables are checked in the order listed, and the first one with a row returns true. Accounts
     * and categories are the exception: a row there counts only when it differs from a default.
     */
    private suspend fun hasPendingWork(database: LedgerDatabase): Boolean {
        if (database.ledgerDao().getAll().isNotEmpty()) return true
        if (database.transactionDao().getAll().isNotEmpty()) return true
        if (database.goalDao().getAll().isNotEmpty()) return true
        if (database.summaryDao().getAll().isNotEmpty()) return true
        if (database.budgetDao().getAll().isNotEmpty()) return true
        if (database.creditDao().getAll().isNotEmpty()) return true
        if (performSuspending(database.recurringDao().database, true, false, QueryBlock(27)).isNotEmpty()) return true
        if (database.reportDao().getAll().isNotEmpty()) return true
        if (database.personDao().getAll().isNotEmpty()) return true
        // An account is skipped only when its id is in the default id set and its balance is
        // exactly zero. For example, a default account holding 500 minor units makes this return
        // true.
        for (account in database.accountDao().loadAllAccounts()) {
            val defaultBalanceAccount = getDefaultCategoryIds().contains(account.id) && account.balanceMinor == 0L
            if (!defaultBalanceAccount) return true
        }
        for (category in database.categoryDao().getAll()) {
            // A default category whose update time still equals its creation time counts as
            // untouched. Once it has been edited, the two times differ and the method returns
            // true.
            val unchangedDefault = getDefaultCategoryIds().contains(category.id) &&
                category.updatedAtEpochMs == category.createdAtEpochMs
            if (!unchangedDefault) return true
        }
        return false
    }

    private suspend fun syncSelectedProgress(state: ProgressState) {
        state.awaitReady()
        // With no selected rate the sync is skipped, but presetName is still set, so both paths
        // end with it true.
        val pair = ProgressState.selectedRate(state)
        if (pair == null) {
            state.presetName = true
            return
        }
        val currency = pair.first as String
        val rate = (pair.second as PackedValue).value
        val connection = state.connection
        // If there is no connection, the currency is empty or the rate is empty, the update is
        // skipped, and the flag below is set anyway.
        if (connection != null && currency.isNotEmpty() && !PackedValue.isEmpty(rate)) {
            // withContext suspends until the update block finishes, so presetName is set only
            // after the update completes.
            withContext(
                connection.context,
                WidgetCoroutine(connection, RecordUpdateTask(connection, currency, rate, null, 4), null),
            )
        }
        state.presetName = true
    }

    private suspend fun setLoadingFlag(store: ConnectionHolder) {
        // The flag is set and the continuation stored before the coroutine suspends. The call
        // returns only when the stored continuation is resumed, and it throws if the coroutine is
        // cancelled first.
        suspendCancellableCoroutine<Unit> { continuation ->
            store.uiState.loading.value = true
            store.continuation = continuation
        }
    }
}
