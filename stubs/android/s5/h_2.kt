package s5

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Room's statement and connection helpers under R8's names: `h_2.g` getColumnIndexOrThrow, `h_2.i`
 * getTotalChangedRows, `h_2.n` performSuspending (also as a lowered call taking the continuation first), `h_2.a` appendPlaceholders; and SQLiteStatement's members `d` bindLong, `x` bindText, `a0` step, `R` getText.
 */
object h_2 {
    @JvmStatic
    fun g(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun i(connection: Any?): Int = getTotalChangedRows(connection as SQLiteConnection)

    /** `n(db, isReadOnly, inTransaction, block)`: Room's DBUtil.performSuspending (runs [block] on a pooled connection). */
    @JvmStatic
    suspend fun <R> n(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun n(continuation: kotlin.coroutines.Continuation<*>, db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?): Any? =
        coroutines.callSuspend(continuation) { androidx.room.util.performSuspending(db, isReadOnly, inTransaction) { block(it) } }

    @JvmStatic
    fun a(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}

fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.x(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.a0(): Boolean = step()

fun SQLiteStatement.R(index: Int): String = getText(index)
