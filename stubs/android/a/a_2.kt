package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.room.PooledConnection
import androidx.room.execSQL

/** Bridge for R8's merged statics: `s()` is the material-icons `Icons.Filled.Add` getter (the floating button's icon). */
object a_2 {
    /** `j(pairs)`: core's `bundleOf(pairs)` (a saved-state bundle, androidx/activity/result/DispatchingCallable.kt kind 22). */
    @JvmStatic
    fun j(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Add

    /** `r(connection, sql)`: Room's execSQL on a pooled connection (app/ui/SuspendTask.kt kind 18's checkpoint and VACUUM). */
    @JvmStatic
    suspend fun r(connection: PooledConnection, sql: String) = connection.execSQL(sql)
}
