/*
 * Draws the app's basic card: a full-width Material surface with rounded corners, the theme's
 * surface colour and a 1 dp outline in the theme's outline colour. Inside is a column that pads
 * its children by 16 dp and spaces them 10 dp apart.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The app's plain card: a full-width rounded surface with a thin outline around a padded column of [content]. */
@Composable
fun CleanCard(cornerRadius: Dp = 16.dp, content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        color = AppTheme.surface,
        border = BorderStroke(1.dp, AppTheme.outline),
    ) {
        // The content lambda runs in this ColumnScope, so callers can use weight and align inside
        // the card.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
    }
}
