/*
 * Builds the automatic-backup settings screen and its dialogs. backupScreen reads the session and
 * restore-in-progress flows and keeps dialog visibility and a pending password in saveable state.
 * It shows a first-time folder setup card when no backup folder is stored, and otherwise the
 * folder status and the backup options. Choosing a folder goes through the password prompt: the
 * entered password is parked in folderState, the system folder picker is launched, and the
 * picker's result callback hands the chosen tree URI and that password to the view model. The
 * other dialogs edit the passphrase and confirm a restore.
 */
package app.ledger.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ledger.actions.MainViewModel
import app.category.BackupFolderStatus
import app.category.CancelButton
import app.category.CleanCard
import app.category.CloseDialogButton
import app.category.Dimens
import app.category.ScreenHeader
import app.category.SettingsSection
import app.category.StateResetAction
import app.language.Strings
import app.theme.AppTheme

internal object BackupSettings {
    @JvmStatic
    @Composable
    fun backupScreen(vm: MainViewModel, onBack: () -> Unit) {
        // Both flows are collected as State, so the screen recomposes whenever the session or the
        // restore flag changes. The State objects themselves are handed to children, so they
        // always read the latest value.
        val sessionState = vm.sessionFlow.collectAsState()
        val restoreInProgress = vm.restoreInProgressFlow.collectAsState()
        // Dialog flags use rememberSaveable, so a dialog that was open stays open after the
        // activity is recreated.
        val showPasswordPrompt = rememberSaveable { mutableStateOf(false) }
        val showPasswordEntry = rememberSaveable { mutableStateOf(false) }
        val showRestorePrompt = rememberSaveable { mutableStateOf(false) }
        // Holds the password chosen before the folder picker opens, and is read back in the picker
        // callback. It is saveable because the picker runs as a separate activity, and this screen
        // may be recreated before its result arrives.
        val folderState = rememberSaveable { mutableStateOf<String>("") }
        val tree = ActivityResultContracts.OpenDocumentTree()
        // OpenDocumentTree returns null when the user backs out of the picker. That null is
        // forwarded to setAutoBackupFolder as is, together with the pending password.
        val launcher =
            rememberLauncherForActivityResult(tree) { uri ->
                vm.setAutoBackupFolder(uri, folderState.value)
            }
        // isBlank treats an empty or whitespace-only stored folder as unset, which switches the
        // layout to the setup card.
        val noFolder = sessionState.value.autoBackupFolder.isBlank()
        // verticalScroll comes before the padding modifiers, so the padding belongs to the
        // scrolled content and moves with it.
        Column(
            Modifier
                .fillMaxSize()
                .background(AppTheme.background())
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
                .padding(top = 8.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
        ) {
            ScreenHeader(
                Strings.localize("Automatic backup"),
                onBack,
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                iconDescription = Strings.localize("Back"),
            )
            if (noFolder) {
                CleanCard {
                    BackupFolderSetup(showPasswordPrompt, restoreInProgress)
                }
            } else {
                CleanCard {
                    BackupFolderStatus(sessionState)
                }
                SettingsSection(Strings.localize("Backup")) {
                    BackupOptions(
                        vm, launcher, sessionState, showPasswordEntry, showRestorePrompt, restoreInProgress, folderState,
                    )
                }
            }
            // Shown in both branches, after the setup card or after the backup options.
            CleanCard {
                WhatLeavesPhoneReveal()
            }
        }
        // Submitting closes the prompt first and then starts the folder picker with the entered
        // password. Dismissing only clears the flag.
        if (showPasswordPrompt.value) {
            passwordEntryDialog(
                Strings.localize("Save backups to a folder?"),
                Strings.localize("Your accounts and records will be written to the folder you pick. Without a password, anyone or any app that can open that folder can read them."),
                Strings.localize("Continue without password"),
                Strings.localize("Continue with password"),
                { pwd ->
                    showPasswordPrompt.value = false
                    launchFolderPicker(folderState, launcher, vm, pwd)
                },
                { showPasswordPrompt.value = false },
            )
        }
        // Passphrase editor for an existing folder. The extra "Remove password" label is offered
        // only while a passphrase is stored; otherwise null is passed. Saving writes the
        // passphrase through the view model before the dialog closes.
        if (showPasswordEntry.value) {
            passwordEntryDialog(
                Strings.localize("Backup password"),
                Strings.localize("Write it down. A forgotten password cannot be recovered, and the backup cannot be opened without it."),
                if (sessionState.value.autoBackupPassphrase.length > 0) Strings.localize("Remove password") else null,
                Strings.localize("Save password"),
                { pwd ->
                    vm.setAutoBackupPassphrase(pwd)
                    showPasswordEntry.value = false
                },
                remember(showPasswordEntry) { StateResetAction(29, showPasswordEntry) },
            )
        }
        // Tapping outside clears showRestorePrompt directly; the confirm and close buttons receive
        // the same flag.
        if (showRestorePrompt.value) {
            AlertDialog(
                onDismissRequest = { showRestorePrompt.value = false },
                confirmButton = { RestorePromptConfirm(showRestorePrompt, vm) },
                dismissButton = { CloseDialogButton(showRestorePrompt) },
                title = { RestorePromptTitle() },
                text = { RestorePromptText() },
                containerColor = AppTheme.dialogSurface(),
            )
        }
    }

    /**
     * pickBackupFolder delegates here. The value passed as uri is the password from the prompt
     * dialog. It is stored in folderState before launching, so the launcher callback in
     * backupScreen can pair it with the picked folder.
     */
    private fun launchFolderPicker(
        folderState: MutableState<String>,
        launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
        vm: MainViewModel,
        uri: String,
    ) {
        folderState.value = uri
        // launch(null) opens the tree picker with no starting location. If no activity can handle
        // the request, launch throws, and the user is shown a message instead.
        val result = runCatching { launcher.launch(null) }
        if (result.exceptionOrNull() != null) {
            vm.postMessage(Strings.localize("This phone has no folder chooser"))
        }
    }

    /** [launchFolderPicker] under the name the lowered folder-pick action calls (CategoryNames's BackupSettings). */
    internal fun pickBackupFolder(
        folderState: MutableState<String>, launcher: ManagedActivityResultLauncher<Uri?, Uri?>, vm: MainViewModel, uri: String,
    ) = launchFolderPicker(folderState, launcher, vm, uri)

    /**
     * Shared two-field password dialog. Both fields use plain remember, so they are discarded when
     * the dialog leaves composition, and it reopens empty.
     */
    @Composable
    private fun passwordEntryDialog(
        title: String,
        explanation: String,
        extra: String?,
        confirmLabel: String,
        onSubmit: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val password = remember { mutableStateOf("") }
        val confirm = remember { mutableStateOf("") }
        // Requires at least six characters and identical entries. "abc123" typed twice is valid,
        // while "abc12" twice or "abc123" against "abc124" is not. The check is recomputed on
        // every keystroke and passed to the body.
        val valid = password.value.length >= 6 && password.value == confirm.value
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { CancelButton(onDismiss) },
            title = { Text(title) },
            text = { PasswordDialogBody(explanation, onSubmit, valid, extra, password, confirm, confirmLabel) },
            containerColor = AppTheme.dialogSurface(),
        )
    }

