package app.sync

import app.ledger.model.AccountEntity
import com.raltezo.app.data.local.LedgerDatabase

// The names app/sync/RestoreVaultBackup.kt and SyncPullCoroutine.kt use for the balance rebuild and an account's copy.
suspend fun LedgerDatabase.rebuildBalances() = rebuildAccountBalances()

fun AccountEntity.copy(updatedAt: Long, pendingSync: Boolean, openingBalanceMinor: Long?) =
    copy(updatedAtEpochMs = updatedAt, pendingSync = pendingSync, openingBalanceMinor = openingBalanceMinor)
