package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/** Invented names of material-icons getters (app/ledger/ui/FormLabelContent2.java): `search()` Icons.Filled.Search, `settings()` Icons.Filled.Settings. */
object IconCatalog {
    @JvmStatic fun search(): ImageVector = Icons.Filled.Search
    @JvmStatic fun settings(): ImageVector = Icons.Filled.Settings
    /** `searchIcon()`: the same Icons.Filled.Search (app/category/ComposeContentLambda.kt kind 20). */
    @JvmStatic fun searchIcon(): ImageVector = Icons.Filled.Search
}
