package app.ui.common

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.language.Strings

/** The confirm button of the app's dialogs ("Save"), disabled while [enabled] is false. */
@Composable
fun DialogConfirmButton(enabled: Boolean = true, onClick: () -> Unit) {
    TextButton(onClick = onClick, enabled = enabled) { Text(Strings.localize("Save")) }
}

/** The dismiss button of the app's dialogs ("Cancel"). */
@Composable
fun DialogDismissButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(Strings.localize("Cancel")) }
}

/** Asks before turning on automatic capture from payment-app notifications. */
@Composable
fun ConfirmPrompt(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(Strings.localize("Turn on")) } },
        dismissButton = { DialogDismissButton(onDismiss) },
        title = { Text(Strings.localize("Track payments automatically?")) },
        text = { Text(Strings.localize("RalteZo reads payment notifications to record them. Allow notification access in the next screen.")) },
    )
}

/**
 * An action that opens the system document picker; the picked document goes to [onPicked], a
 * failure to start the picker to [onError].
 */
@Composable
fun rememberFilePicker(onPicked: (Uri) -> Unit, onError: (Throwable) -> Unit): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) onPicked(uri) }
    return { runCatching { launcher.launch(arrayOf("*/*")) }.onFailure(onError) }
}
