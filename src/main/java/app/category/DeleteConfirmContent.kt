@file:JvmName("ForecastEntry")
@file:JvmMultifileClass

package app.category

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.language.Strings

// ForecastEntry composables whose first-commit restart lambda is ActionButtonLambda, lowered.

/**
 * The delete confirmation for [pending]: its title and message, the confirm button (ActionButtonLambda's sheet button:
 * [onDismiss], then the delete) and "Cancel" ([onDismiss]).
 */
fun content(pending: PendingDelete, onDismiss: Function0<*>, composer: Composer, changed: Int) =
    restartGroup(composer, 0x5a1d0301, ActionButtonLambda(pending, onDismiss, changed, 0)) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { ActionButtonLambda(onDismiss, pending).invoke(currentComposer, 0) },
            dismissButton = { TextButton({ onDismiss() }) { Text(Strings.tr("Cancel")) } },
            title = { Text(pending.title) },
            text = { Text(pending.message) },
        )
    }
