package app.sync

import com.raltezo.app.data.local.LedgerDatabase

// The pull's steps on the database under the names SyncPullCoroutine calls them. The database fills in the
// applied amounts before the pull and rebuilds every account balance from the rows after it; it keeps no step,
// summary or snapshot state of its own, so those steps do nothing.

internal fun LedgerDatabase.pullStep() {}

/** Fills in missing applied amounts first, so the rebuild at the end starts from complete rows. */
internal suspend fun LedgerDatabase.preparePull() = repairAppliedAmounts()

internal fun LedgerDatabase.loadBalanceSnapshot() {}

internal fun LedgerDatabase.rebuildSummaries() {}

/** Rebuilds every account balance from the rows as the pull left them. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun LedgerDatabase.recalculateBalances(snapshot: Unit, sinceMillis: Long) = rebuildAccountBalances()

internal fun LedgerDatabase.finishPull() {}
