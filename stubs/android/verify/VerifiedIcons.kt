package verify

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.CheckCircle

// Under the invented package names of app/category/ContentLambda2.kt.
/** The verified-download row's badge. */
object VerifiedIcons {
    @JvmStatic fun badge(): ImageVector = Icons.Filled.CheckCircle
}
