/*
 * Draws five settings rows for automatic backup, separated by dividers, from shared state: the
 * session state supplies the saved folder and passphrase, and isBackingUp supplies the running
 * flag. Each row's click handler is built inside remember, so the same handler object is kept
 * across recompositions until its keys change. While isBackingUp is true, the first four rows are
 * disabled and the first row's label switches to the saving text. The turn-off row gets no enabled
 * flag and is marked destructive.
 */
package app.ledger.ui

import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.PowerSettingsNew
import androidx.compose.material.icons.outlined.Restore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltezo.app.security.VaultSessionState
import components.ClickAction
import components.IndexedAction
import components.SettingsDivider
import components.SettingsRow
import localization.tr
import app.ledger.actions.MainViewModel

/**
 * Content of the auto-backup settings group: back up now, backup folder,
 * password, restore and turning auto-backup off.
 */
class AutoBackupSettingsGroup(
    val viewModel: MainViewModel,
    val folderPickerLauncher: ManagedActivityResultLauncher<*, *>,
    val sessionState: MutableState<VaultSessionState>,
    val passwordAction: MutableState<Any>,
    val turnOffAction: MutableState<Any>,
    val isBackingUp: MutableState<Boolean>,
    val folderState: MutableState<Any>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The label and enabled flag are read from isBackingUp on every recomposition, so the row
        // updates as soon as the flag flips.
        val backupLabel = if (isBackingUp.value) tr("Saving…") else tr("Back up now")
        val enabled = !isBackingUp.value
        SettingsRow(
            cd.d_2.s(),
            backupLabel,
            remember(viewModel) { BackupAction(viewModel, 1) },
            enabled = enabled,
        )
        SettingsDivider()

        val folderSet = tr("Folder")
        val savedFolder = sessionState.value.autoBackupFolder
        // Shows the document id of the picked tree without its volume prefix.
        val folderName = try {
            // getTreeDocumentId throws for a string that is not a document-tree URI, and the !!
            // throws on a null id; the catch turns both cases into the raw saved string. For
            // example, id "primary:Backups/Ledger" gives "Backups/Ledger", and an id with no colon
            // is kept whole because substringAfter falls back to its second argument. An id ending
            // in the colon leaves a blank name, so the whole id is shown.
            val docId = DocumentsContract.getTreeDocumentId(Uri.parse(savedFolder))!!
            val name = docId.substringAfter(':', docId)
            if (!name.isBlank()) name else docId
        } catch (_: Throwable) {
            savedFolder
        }
        val changeLabel = tr("Change")
        val folderEnabled = !isBackingUp.value
        SettingsRow(
            Icons.Outlined.Folder,
            folderSet,
            remember(folderPickerLauncher, viewModel, sessionState) {
                // The handler receives the session state, the folder state, the picker launcher
                // and the view model, and is rebuilt only when the launcher, view model or session
                // state changes.
                ClickAction(sessionState, folderState, folderPickerLauncher, viewModel)
            },
            folderName,
            changeLabel,
            folderEnabled,
        )
        SettingsDivider()

        val backupPw = tr("Password")
        // The row only reports whether a passphrase is stored: any non-empty passphrase shows On
        // and an empty one shows Off.
        val passwordStatus = if (sessionState.value.autoBackupPassphrase.isEmpty()) tr("Off") else tr("On")
        val passwordEnabled = !isBackingUp.value
        SettingsRow(
            qe.b_2.y(),
            backupPw,
            remember(passwordAction) { DialogAction(3, passwordAction) },
            value = passwordStatus,
            enabled = passwordEnabled,
        )
        SettingsDivider()

        val backupRestoreLabel = tr("Restore from this folder")
        val restoreEnabled = !isBackingUp.value
        // Built like the first row but with 0 instead of 1, so the two BackupAction instances
        // differ only in that number.
        SettingsRow(
            Icons.Outlined.Restore,
            backupRestoreLabel,
            remember(viewModel) { BackupAction(viewModel, 0) },
            enabled = restoreEnabled,
        )
        SettingsDivider()

        val passwordTurnOffLabel = tr("Turn off")
        // Here the IndexedAction carries 27 and the turn-off state, and is rebuilt only when that
        // state object changes.
        SettingsRow(
            Icons.Outlined.PowerSettingsNew,
            passwordTurnOffLabel,
            remember(turnOffAction) { IndexedAction(27, turnOffAction) },
            destructive = true,
        )
    }
}
