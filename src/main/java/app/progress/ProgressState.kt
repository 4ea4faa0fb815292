package app.progress

import app.data.ItemStore

/** A state holder that follows an [ItemStore] while its observe runs (UpdateAndWidgetLambda.loadAccounts). */
interface ProgressState {
    suspend fun observe(db: ItemStore)
}
