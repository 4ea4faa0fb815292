package model

import com.raltezo.app.data.local.LedgerDatabase

// The entities and the seeding under the names app/sync/RestoreVaultBackup.kt imports them by.
typealias ShoppingItemEntity = app.ledger.model.ShoppingItemEntity
typealias TransactionEntity = app.ledger.model.TransactionEntity

/** Seeds the default wallet and categories in [currency] (LedgerDatabase's seedDefaults). */
suspend fun ensureWalletAt(database: LedgerDatabase, currency: String, now: Long) = app.ledger.model.seedDefaults(database, currency, now)
