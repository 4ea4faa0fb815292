@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.cursor

/** The invented package's name of androidx.sqlite's FrameworkSQLiteProgram (binds onto an android SQLiteProgram). */
typealias SQLiteQueryBinder = androidx.sqlite.db.framework.FrameworkSQLiteProgram
