/*
 * Both actions read a file the user picked by Uri off the main thread. Import passes the current
 * category rules, first account and base currency to importLedgerFile and shows its result.
 * Restore reads the raw bytes and hands them to restoreBackup with a refresh callback.
 */
package app.ledger.actions

import android.net.Uri
import app.language.Strings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.importFileAction(uri: Uri) {
        try {
            val baseCurrency = sessionState.value.baseCurrency
            val defaultAccount = accountsFlow.value.firstOrNull()
            val imported = withContext(Dispatchers.IO) {
                app.contentResolver.importLedgerFile(
                    uri = uri,
                    database = database,
                    categoryRules = categoryRules.value,
                    defaultAccountId = defaultAccount?.id,
                    baseCurrency = baseCurrency,
                )
            }
            // A blank result leaves the current message as it is.
            if (imported.isNotBlank()) {
                messageState.value = imported
            }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so that a cancelled import is not reported as a failed one.
            throw error
        } catch (error: Throwable) {
            messageState.value = Strings.localize(
                "Import failed: %s",
                error.message ?: Strings.localize("Unsupported file"),
            )
        } finally {
            // The importing flag is cleared on every exit, including cancellation and failure.
            importingState.value = false
        }
    }

internal suspend fun MainViewModel.restoreBackupAction(uri: Uri) {
        val bytes = withContext(Dispatchers.IO) {
            app.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        }
        // The bytes are null when openInputStream returns no stream.
        if (bytes == null) {
            messageState.value = Strings.localize("That file could not be read")
        } else {
            restoreBackup(bytes, emptyList()) { refreshAfterRestore() }
        }
    }
