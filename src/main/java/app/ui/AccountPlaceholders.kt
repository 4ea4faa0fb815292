package app.ui

import app.ledger.model.AccountDao
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import kotlinx.coroutines.flow.first

// What CleanupDuplicateAccountsAction (the data fix that recreates accounts transactions still point at) calls
// under its own names, joined to the DAO and entities of the build.

/** Every stored account row, soft-deleted ones included. */
suspend fun AccountDao.getAll(): List<AccountEntity> = observeAccounts().first()

suspend fun AccountDao.insertAll(accounts: List<AccountEntity>) = upsertAll(accounts)

val TransactionEntity.createdAt: Long get() = createdAtEpochMs

/** An account row in the positional order the data fix writes it. */
fun AccountEntity(
    id: String, name: String, institution: String?, accountType: String, currency: String, balanceMinor: Long,
    lastFour: String?, creditLimitMinor: Long, lastSyncedAtEpochMs: Long?, createdAtEpochMs: Long,
    openingBalanceMinor: Long, updatedAtEpochMs: Long, pendingSync: Boolean, excludeFromStats: Boolean,
) = AccountEntity(
    id = id, name = name, institution = institution.orEmpty(), accountType = accountType, currency = currency,
    balanceMinor = balanceMinor, lastFour = lastFour.orEmpty(), creditLimitMinor = creditLimitMinor,
    lastSyncedAtEpochMs = lastSyncedAtEpochMs, createdAtEpochMs = createdAtEpochMs, updatedAtEpochMs = updatedAtEpochMs,
    pendingSync = pendingSync, openingBalanceMinor = openingBalanceMinor, excludeFromStats = excludeFromStats,
)
