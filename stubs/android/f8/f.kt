package f8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.sqlite.throwSQLiteException

/**
 * Bridge for R8's merged statics `f8.f`: `n` is a material-icons cache field (the settings' Translate icon, which the
 * caller builds once and stores there), `V()` the `Icons.Outlined.Notifications` getter, `i0(code, message)`
 * androidx.sqlite's throwSQLiteException (never returns).
 */
object f {
    @JvmField
    var n: ImageVector? = null

    /** `j`: the cache field of the Outlined.Download icon that ActionButtonContent builds once. */
    @JvmField
    var j: ImageVector? = null

    @JvmStatic
    fun V(): ImageVector = Icons.Outlined.Notifications
    /** `X()`: the `Icons.Filled.Search` getter (the search field's leading icon in `ui/ZetaTag.java`). */
    @JvmStatic
    fun X(): ImageVector = Icons.Filled.Search

    @JvmStatic
    fun i0(code: Int, message: String): Nothing = throwSQLiteException(code, message)
}
