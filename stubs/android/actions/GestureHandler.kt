// Stands in for: a gesture block (`suspend AwaitPointerEventScope.() -> Unit`) and Room's clearing of tables on a
// writer connection (`ConnectionTask` kind 18: one DELETE a table), as app/background/tasks/BackgroundTaskContinuation.kt
// (bodies 3 and 15) names them.
package actions

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.execSQL

typealias GestureHandler = suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> Unit

class ConnectionTask(
    private val database: RoomDatabase,
    private val tables: Array<String>?,
    continuation: Any?,
    private val kind: Int,
) : suspend (Transactor) -> Unit {
    override suspend fun invoke(transactor: Transactor) {
        for (table in tables.orEmpty()) transactor.execSQL("DELETE FROM `$table`")
    }
}
