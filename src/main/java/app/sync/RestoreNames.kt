package app.sync

import app.ledger.model.AccountEntity
import com.raltezo.app.data.local.LedgerDatabase

// The names app/sync/RestoreVaultBackup.kt and SyncPullCoroutine.kt use for the balance rebuild and an account's copy.
suspend fun LedgerDatabase.rebuildBalances() = rebuildAccountBalances()

fun AccountEntity.copy(updatedAt: Long, pendingSync: Boolean, openingBalanceMinor: Long?) =
    copy(updatedAtEpochMs = updatedAt, pendingSync = pendingSync, openingBalanceMinor = openingBalanceMinor)

/** The reminders DAO's database, and its insert on a connection the caller holds (RestoreVaultBackup's one transaction). */
val app.ledger.model.PersonDao.database: androidx.room.RoomDatabase get() = (this as storage.PersonDao_Impl).__db
fun app.ledger.model.PersonDao.insertAll(connection: androidx.sqlite.SQLiteConnection, rows: List<app.ledger.model.ReminderEntity>) =
    (this as storage.PersonDao_Impl).__insertAdapterOfReminderEntity.insert(connection, rows)

/** A magic rule as SupabaseMappers builds it from the cloud row, its id named ruleId. */
fun MagicRuleEntity(
    ruleId: String, matchPattern: String, targetCategoryId: String?, targetLabel: String, enabled: Boolean,
    createdAtEpochMs: Long, updatedAtEpochMs: Long, deletedAtEpochMs: Long?, pendingSync: Boolean,
) = app.ledger.model.MagicRuleEntity(
    ruleId, matchPattern, targetCategoryId, targetLabel, enabled, createdAtEpochMs, updatedAtEpochMs, deletedAtEpochMs, pendingSync,
)
