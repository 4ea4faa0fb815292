package app.db

import androidx.room.withTransaction
import com.raltezo.app.data.local.LedgerDatabase

/** Runs [block] in one transaction of [database] (Room's withTransaction), as app/voice/SmartPasteParser.kt calls it. */
suspend fun withTransaction(database: LedgerDatabase, block: suspend () -> Any?): Any? = database.withTransaction { block() }
