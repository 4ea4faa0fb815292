package app.db

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase

/** Runs a block in one database transaction (Room's withTransaction), as app/work/AppStartupCoroutine.kt's cleanup asks. */
object DatabaseTransactions {
    suspend fun withTransaction(database: LedgerDatabase, block: suspend () -> Any?): Any? = database.withTransaction { block() }
}
