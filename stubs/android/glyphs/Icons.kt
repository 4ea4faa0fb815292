package glyphs

import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

// Under the invented package names of app/category/ContentLambda2.kt.
object Icons {
    @JvmStatic fun closeIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Close
}
