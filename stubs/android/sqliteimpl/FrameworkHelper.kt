@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package sqliteimpl

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

/** Invented name of sqlite-framework's FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery). */
fun FrameworkHelper(context: Context, name: String, callback: Any, noBackup: Boolean, allowDataLoss: Boolean): SupportSQLiteOpenHelper =
    FrameworkSQLiteOpenHelper(context, name, callback as SupportSQLiteOpenHelper.Callback, noBackup, allowDataLoss)
