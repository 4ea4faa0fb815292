package app.ledger.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.category.AccountButtonContent
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast
import com.raltezo.app.security.VaultSessionState

// The names BackupSettings calls (no first-commit file holds them), each handing on to the first commit's own parts:
// BackupAndFilterContent (mode 0), AutoBackupSettingsGroup, the CardRow labels (11, 12, 14, 15, 16, 17) and AccountButtonContent's button contents (20, 21, 23).

/** The session as BackupSettings and the reminder screen read it and SecurityActions sets it. */
internal val MainViewModel.sessionFlow get() = sessionState

private fun label(kind: Int): @Composable () -> Unit = uncheckedCast(CardRow(kind))

@Composable
internal fun ColumnScope.BackupOptions(
    vm: MainViewModel,
    launcher: ManagedActivityResultLauncher<Uri?, Uri?>,
    sessionState: State<VaultSessionState>,
    passwordAction: MutableState<Boolean>,
    turnOffAction: MutableState<Boolean>,
    isBackingUp: State<Boolean>,
    folderState: MutableState<String>,
) {
    val group = remember(vm, launcher, sessionState, passwordAction, turnOffAction, isBackingUp, folderState) {
        // The group takes its states as the lowered code holds them: collectAsState's states are MutableStates.
        AutoBackupSettingsGroup(vm, launcher, uncheckedCast(sessionState), uncheckedCast(passwordAction), uncheckedCast(turnOffAction),
            uncheckedCast(isBackingUp), uncheckedCast(folderState))
    }
    with(group) { invoke() }
}

/** The set-up card (BackupAndFilterContent, mode 0), which reads the restore flag as a state of its own. */
@Composable
internal fun ColumnScope.BackupFolderSetup(showPasswordPrompt: MutableState<Boolean>, restoreInProgress: State<Boolean>) {
    val busy = remember { mutableStateOf(false) }
    busy.value = restoreInProgress.value
    BackupAndFilterContent(showPasswordPrompt, busy)(this, currentComposer, 0)
}

@Composable
internal fun WhatLeavesPhoneReveal() = AccountButtonContent(20)

/** The "Turn off" confirmation: automatic backup stops and the dialog [visible] closes. */
@Composable
internal fun RestorePromptConfirm(visible: MutableState<Boolean>, vm: MainViewModel) {
    TextButton(onClick = {
        visible.value = false
        vm.disableAutoBackup()
    }) { AccountButtonContent(23) }
}

@Composable
internal fun RestorePromptTitle() = label(15)()

@Composable
internal fun RestorePromptText() = label(16)()

/** The password dialog's body: the two fields (CardRow 17 and 11); [confirmLabel] saves when [valid], [extra] goes on without one. */
@Composable
internal fun PasswordDialogBody(
    explanation: String,
    onSubmit: (String) -> Unit,
    valid: Boolean,
    extra: String?,
    password: MutableState<String>,
    confirm: MutableState<String>,
    confirmLabel: String,
) {
    Column {
        Text(explanation)
        PasswordInput(password, false, label(17))
        PasswordInput(confirm, false, label(11))
        Button(onClick = { onSubmit(password.value) }, enabled = valid) { Text(confirmLabel) }
        if (extra != null) TextButton(onClick = { onSubmit("") }) { Text(extra) }
    }
}

@Composable
internal fun SubmitPasswordButton(onSubmit: (String) -> Unit, input: MutableState<String>) {
    TextButton(onClick = { onSubmit(input.value) }) { AccountButtonContent(21) }
}

@Composable
internal fun PasswordPromptTitle() = label(12)()

@Composable
internal fun PasswordInput(input: MutableState<String>, show: Boolean, label: @Composable () -> Unit = label(14)) {
    OutlinedTextField(
        value = input.value,
        onValueChange = { input.value = it },
        label = label,
        singleLine = true,
        visualTransformation = if (show) VisualTransformation.None else PasswordVisualTransformation(),
    )
}
