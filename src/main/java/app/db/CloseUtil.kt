package app.db

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The share cache folder under the name StatefulAction (pay-me QR share) calls it by. */
typealias CloseUtil = app.share.ShareCache

/** `CloseUtil.shareIcon()`: the material-icons Icons.Filled.Share getter R8 merged here (app/ui/ComposeContentLambda.kt's Share label). */
fun app.share.ShareCache.shareIcon(): ImageVector = Icons.Filled.Share
