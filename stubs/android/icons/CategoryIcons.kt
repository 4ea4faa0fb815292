package icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Add

// Under the invented package names of app/category/ContentLambda2.kt.
object CategoryIcons {
    @JvmStatic fun addIcon(): ImageVector = Icons.Filled.Add
}
