package app.ledger.actions

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.backup.BackupCrypto
import app.finance.StatementBalance
import app.finance.StatementRow
import app.language.Strings
import app.ledger.model.DatabaseQueries
import app.ledger.model.ShoppingListEntity
import app.text.PassphraseText
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.work.SyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException

/**
 * Reads a picked file into memory and routes it by content to a restore, a backup import or a sync
 * import.
 */
class ImportFileCoroutine(
    private val viewModel: MainViewModel,
    private val uri: Uri,
    private val password: String,
    private val confirmed: String
) {

    /**
     * Returns a message to show, or an empty string when the result is handled elsewhere.
     */
    suspend fun run(): String {
        val app = viewModel.app
        val contentResolver = app.getContentResolver()
        var bytes: ByteArray
        try {
            val input = contentResolver.openInputStream(uri)
            if (input == null) {
                return Strings.localize("Unable to open selected file.")
            }
            val buffer = ByteArrayOutputStream()
            input.use {
                val chunk = ByteArray(8192)
                var total = 0
                while (true) {
                    val read: Int = input.read(chunk)
                    if (read > 0) {
                        total += read
                        // 41943040 is 40 × 1024 × 1024; the check comes before the write, so the
                        // buffer never grows past that.
                        if (total > 41943040) {
                            return Strings.localize("Selected file exceeds 40 MB import limit.")
                        }
                        buffer.write(chunk, 0, read)
                    } else {
                        break
                    }
                }
            }
            bytes = buffer.toByteArray()
        } catch (t: Throwable) {
            // Rethrown so coroutine cancellation isn't reported as a read error.
            if (t is CancellationException) throw t
            return Strings.localize("Unable to read selected file (%s)", t.message ?: "access error")
        }

        // "%PDF" file header
        if (bytes.size >= 4 &&
            bytes[0] == 0x25.toByte() && bytes[1] == 0x50.toByte() &&
            bytes[2] == 0x44.toByte() && bytes[3] == 0x46.toByte()
        ) {
            // Reached only when the first four bytes are "%PDF"; restoring runs on the main
            // thread.
            withContext(Dispatchers.Main) {
                viewModel.restoreFromBytes(bytes)
            }
            return ""
        }

        if (BackupCrypto.hasMagic(bytes)) {
            viewModel.importBackup(
                bytes,
                PassphraseText.normalize((viewModel.vaultSessionState.value as VaultSessionState).autoBackupPassphrase)
            ) {
                viewModel.refresh()
            }
            return ""
        }

        val outcome = viewModel.syncRepository.importBytes(bytes, password, confirmed)
        if (outcome.importedTransactions > 0 || outcome.importedAccounts > 0 || outcome.importedOtherItems > 0) {
            // A scheduling failure is ignored so it can't replace the import result.
            runCatching {
                SyncWorker.schedule(app)
            }
        }
        if (outcome.needsReplaceConfirmation) {
            // Kept so the replace can proceed after the user confirms.
            viewModel.pendingRestoreBytes = bytes
            viewModel.restoreConfirmationState.value = outcome.message
            return ""
        }
        return outcome.message
    }

    companion object {
        /**
         * The voice overlay's list lookup, which SpeechRecognizerSetup runs on the IO dispatcher: the list the
         * add-item overlay adds to, as ShoppingListSyncJob will, is the requested one unless it is gone or
         * deleted, else the latest active list; with none, the overlay says it creates "Shopping List".
         */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(
            context: Context,
            listId: String?,
            resolvedListId: MutableState<String?>,
            listName: MutableState<String>,
            createsList: MutableState<Boolean>,
        ): suspend CoroutineScope.() -> Unit = {
            val database = LedgerDatabase.getInstance(context.applicationContext)
            val dao = database.summaryDao()
            val list = listId?.let { dao.findByName(it) }?.takeIf { it.deletedAtEpochMs == null }
                ?: performSuspending(dao.database, true, false, DatabaseQueries(20) as (SQLiteConnection) -> ShoppingListEntity?)
            resolvedListId.value = list?.id
            listName.value = list?.title ?: "Shopping List"
            createsList.value = list == null
        }
    
        /**
         * The statement review's Import (StatefulAction kind 3): the chosen [rows] are booked on [accountId] and the
         * balance settled as chosen (SyncEngine.importStatementRows); the review closes afterwards.
         */
        operator fun invoke(
            viewModel: MainViewModel,
            current: StatementImport,
            accountId: String,
            rows: List<StatementRow>,
            balance: StatementBalance,
            closingMinor: Long?,
            continuation: Any?,
        ): suspend CoroutineScope.() -> Unit = {
            try {
                if (viewModel.syncRepository.importStatementRows(accountId, rows, balance, closingMinor) > 0) {
                    runCatching { SyncWorker.schedule(viewModel.app) }
                }
            } finally {
                viewModel.importState.value = null
            }
        }
    }
}
