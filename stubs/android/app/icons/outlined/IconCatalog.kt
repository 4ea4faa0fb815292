package app.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stands in for material-icons' private cache field of `Icons.Outlined.ClearAll` (R8 moved it here): app/ledger/ui/ContentLambda.java
 * builds the icon once and keeps it in `clearAllIcon`.
 */
object IconCatalog {
    @JvmField
    var clearAllIcon: ImageVector? = null
}
