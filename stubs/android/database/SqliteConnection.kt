package database

/** androidx.sqlite's connection and prepared statement under the invented names of app/ledger/model/BoundQueryRunner.kt. */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
typealias Statement = androidx.sqlite.SQLiteStatement
