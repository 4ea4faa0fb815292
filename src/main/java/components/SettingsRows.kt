package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ledger.theme.onSurfaceColor

/**
 * One tappable settings row: [icon], [title] and, to the right, the current [subtitle] and an
 * [actionLabel] (such as "Change"). A disabled row is dimmed and ignores taps; a [destructive] one is
 * drawn in the error colour.
 */
@Composable
fun SettingsRow(
    icon: ImageVector,
    title: String,
    onTap: () -> Unit,
    subtitle: String? = null,
    actionLabel: String? = null,
    enabled: Boolean = true,
    destructive: Boolean = false,
) {
    val color = if (destructive) MaterialTheme.colorScheme.error else onSurfaceColor()
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onTap)
            .alpha(if (enabled) 1f else 0.5f).padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = color)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = color)
            if (subtitle != null) Text(subtitle, fontSize = 13.sp, color = onSurfaceColor())
        }
        if (actionLabel != null) Text(actionLabel, color = MaterialTheme.colorScheme.primary)
    }
}

/** A settings row whose current [value] (the backup password's On/Off) shows under its [title]. */
@Composable
fun SettingsRow(icon: ImageVector, title: String, onTap: () -> Unit, value: String?, enabled: Boolean) =
    SettingsRow(icon, title, onTap, subtitle = value, enabled = enabled)

/** The hairline between two settings rows. */
@Composable
fun SettingsDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 12.dp))
}
