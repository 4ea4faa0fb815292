package f8

import androidx.sqlite.throwSQLiteException

/** R8's merged statics `f8.f`: `i0(code, message)` is androidx.sqlite's throwSQLiteException (never returns). */
object f {
    @JvmStatic
    fun i0(code: Int, message: String): Nothing = throwSQLiteException(code, message)
}
