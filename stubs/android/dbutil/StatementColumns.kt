package dbutil

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Room's statement column lookup (`SQLiteStatementUtil.getColumnIndexOrThrow`) under the name the hubs call. */
object StatementColumns {
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
