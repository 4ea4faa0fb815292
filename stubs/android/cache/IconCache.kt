// Stands in for R8's name (cache.IconCache.runInTransaction) of Room's withTransaction
// (androidx.room.RoomDatabaseKt.withTransaction): runs the block in one database transaction.
package cache

import androidx.room.RoomDatabase
import androidx.room.withTransaction

object IconCache {
    @JvmStatic
    suspend fun runInTransaction(database: RoomDatabase, block: suspend () -> Any?): Any? = database.withTransaction { block() }
}
