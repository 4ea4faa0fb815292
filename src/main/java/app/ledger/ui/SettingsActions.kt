/*
 * Builds the callbacks that settings dialogs and system pickers invoke with their result. Each one
 * closes over the AppViewModel and a Compose state that shows a dialog or holds a pending request.
 * Most vault changes go through vaultStore.update, and the returned VaultSessionState is written
 * to viewModel.vaultState so the UI sees it. Preference changes go through updatePreferences. Slow
 * work is launched in viewModelScope so it continues after the dialog closes.
 */
package app.ledger.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.finance.AccountTypes
import app.finance.DisplayOption
import app.language.Strings
import app.viewmodel.AppViewModel
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The dialog closes on every path. A missing name only posts a message. A currency that is not
 * exactly three characters after trimming and uppercasing (" usd " becomes "USD") saves nothing
 * and posts no message.
 */
internal fun saveAccountAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (AccountForm) -> Unit = { form ->
    val type = AccountTypes.normalize(form.type)
    val isCash = type == "CASH"
    val trimmedName = form.name.trim()
    // A cash account may be saved without a name
    val name = if (isCash && trimmedName.isBlank()) "Cash Wallet" else trimmedName
    if (name.isBlank()) {
        viewModel.messages.value = Strings.localize("Account name required")
    } else {
        val currency = form.currency.trim().uppercase(Locale.ROOT)
        if (currency.length == 3) {
            // For types without last four digits an empty string is stored.
            val lastFour = if (AccountTypes.usesLastFour(type)) {
                // Keeps digits only and takes the last four, so "12-34 56" becomes "3456".
                form.lastFour.filter { it.isDigit() }.takeLast(4)
            } else {
                ""
            }
            val balance = AccountTypes.signedBalance(form.balance, type)
            // A negative credit limit is stored as 0, and types without a credit limit always get
            // 0.
            val creditLimit = if (AccountTypes.hasCreditLimit(type)) form.creditLimit.coerceAtLeast(0L) else 0L
            viewModel.viewModelScope.launch {
                viewModel.insertAccount(
                    form.institution,
                    name,
                    type,
                    currency,
                    balance,
                    lastFour,
                    creditLimit,
                    form.isActive
                )
            }
        }
    }
    showDialog.value = false
}

/**
 * The pending format is cleared before the uri is checked, so a cancelled picker (null uri) also
 * drops the request. The export runs on the IO dispatcher.
 */
internal fun exportDestinationAction(
    viewModel: AppViewModel,
    pendingExport: MutableState<String?>
): (Uri?) -> Unit = { uri ->
    val format = pendingExport.value
    pendingExport.value = null
    if (uri != null && format != null) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.exportTo(uri, format)
        }
    }
}

internal fun restoreSourceAction(
    viewModel: AppViewModel,
    passphrase: MutableState<String>
): (Uri?) -> Unit = { uri ->
    if (uri != null) {
        // The passphrase is copied before the coroutine starts because the state is cleared right
        // after launch. It is cleared even when no file was picked.
        val value = passphrase.value
        viewModel.viewModelScope.launch {
            viewModel.restoreBackup(uri, value)
        }
    }
    passphrase.value = ""
}

/**
 * The dialog closes first. Without a backup folder the password is discarded and no backup runs.
 */
internal fun backupPasswordAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (String) -> Unit = { password ->
    showDialog.value = false
    // Only meaningful once a folder for automatic backups has been picked
    if (viewModel.vaultState.value.autoBackupFolder.isNotBlank()) {
        viewModel.vaultState.value = viewModel.vaultStore.update { it.copy(autoBackupPassword = password) }
        viewModel.viewModelScope.launch {
            viewModel.runAutoBackup()
        }
    }
}

/**
 * The pending entry is cleared at once, before applyEntry has run.
 */
internal fun textEntryAction(
    viewModel: AppViewModel,
    pendingEntry: MutableState<String?>
): (String) -> Unit = { value ->
    viewModel.viewModelScope.launch {
        viewModel.applyEntry(value)
    }
    pendingEntry.value = null
}

internal fun reminderTimeAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (Pair<Int, Int>) -> Unit = { (hour, minute) ->
    viewModel.updatePreferences { it.copy(reminderHour = hour, reminderMinute = minute) }
    showDialog.value = false
}

/**
 * The counter goes up on every permission result, whether or not it was granted.
 */
internal fun notificationPermissionAction(
    viewModel: AppViewModel,
    permissionRequests: MutableState<Int>
): (Boolean) -> Unit = { granted ->
    permissionRequests.value = permissionRequests.value + 1
    if (granted) {
        viewModel.updatePreferences { it.copy(notificationsEnabled = true) }
    } else {
        viewModel.showMessage(Strings.localize("Notifications stay off until you allow them"))
    }
}

internal fun displayOptionAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (DisplayOption) -> Unit = { chosen ->
    viewModel.updatePreferences { it.copy(displayOption = chosen) }
    showDialog.value = false
}

/**
 * The folder passes through cd.l_2.O before it is stored.
 */
internal fun backupFolderAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (String) -> Unit = { folder ->
    val normalized = cd.l_2.O(folder)
    val state: VaultSessionState = viewModel.vaultStore.update { it.copy(autoBackupFolder = normalized) }
    viewModel.vaultState.value = state
    showDialog.value = false
}

/**
 * Turning the lock on only opens the setup flow and stores nothing here. Turning it off updates
 * the store, mirrors the state, unlocks the current session and posts a message.
 */
internal fun appLockToggleAction(
    viewModel: AppViewModel,
    showSetup: MutableState<Boolean>
): (Boolean) -> Unit = { enabled ->
    if (enabled) {
        showSetup.value = true
    } else {
        val state: VaultSessionState = viewModel.vaultStore.update { it.copy(appLockEnabled = false) }
        viewModel.vaultState.value = state
        viewModel.appLocked.value = false
        viewModel.messages.value = Strings.localize("App Lock disabled")
    }
}

internal fun autoLockTimeoutAction(
    viewModel: AppViewModel,
    showDialog: MutableState<Boolean>
): (Int) -> Unit = { minutes ->
    val state: VaultSessionState = viewModel.vaultStore.update { it.copy(autoLockMinutes = minutes) }
    viewModel.vaultState.value = state
    showDialog.value = false
}
