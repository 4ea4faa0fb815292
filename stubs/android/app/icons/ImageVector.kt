package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info

/** R8's invented-package holder of a material-icons getter: `noticeIcon()` Icons.Outlined.Info (the payment-detection notice, app/ui/ComposeContentLambda.kt). */
object ImageVector {
    @JvmStatic
    fun noticeIcon(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Outlined.Info
}
