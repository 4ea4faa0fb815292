/*
 * Dispatches on a variant number to one of eight suspending jobs that work on the two untyped
 * objects passed in. The jobs include rebuilding stored account balances, wrapping a block in a
 * database transaction, showing an action mode, publishing a value while awaiting it, and slider
 * drag handling. Each branch casts the objects to the types it expects, so the constructor that
 * built the instance must match the branch.
 */
package app.ui

import android.os.Looper
import app.anchors.AnchorsLambda
import app.anchors.Restartables
import app.db.ConnectionHolder
import app.drag.SliderCollector
import app.ledger.actions.FolderChoice
import app.ledger.actions.MainViewModel
import app.menu.ActionProvider
import app.menu.StateHolder
import app.menu.ValueSource
import app.tasks.ViewTask
import app.toolbar.ActionCompletion
import app.toolbar.ActionModeCallbackAdapter
import app.toolbar.ToolbarAction
import app.toolbar.ToolbarRequest
import app.toolbar.ViewAttachState
import com.raltezo.app.data.local.LedgerDatabase

/** Runs one of several suspending tasks, chosen by [variant], on the objects it was built with. */
class LedgerSyncCoroutine(
    private val primary: Any?,
    private val secondary: Any?,
    private val variant: Int,
) {
    /**
     * Variant 7 matches no numbered branch, so this constructor always reaches the else branch.
     */
    constructor(sliderState: SliderState, block: suspend (Any?) -> Unit) : this(sliderState, block, 7)

    /**
     * The database goes into `secondary` and `primary` stays null; only branches 1 and 2 read a
     * database from `secondary`.
     */
    constructor(database: LedgerDatabase, variant: Int) : this(null, database, variant)

    /**
     * Fixes variant 4, the transaction branch, which returns whatever the block returns.
     */
    constructor(holder: ConnectionHolder, block: suspend () -> Any?) : this(holder, block, 4)

    /**
     * Every branch returns Unit except 4; a cast throws ClassCastException if the stored objects
     * do not fit the chosen branch.
     */
    suspend fun run(): Any? {
        when (variant) {
            0 -> {
                val sliderState = primary as SliderState
                AccountSummary.restartable(
                    SliderLambda(sliderState, 3),
                    SuspendTask(
                        secondary as suspend (Any?) -> Unit,
                        sliderState,
                        null,
                        0,
                    ),
                )
                return Unit
            }

            1 -> {
                val database = secondary as LedgerDatabase
                // Only accounts with no opening balance are backfilled; accounts that already have
                // one are left untouched.
                val accounts = database.accountDao().loadAllAccounts().filter { account -> account.openingBalanceMinor == null }
                if (accounts.isEmpty()) return Unit
                val balances = LedgerDatabase.recalculateBalances(database)
                // Opening balance is the stored balance minus the recalculated amount: balance
                // 5000 with 1200 recalculated gives 3800, and an id missing from the map gives the
                // full 5000.
                database.accountDao().insertAccounts(
                    accounts.map { account ->
                        account.copy(
                            openingBalanceMinor = account.balanceMinor - (
                                balances[account.id]
                                    ?: 0L
                                )
                        )
                    },
                )
                return Unit
            }

            2 -> {
                val database = secondary as LedgerDatabase
                val openingBalances = LedgerDatabase.recalculateBalances(database)
                val changedDebtAccounts = database.accountDao().loadAllAccounts()
                    .mapNotNull { account ->
                        val openingBalanceMinor = account.openingBalanceMinor
                            ?: return@mapNotNull null
                        // Reverses branch 1: opening 3800 plus a recalculated 1500 gives 5300,
                        // which differs from a stored 5000, so the copy is written and flagged
                        // `pendingSync`.
                        val balanceMinor = openingBalanceMinor + (
                            openingBalances[account.id]
                                ?: 0L
                            )
                        if (balanceMinor == account.balanceMinor) {
                            null
                        } else {
                            account.copy(balanceMinor =
                                balanceMinor,
                                pendingSync = true,
                            )
                        }
                    }
                // An empty list skips the write entirely.
                if (changedDebtAccounts.isNotEmpty()) {
                    database.accountDao().insertAccounts(changedDebtAccounts)
                }
                return Unit
            }

            3 -> {
                val model = primary as MainViewModel
                val folderChoice = secondary as FolderChoice
                MainViewModel.applyAutoBackupFolder(
                    model,
                    folderChoice.folder,
                    folderChoice.passphrase,
                )
                return Unit
            }

            4 -> {
                val holder = primary as ConnectionHolder
                holder.beginTransaction()
                try {
                    val result = (secondary as suspend () -> Any?).invoke()
                    // Reached only when the block returns normally, so a thrown exception ends the
                    // transaction without marking it successful.
                    holder.setTransactionSuccessful()
                    return result
                } finally {
                    // Runs on success, failure and cancellation, so every begin is paired with an
                    // end.
                    holder.endTransaction()
                }
            }

            5 -> {
                val owner = primary as ViewAttachState
                val job = owner.status
                val originalView = owner.view
                val completion = ActionCompletion()
                var modeCallback = ToolbarRequest(
                    completion,
                    ToolbarAction(
                        owner,
                        secondary as ActionProvider,
                        0,
                    ),
                    ToolbarAction(
                        owner,
                        secondary,
                        1,
                    ),
                    originalView,
                )
                // A wrapper, if set, may replace the request that is started below.
                modeCallback = owner.callbackWrapper?.invoke(modeCallback) ?: modeCallback
                // When the current thread's looper is not the view's, the start is posted to the
                // view instead of being called here.
                if (Looper.myLooper() != originalView.handler?.looper) {
                    // A new runnable is built for this request and replaces any in `pendingStart`.
                    val runnable = ViewTask(owner, modeCallback, completion, 2).also { newRunnable ->
                        owner.pendingStart = newRunnable
                    }
                    originalView.post(runnable)
                } else {
                    // A null mode returns before the try block, so neither the await nor the
                    // cleanup in finally runs.
                    val mode = originalView.startActionMode(ActionModeCallbackAdapter(modeCallback), 1)
                        ?: return Unit
                    owner.actionMode = mode
                }
                try {
                    // Suspends until the toolbar request completes `completion` or the coroutine
                    // is cancelled.
                    completion.deferred.await()
                } finally {
                    job.reset()
                    if (Looper.myLooper() != originalView.handler?.looper) {
                        // An existing `pendingFinish` runnable is reused; one is created and
                        // stored only the first time.
                        val runnable = owner.pendingFinish ?: androidx.lifecycle.h0_2(7, owner).also { newRunnable ->
                            owner.pendingFinish = newRunnable
                        }
                        originalView.post(runnable)
                    } else {
                        owner.actionMode?.finish()
                    }
                    // Removes a posted start that has not run yet, so it cannot open a mode after
                    // this cleanup.
                    owner.pendingStart?.let { postedStart ->
                        originalView.removeCallbacks(postedStart)
                    }
                    owner.actionMode = null
                }
                return Unit
            }

            6 -> {
                val stateHolder = primary as StateHolder
                val source = secondary as ValueSource
                val current = stateHolder.current
                try {
                    // Exposes `source` through `current` only while its result is awaited; finally
                    // clears it even on cancellation.
                    current.value = source
                    source.result.await()
                } finally {
                    current.value = null
                }
                return Unit
            }

            else -> {
                val sliderState = primary as SliderState
                val layoutInfo = SliderCollector(
                    sliderState,
                    null,
                    secondary as suspend (Any?) -> Unit,
                )
                Restartables.restartable(
                    AnchorsLambda(sliderState, 2),
                    layoutInfo,
                )
                // Snap to the closest anchor once the drag has ended, if it is close enough and allowed.
                sliderState.anchors()
                    .closestAnchor(sliderState.offsetState.floatValue)
                    ?.let { target ->
                        val nearestAnchor = sliderState.anchors().positionOf(target)
                        // Settling needs both conditions: offset 99.7 against an anchor at 100
                        // differs by 0.3 and may settle if confirmed, while 98 differs by 2 and
                        // returns unchanged.
                        if (!(kotlin.math.abs(sliderState.offsetState.floatValue - nearestAnchor) < 0.5f &&
                                (sliderState.confirmValueChange.invoke(target) as Boolean))
                        ) {
                            return Unit
                        }
                        sliderState.currentValueState.value = target
                        // Runs after the value is stored, so the callback sees the new current
                        // value.
                        sliderState.onSettled(target)
                    }
                return Unit
            }
        }
    }
}
