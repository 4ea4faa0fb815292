package databaseutil

/** Room's statement column lookup (`getColumnIndexOrThrow`) under the package BoundQueryRunner names: dbutil's object. */
typealias StatementColumns = dbutil.StatementColumns
