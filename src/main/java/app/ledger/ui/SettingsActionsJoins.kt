package app.ledger.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.finance.FinanceUtils
import app.ledger.actions.MainViewModel
import app.ledger.actions.copy as copyFlags
import app.ledger.model.AccountEntity
import com.raltezo.app.data.sync.createSnapshot
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch
import app.ledger.actions.app
import app.ledger.actions.syncRepository
import app.ledger.actions.restoreBackup
import app.ledger.actions.database

// The view model's and the vault's names as SettingsActions.kt calls them (messages: ComposeLambdaNames.kt), joined to MainViewModel's members and
// VaultSessionState's fields.
internal val MainViewModel.vaultState get() = sessionState
internal val MainViewModel.vaultStore get() = sessionManager
internal val MainViewModel.appLocked get() = appLockEnabledState
internal fun MainViewModel.showMessage(message: String) = postMessage(message)
internal suspend fun MainViewModel.runAutoBackup() = runBackupNow()
internal fun MainViewModel.applyEntry(value: String) = updateUserName(value)
internal fun MainViewModel.updatePreferences(transform: (VaultSessionState) -> VaultSessionState) {
    sessionState.value = sessionManager.update(transform)
}
internal fun VaultSessionState.copy(autoBackupPassword: String) = copy(autoBackupPassphrase = autoBackupPassword)
internal fun VaultSessionState.copy(notificationsEnabled: Boolean) = copyFlags(notificationsEnabled = notificationsEnabled)
internal fun VaultSessionState.copy(autoLockMinutes: Int) = copy(autoLockSeconds = autoLockMinutes * 60)

/** The account form's new account, stored as [MainViewModel.addAccount] stores one. */
internal fun MainViewModel.insertAccount(
    institution: String, name: String, type: String, currency: String, balance: Long, lastFour: String, creditLimit: Long, isActive: Boolean,
) {
    val now = System.currentTimeMillis()
    addAccount(AccountEntity(UUID.randomUUID().toString(), name, institution, type, currency, balance, lastFour, creditLimit,
        createdAtEpochMs = now, updatedAtEpochMs = now, openingBalanceMinor = balance, excludeFromStats = !isActive))
}

/** The picked backup file opened with [passphrase] and restored as the backup screen's restore does. */
internal suspend fun MainViewModel.restoreBackup(uri: Uri, passphrase: String) {
    val bytes = runCatching { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }.getOrElse { return reportFailure(it) }
    restoreBackup(syncRepository.decryptBackup(bytes, passphrase), null)
}

/** Writes the export of [format] ("json": the full backup; otherwise the transactions' spreadsheet) to [uri]. */
internal suspend fun MainViewModel.exportTo(uri: Uri, format: String) {
    val dates = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    saveCsv(uri, if (format.equals("json", true)) syncRepository.createSnapshot().json else buildString {
        append("Date,Type,Amount,Currency,Merchant,Note\n")
        for (t in database.ledgerDao().getAll()) {
            append(listOf(dates.format(Date(t.occurredAtEpochMs)), t.txType, FinanceUtils.formatMinor(t.amountMinor, t.currency),
                t.currency, t.merchant, t.note).joinToString(",") { FinanceUtils.escapeCsvField(it) }).append('\n')
        }
    })
}

/** The settings' "Backup & restore" choices (SettingsScreen's file pickers): the full backup written to the picked [uri]. */
internal fun MainViewModel.exportData(uri: Uri) {
    viewModelScope.launch { exportTo(uri, "json") }
}

/** A backup file picked in the settings, restored as the app's backup import does. */
internal fun MainViewModel.restoreData(uri: Uri) = importBackup(uri)
