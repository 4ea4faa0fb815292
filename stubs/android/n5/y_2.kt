@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n5

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.visibleItemsAverageSize

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bridge for R8's merged statics `n5.y_2`: `q()` is an inlined material-icons getter whose path data is not in this
 * repository; the cloud-sync rows of `app/ledger/ui/SettingsContent.kt` take material's `Icons.Outlined.Sync` for it.
 */
object y_2 {
    @JvmStatic
    fun q(): ImageVector = Icons.Outlined.Sync

    /**
     * Inlined icon getters of ComposeContentLambda (no path data here), material's icons standing in: `u()` the
     * "Budget alerts" row and the drawer's Budgets & Goals entry (AccountBalanceWallet), `p()` the "Bank statement" header (Description).
     */
    @JvmStatic
    fun u(): ImageVector = androidx.compose.material.icons.Icons.Outlined.AccountBalanceWallet

    @JvmStatic
    fun p(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Description

    /** `w()`: the icon beside ActionButtonContent's "Share" label, material's `Icons.Outlined.Share`. */
    @JvmStatic
    fun w(): ImageVector = Icons.Outlined.Share

    /** `A`: the lazily built `Icons.Outlined.UnfoldMore` cache field (AppBarContent's expand icon). */
    @JvmField
    var A: ImageVector? = null

    /** `K(info)`: foundation's internal LazyListLayoutInfo.visibleItemsAverageSize (LazyLayoutInfo's items per viewport). */
    @JvmStatic
    fun K(info: LazyListLayoutInfo): Int = info.visibleItemsAverageSize()
}
