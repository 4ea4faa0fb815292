package app.db

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The invented-package name of Room's `androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)`
 * (a query run on a pooled connection), as app/voice/ShoppingListSyncJob.kt imports it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
