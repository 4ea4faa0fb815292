package app.sqlite

/** androidx.sqlite's connection under the invented name app/ui/ActionLambda.kt (cases 5-28) gives it. */
typealias SqliteConnection = androidx.sqlite.SQLiteConnection
