package app.ledger.ui.components

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.category.Dimens
import app.category.FilePickers
import app.language.Strings.translate
import app.ledger.theme.surfaceColor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Side padding of the settings screen (Dimens' medium spacing). */
val ScreenPadding: Dp = Dimens.spacingMedium.dp

/** Space between the settings screen's sections (Dimens' small spacing). */
val SectionSpacing: Dp = Dimens.spacingSmall.dp

/**
 * Explains Pay & Track's notification access before the system listener settings open: [onDismiss]
 * closes it, [onContinue] goes on to the settings.
 */
@Composable
fun NotificationAccessDialog(onDismiss: () -> Unit, onContinue: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onContinue) { Text(translate("Continue")) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(translate("Cancel")) } },
        title = { Text(translate("Notification access")) },
        text = {
            Text(translate("Pay & Track reads payment notifications on this phone to record them for your review. Nothing leaves the phone."))
        },
        containerColor = surfaceColor(),
    )
}

/**
 * The settings' "Backup & restore" row: the returned action asks whether to write the full backup to a new file
 * ([onExport] gets the created document, named as "Back up everything" names its file) or to restore one
 * ([onRestore] gets the document FilePickers' picker returns).
 */
@Composable
fun rememberFilePickers(onExport: (Uri) -> Unit, onRestore: (Uri) -> Unit): () -> Unit {
    val export = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { it?.let(onExport) }
    val restore = FilePickers.rememberFilePickers(onRestore) {}
    var choosing by remember { mutableStateOf(false) }
    if (choosing) {
        AlertDialog(
            onDismissRequest = { choosing = false },
            confirmButton = {
                TextButton(onClick = {
                    choosing = false
                    export.launch("RalteZo-backup-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".json")
                }) { Text(translate("Back up everything")) }
            },
            dismissButton = { TextButton(onClick = { choosing = false; restore() }) { Text(translate("Restore backup (JSON)")) } },
            title = { Text(translate("Backup & restore")) },
            containerColor = surfaceColor(),
        )
    }
    return { choosing = true }
}
