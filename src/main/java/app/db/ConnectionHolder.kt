package app.db

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/** A holder PendingWorkCheck kind 2 parks on: it raises [uiState]'s loading flag and leaves [continuation] waiting. */
class ConnectionHolder {
    @JvmField val uiState = LoadingState()
    @JvmField var continuation: CancellableContinuation<Unit>? = null

    class LoadingState { @JvmField val loading = MutableStateFlow(false) }

    /** The database a transaction block runs in (app/ui/LedgerSyncCoroutine.kt variant 4). */
    @JvmField var database: androidx.room.RoomDatabase? = null
    @Suppress("DEPRECATION") fun beginTransaction() = database!!.beginTransaction()
    @Suppress("DEPRECATION") fun setTransactionSuccessful() = database!!.setTransactionSuccessful()
    @Suppress("DEPRECATION") fun endTransaction() = database!!.endTransaction()
}
