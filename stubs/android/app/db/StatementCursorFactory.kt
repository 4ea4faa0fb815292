package app.db

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Stands in for R8's capture holder of androidx.sqlite's FrameworkSQLiteDatabase.query cursor factory: the query
 * whose arguments app.lazy.MultiLambda kind 2 binds before it builds the cursor.
 */
class StatementCursorFactory(@JvmField val statement: SupportSQLiteQuery)
