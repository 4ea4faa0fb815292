package qe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.Key
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.work.Data
import androidx.savedstate.read

/**
 * Bridge for R8's merged icon getters: `v()` is the drop-down arrow of a picker row (material-icons
 * `Icons.Filled.ArrowDropDown`; the icon is read from its use, the unit picker's "Choose unit").
 */
object b_2 {
    /** `y()`: the material-icons `Icons.Outlined.Key` getter (the auto-backup group's password row). */
    @JvmStatic
    fun y(): ImageVector = Icons.Outlined.Key

    /** `Q(data)`: WorkManager's `Data.toByteArrayInternalV1` (a workspec row's output column). */
    @JvmStatic
    fun Q(data: Data): ByteArray = Data.toByteArrayInternalV1(data)

    @JvmStatic
    fun v(): ImageVector = Icons.Filled.ArrowDropDown

    /** WorkManager's `Data.fromByteArray` (a workspec row's input/output). */
    @JvmStatic
    fun q(bytes: ByteArray): Data = Data.fromByteArray(bytes)
    /** `C()`: the material-icons `Icons.Outlined.VisibilityOff` getter (the Hide amounts toggle). */
    @JvmStatic
    fun C(): ImageVector = Icons.Outlined.VisibilityOff

    /**
     * Inlined icon getters of ComposeContentLambda's reminder switches (no path data here), material's icons standing
     * in: `t()` "Payment dates and last dates" (Event), `s()` "Weekly summary" and the drawer's Accounts entry (DateRange).
     */
    @JvmStatic
    fun t(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Event

    @JvmStatic
    fun s(): ImageVector = androidx.compose.material.icons.Icons.Outlined.DateRange

    /** `z(key, state)` / `A(key, state)`: savedstate's SavedStateReader.getSavedState / getSavedStateList. */
    @JvmStatic
    fun z(key: String, state: android.os.Bundle): android.os.Bundle = state.read { getSavedState(key) }

    @JvmStatic
    fun A(key: String, state: android.os.Bundle): List<android.os.Bundle> = state.read { getSavedStateList(key) }
}
