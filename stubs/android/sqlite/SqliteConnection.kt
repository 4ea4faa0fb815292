package sqlite

/** The invented name the data-layer hubs give androidx.sqlite's connection. */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
