package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons, by the names the screens use. */
object AppIcons {
    /** The app mark shown on the profile setup screen: a wallet. */
    val Logo: ImageVector get() = Icons.Outlined.AccountBalanceWallet

    /** The category chooser's drop-down icon (app/category/ContentLambda5.kt kind 0). */
    @JvmStatic fun chooserIcon(): ImageVector = Icons.Filled.ArrowDropDown
}