    /**
     * Public single-field password prompt. The typed text lives in input and is given to
     * SubmitPasswordButton along with onSubmit; show is passed through to PasswordInput.
     */
    @JvmStatic
    @Composable
    fun passwordPromptDialog(show: Boolean, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
        val input = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { SubmitPasswordButton(onSubmit, input) },
            dismissButton = { CancelButton(onDismiss) },
            title = { PasswordPromptTitle() },
            text = { PasswordInput(input, show) },
            containerColor = AppTheme.dialogSurface(),
        )
    }

    /**
     * The backup facts panel (restart lambda: app/category/CategoryScreenContent.java variant 2): last export, last
     * import and the folder, with the forgot-password action.
     */
    @JvmStatic
    fun Panel(iv: String, lastExport: String, lastImport: String, rootUri: String, onRegister: (Any?) -> Any?, onForgotPassword: () -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int) =
        app.category.restartGroup(composer, 0x5a1d060e, app.category.CategoryScreenContent(iv, lastExport, lastImport, rootUri, onRegister, onForgotPassword, changed, 2)) {
            // Shows the last export, last import and folder URI as text lines in that order, then
            // a button that invokes onForgotPassword. iv and onRegister reach only the
            // CategoryScreenContent given to restartGroup.
            Column {
                Text(lastExport)
                Text(lastImport)
                Text(rootUri)
                androidx.compose.material3.TextButton({ onForgotPassword() }) { Text(Strings.translate("Forgot password?")) }
            }
        }
}
