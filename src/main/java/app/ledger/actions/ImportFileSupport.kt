package app.ledger.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.background.statementPdfReader
import app.statements.StatementImporter
import com.raltezo.app.data.sync.SyncEngine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The view model's side of ImportFileCoroutine.run: a picked PDF statement, a picked backup file, and the
// reload after a restore.

/** A PDF bank statement: its text is read and parsed off the main thread and held in importState for review. */
fun MainViewModel.restoreFromBytes(bytes: ByteArray) {
    viewModelScope.launch {
        val importer = object : StatementImporter { override val context: Context = app }
        val (source, statement) = withContext(Dispatchers.IO, statementPdfReader(importer, bytes, ""))
        importState.value = StatementImport(source, statement, false)
    }
}

/** A backup file opened with [passphrase] and restored as restoreBackup does; a wrong password says so. */
fun MainViewModel.importBackup(bytes: ByteArray, passphrase: String?, onRestored: suspend () -> Unit) {
    viewModelScope.launch {
        val plain = try {
            syncRepository.decryptBackup(bytes, passphrase)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            SyncEngine.postMessage("Restore failed: %s", arrayOf<Any>(error.message ?: ""), messageState, null)
            return@launch
        }
        restoreBackup(plain, onRestored)
    }
}

/** After a restore: the session is read again from the vault (onBackupRestored). */
fun MainViewModel.refresh() = onBackupRestored()
