package app.db.statement

import androidx.sqlite.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/** R8's `app.db.statement.a_2`: androidx.sqlite's SupportSQLiteConnection; its `p` is the wrapped database (`db`). */
typealias a_2 = SupportSQLiteConnection

val SupportSQLiteConnection.p: SupportSQLiteDatabase get() = db
