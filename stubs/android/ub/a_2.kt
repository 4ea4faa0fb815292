package ub

import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.FileUpload
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.Translate

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.withTransaction

/** Bridge for R8's merged statics: `b` is the lazily built `Icons.Outlined.AccountTree` cache field. */
object a_2 {
    /** `N(database, block)`: Room's withTransaction (app/ui/SuspendTask.kt kind 11's category delete, logChecklistExpense's conversion, splitBill's recording). */
    @JvmStatic
    suspend fun <T> N(database: androidx.room.RoomDatabase, block: suspend () -> T): T =
        database.withTransaction { block() }

    /** `k(database, block, continuation)`: withTransaction as a lowered call (app/sync/PendingSyncAdapter.kt kinds 7, 8). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(database: androidx.room.RoomDatabase, block: (Any?) -> Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
        coroutines.callSuspend(continuation) { database.withTransaction { (block as suspend () -> Any?)() } }

    @JvmField
    var b: ImageVector? = null

    /** `w()`: the material-icons `Icons.Outlined.Visibility` getter (the Show amounts toggle). */
    @JvmStatic
    fun w(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Visibility

    /**
     * `q()`: an inlined icon getter whose path data is not in this repository (the "Detected payments" row, the
     * "Extract & Save" button and the drawer's Smart paste entry); material-icons-core's `Icons.Outlined.CheckCircle` stands in for it.
     */
    @JvmStatic
    fun q(): ImageVector = androidx.compose.material.icons.Icons.Outlined.CheckCircle

    /** `o()`: an inlined icon getter (the "How should we talk?" row); material's `Icons.Outlined.Translate` stands in. */
    @JvmStatic
    fun o(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Translate

    /** `r()`: an inlined icon getter whose path data is not in this repository (the Import row); `Icons.Outlined.FileUpload` stands in. */
    @JvmStatic
    fun r(): ImageVector = androidx.compose.material.icons.Icons.Outlined.FileUpload

    /** `I(value)`: Compose's fastRoundToInt (Math.round). */
    @JvmStatic
    fun I(value: Float): Int = Math.round(value)

    /** `x(key)`: savedstate's key-not-found error. */
    @JvmStatic
    fun x(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
