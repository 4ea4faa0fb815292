package app.ledger.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.category.Dimens
import app.language.Strings.translate
import app.ledger.theme.surfaceColor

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
