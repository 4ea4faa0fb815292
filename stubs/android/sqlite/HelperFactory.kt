package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Invented names of sqlite's SupportSQLiteOpenHelper and its Factory (androidx/activity/compose/c_2.kt). */
typealias HelperFactory = SupportSQLiteOpenHelper.Factory
typealias OpenHelper = SupportSQLiteOpenHelper
