package catalog

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search

// Under the invented package names of app/category/ContentLambda2.kt.
/** The category search field's leading icon and the notes field's trailing icon. */
object IconCatalog {
    @JvmStatic fun leadingIcon(): ImageVector = Icons.Filled.Search
    @JvmStatic fun trailingIcon(): ImageVector = Icons.Filled.Edit
}
