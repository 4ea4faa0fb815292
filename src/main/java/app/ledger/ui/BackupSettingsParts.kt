package app.ledger.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.theme.onSurfaceColor
import com.raltezo.app.security.VaultSessionState

// The parts of the backup screen (BackupSettings) beside its cards.

/** The rows of a chosen folder: AutoBackupSettingsGroup (back up now, folder, password, restore, turn off). */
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
        AutoBackupSettingsGroup(vm, launcher, sessionState, passwordAction, turnOffAction, isBackingUp, folderState)
    }
    with(group) { invoke() }
}

/** "What leaves the phone?": a tap shows that the backup goes only to the folder the user picks. */
@Composable
internal fun WhatLeavesPhoneReveal() {
    val open = remember { mutableStateOf(false) }
    TextButton(onClick = { open.value = !open.value }) { Text(Strings.translate("What leaves the phone?")) }
    if (open.value) {
        Text(
            Strings.translate("Nothing is sent anywhere. The backup is written only to the folder you choose; with a password it is encrypted first."),
            fontSize = 13.sp,
            color = onSurfaceColor(),
        )
    }
}

/** The "Turn off" confirmation's button: automatic backup stops and the dialog [visible] closes. */
@Composable
internal fun RestorePromptConfirm(visible: MutableState<Boolean>, vm: MainViewModel) {
    TextButton(onClick = {
        visible.value = false
        vm.disableAutoBackup()
    }) { Text(Strings.translate("Turn off")) }
}

@Composable
internal fun RestorePromptTitle() {
    Text(Strings.translate("Turn off automatic backup?"))
}

@Composable
internal fun RestorePromptText() {
    Text(Strings.translate("The backups already in the folder stay there."))
}

/**
 * The password dialog's body: [explanation], the password typed twice and the buttons; [confirmLabel]
 * saves when [valid], [extra] (when given) goes on without a password.
 */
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
    androidx.compose.foundation.layout.Column {
        Text(explanation, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        PasswordField(password, Strings.translate("Password"))
        PasswordField(confirm, Strings.translate("Repeat password"))
        Button(onClick = { onSubmit(password.value) }, enabled = valid) { Text(confirmLabel) }
        if (extra != null) TextButton(onClick = { onSubmit("") }) { Text(extra) }
    }
}

@Composable
private fun PasswordField(value: MutableState<String>, label: String) {
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    )
}

/** The password prompt's confirm button: hands the typed password on. */
@Composable
internal fun SubmitPasswordButton(onSubmit: (String) -> Unit, input: MutableState<String>) {
    TextButton(onClick = { onSubmit(input.value) }) { Text(Strings.translate("Open")) }
}

@Composable
internal fun PasswordPromptTitle() {
    Text(Strings.translate("Backup password"))
}

/** The password prompt's field; [show] shows the typed text instead of dots. */
@Composable
internal fun PasswordInput(input: MutableState<String>, show: Boolean) {
    OutlinedTextField(
        value = input.value,
        onValueChange = { input.value = it },
        label = { Text(Strings.translate("Password")) },
        singleLine = true,
        visualTransformation = if (show) VisualTransformation.None else PasswordVisualTransformation(),
    )
}
