package app.category

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.language.Strings

/** The category form's dismiss label and clear icon (app/category/ComposeContentLambda.kt kinds 0 and 1). */
object CategorySlots {
    @JvmField val buttonContent = Card.cancelLabel
    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Clear, Strings.translate("Clear")) }
}
