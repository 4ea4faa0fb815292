package app.ledger.model

// DefaultData's checks under the names the sync pull (app/sync/SyncPullCoroutine.kt) calls them by.

fun AccountEntity.isDefaultWallet(inUse: Boolean): Boolean = isUntouchedCashWallet(this, inUse)
fun CategoryEntity.isDefaultCategory(): Boolean = isUntouchedDefaultCategory(this)
