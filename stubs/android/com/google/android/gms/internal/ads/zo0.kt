package com.google.android.gms.internal.ads

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** R8 put sqlite's SupportSQLiteOpenHelper.Configuration under this name: `s` its name, `t` its callback. */
typealias zo0 = SupportSQLiteOpenHelper.Configuration

val zo0.s: String? get() = name
val zo0.t: SupportSQLiteOpenHelper.Callback get() = callback
