/*
 * Composable wrappers that forward a card and a screen header to app.category's CleanCard and
 * ScreenHeader, so callers can use them under this package's names.
 */
package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.language.Strings

/** The card and header app/ui/ScreenSlotContent.kt draws: app.category's CleanCard and ScreenHeader. */
@Composable
fun CleanCard(content: @Composable ColumnScope.() -> Unit) = app.category.CleanCard(content = content)

/**
 * By default the header shows a back arrow whose description is the localized "Back", evaluated
 * anew on each call.
 */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit, icon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack, iconDescription: String? = Strings.localize("Back")) =
    app.category.ScreenHeader(title, onBack, icon, iconDescription)
