package app.work

import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore

// The build's pieces under the names app/work/AppStartupCoroutine.kt calls them by.

/** The stored settings (VaultStore.load). */
internal fun VaultStore.currentSettings(): VaultSessionState = load()

/** The start's upkeep: missing applied amounts are filled in (LedgerDatabase.repairAppliedAmounts). */
internal suspend fun LedgerDatabase.runMaintenance() = repairAppliedAmounts()

/** The build's clear-transactions (LedgerDatabase.clearTransactions): every transaction row is deleted. */
internal suspend fun LedgerDatabase.Companion.clearAllTransactions(database: LedgerDatabase) = database.clearTransactions()
