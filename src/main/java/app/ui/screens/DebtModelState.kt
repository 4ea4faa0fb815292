package app.ui.screens

import app.data.ItemStore

/** A state holder that follows an [ItemStore] while its observe runs (loadAccounts). */
interface DebtModelState {
    suspend fun observe(db: ItemStore)
}
