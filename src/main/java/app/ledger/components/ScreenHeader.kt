package app.ledger.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.theme.textPrimary

/** The side padding of the screens' content. */
val ScreenHorizontalPadding = 16.dp

/**
 * A screen's top row: the menu button that calls [onBack] (left out when it is null), the title and the screen's
 * [actions] at the end.
 */
@Composable
fun ScreenHeader(
    title: String,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (onBack != null) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.Menu, Strings.get("Menu")) }
        }
        Text(title, Modifier.weight(1f), color = textPrimary(), fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        actions()
    }
}
