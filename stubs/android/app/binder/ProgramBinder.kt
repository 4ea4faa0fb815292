package app.binder

import androidx.sqlite.db.SupportSQLiteProgram

/** The invented package's name of androidx.sqlite's SupportSQLiteProgram; R8 swapped bindDouble's arguments. */
typealias ProgramBinder = SupportSQLiteProgram

fun SupportSQLiteProgram.bindDouble(value: Double, index: Int) = bindDouble(index, value)
