package app.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.theme.onSurfaceColor
import app.ledger.theme.surfaceColor
import com.raltezo.app.security.VaultSessionState
import java.text.DateFormat
import java.util.Date

// The cards, headers and dialog buttons the backup screen (BackupSettings) is built of.

/** A rounded card in the palette's surface colour holding [content] in a padded column. */
@Composable
fun CleanCard(padding: Dp = 16.dp, content: @Composable ColumnScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = surfaceColor(),
        contentColor = onSurfaceColor(),
    ) {
        Column(Modifier.padding(padding), content = content)
    }
}

/** A screen's title row: [icon] (the back arrow) runs [onBack]. */
@Composable
fun ScreenHeader(title: String, onBack: () -> Unit, icon: ImageVector, iconDescription: String?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(icon, contentDescription = iconDescription) }
        Text(title, style = MaterialTheme.typography.headlineSmall, color = onSurfaceColor())
    }
}

/** A titled group of settings rows in one card. */
@Composable
fun SettingsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = onSurfaceColor())
        CleanCard(padding = 4.dp, content = content)
    }
}

/** A dialog's Cancel button. */
@Composable
fun CancelButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(Strings.localize("Cancel")) }
}

/** A dialog's Cancel button that closes the dialog [visible] shows. */
@Composable
fun CloseDialogButton(visible: MutableState<Boolean>) {
    TextButton(onClick = { visible.value = false }) { Text(Strings.localize("Cancel")) }
}

/**
 * The chosen backup folder and how its backups stand: the folder's name, when the last backup was
 * written (or none yet) and the last problem, if any.
 */
@Composable
fun BackupFolderStatus(sessionState: State<VaultSessionState>) {
    val state = sessionState.value
    val folderName = state.autoBackupFolderName?.takeIf { it.isNotBlank() } ?: state.autoBackupFolder
    Text(Strings.localize("Backing up to %s", folderName), fontWeight = FontWeight.SemiBold, color = onSurfaceColor())
    Text(
        if (state.autoBackupAtEpochMs > 0L) {
            Strings.localize("Last backup %s", DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(state.autoBackupAtEpochMs)))
        } else {
            Strings.localize("No backup yet")
        },
        fontSize = 13.sp,
        color = onSurfaceColor(),
    )
    if (state.autoBackupError.isNotBlank()) {
        Text(state.autoBackupError, fontSize = 13.sp, color = MaterialTheme.colorScheme.error)
    }
}
