package w5

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** androidx.sqlite's SQLiteConnection under R8's name, its `f0(sql)` = prepare. */
typealias a_2 = SQLiteConnection

fun SQLiteConnection.f0(sql: String): SQLiteStatement = prepare(sql)
