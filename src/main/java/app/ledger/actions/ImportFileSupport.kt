package app.ledger.actions

import android.content.ContentResolver
import android.net.Uri
import app.backup.BackupCrypto
import app.finance.FinanceUtils
import app.finance.TransactionImporter
import app.language.Strings
import app.ledger.model.MagicRuleEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.background.statementPdfReader
import app.statements.StatementImporter
import app.text.PassphraseText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The view model's side of ImportFileCoroutine.run: a picked PDF statement, a picked backup file, and the
// reload after a restore.

/**
 * A PDF bank statement: its text is read (a locked one with [password]) and parsed off the main thread and held in
 * importState for review (StatementReview).
 */
fun MainViewModel.restoreFromBytes(bytes: ByteArray, password: String = "") {
    viewModelScope.launch {
        val importer = object : StatementImporter { override val context: Context = app }
        val (source, statement) = withContext(Dispatchers.IO, statementPdfReader(importer, bytes, password))
        importState.value = StatementImport(source, statement, false, bytes)
    }
}

/**
 * A backup file: opened with [passphrase] (the stored backup password; ResumableJob kind 1) and restored through
 * restoreSelectedBackup (kind 0), which takes no [onRestored]; one it does not open asks for its password.
 */
fun MainViewModel.importBackup(bytes: ByteArray, passphrase: String?, onRestored: suspend () -> Unit) {
    viewModelScope.launch { openBackup(bytes, 1, listOfNotNull(passphrase)) }
}

/**
 * [bytes] opened with [passwords] (ResumableJob kind 1: the stored ones, kind 5: the one typed) are restored; else the
 * root shell's prompt asks for the password (PassphrasePrompt, wrong after a typed one failed) and MainActivityCallback
 * kind 2 hands the typed one back here.
 */
private suspend fun MainViewModel.openBackup(bytes: ByteArray, kind: Int, passwords: Any?) {
    val plain = withContext(Dispatchers.Default) { ResumableJob(kind, bytes, passwords).run(this) }
    if (plain != null) {
        ResumableJob(0, plain, this).run(viewModelScope)
        return
    }
    pendingActionData = bytes
    pendingActionCallback = { data: Any?, typed: Any? -> viewModelScope.launch { openBackup(data as ByteArray, 5, typed) } }
    pendingActionState.value = PassphrasePrompt(kind == 5)
}

/**
 * A backup file picked at the profile setup or in settings (importBackup(uri)), read as ResumableJob kind 2 reads it:
 * an encrypted one opens as Accounts' Import opens it (the stored backup password, else the password prompt); any other
 * is left to SyncEngine.importBackup.
 */
internal suspend fun MainViewModel.importBackupFile(uri: Uri) {
    val bytes = withContext(Dispatchers.IO) { ResumableJob(2, uri, this@importBackupFile).run(this) } as ByteArray?
    if (bytes == null || !BackupCrypto.hasMagic(bytes)) syncRepository.importBackup(uri)
    else importBackup(bytes, PassphraseText.normalize(sessionState.value.autoBackupPassphrase)) { refresh() }
}

/** After a restore: the session is read again from the vault (onBackupRestored). */
fun MainViewModel.refresh() = onBackupRestored()

/** The auto-category rules under the name importFileAction reads them. */
val MainViewModel.categoryRules get() = magicRules

/** restoreBackupAction's restore: [kept] names nothing the two-argument restore takes, so it goes unread. */
internal suspend fun MainViewModel.restoreBackup(bytes: ByteArray, kept: List<Any?>, onRestored: suspend () -> Unit) =
    restoreBackup(bytes, onRestored)

fun MainViewModel.refreshAfterRestore() = refresh()

/**
 * A CSV, TSV or JSON file picked for import (importFileAction), read as SyncEngine.importBytes reads it: each
 * entry goes on the account it names, else on [defaultAccountId] (an entry with neither is skipped); its
 * category is the one it names, else the first matching auto-category rule's.
 */
internal suspend fun ContentResolver.importLedgerFile(
    uri: Uri, database: LedgerDatabase, categoryRules: List<MagicRuleEntity>, defaultAccountId: String?, baseCurrency: String,
): String {
    val bytes = openInputStream(uri)?.use { it.readBytes() } ?: return Strings.localize("Unable to open selected file.")
    val now = System.currentTimeMillis()
    val batch = TransactionImporter.parseImportFile(now, TransactionImporter.decodeBytes(bytes), baseCurrency)
    if (batch is TransactionImporter.ImportBatch.Error) return Strings.format(batch.message)
    batch as TransactionImporter.ImportBatch.Transactions
    val accounts = database.accountDao().getActiveAccounts()
    val categories = database.reminderDao().getAll().filter { it.deletedAtEpochMs == null }
    var count = 0
    for (draft in batch.transactions) {
        val accountId = accounts.firstOrNull { it.name.trim().equals(draft.accountName?.trim(), true) }?.id ?: defaultAccountId ?: continue
        val categoryId = categories.firstOrNull { it.name.equals(draft.categoryName?.trim(), true) }?.id
            ?: FinanceUtils.categoryRule(draft.title, draft.note, categoryRules).categoryId
        database.saveTransaction(TransactionEntity(
            id = draft.sourceId ?: UUID.randomUUID().toString(), accountId = accountId, categoryId = categoryId,
            categoryIdsCsv = categoryId.orEmpty(), txType = draft.txType, amountMinor = draft.amountMinor,
            currency = draft.currencyCode, merchant = draft.title, note = draft.note, labelsCsv = draft.labelsCsv,
            sourceTag = "IMPORT", occurredAtEpochMs = draft.occurredAtEpochMillis, createdAtEpochMs = now, updatedAtEpochMs = now,
        ))
        count++
    }
    return Strings.format("Imported %d entries from %s", count, batch.sourceLabel)
}
