package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stands in for material-icons-extended's lazily built `Icons.AutoMirrored.Outlined.Backspace` backing field (the
 * extended icon set is not a dependency): FieldLabelContent builds the vector once and keeps it here.
 */
object ImageVectorCache {
    @JvmField
    var cached: ImageVector? = null
}
