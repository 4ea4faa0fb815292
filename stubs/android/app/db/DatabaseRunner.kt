/*
 * Passes every argument unchanged to Room's performBlocking and returns its result.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** R8's name for Room's DBUtil.performBlocking (app/ui/StateActionLambda.kt kind 18). */
object DatabaseRunner {
    @JvmStatic
    fun <R> perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performBlocking(db, readOnly, inTransaction, block)
}
