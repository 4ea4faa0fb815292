// Build placeholder, not a stand-in for outside code: the app's own app.category.UiActionLambda
// (src/main/java/app/category/UiActionLambda.kt) does not compile yet; its other kinds need WorkManager
// internals, the app lock's result types and helpers that are still missing. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt. It has only the kinds
// compiling callers use, with the real file's bodies: 1, FilePickers' "open a file" action (each picker
// tried in turn, the last failure reported to the caller's failure callback), and 5, the backup screen's
// "Change folder" (the folder picker opened with the stored backup password staged).
package app.category

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.ui.BackupSettings
import com.raltezo.app.security.VaultSessionState

class UiActionLambda(
    val owner: Any?,
    val param: Any?,
    val stateValue: Any?,
    val extraState: Any?,
    val caseIndex: Int
) : () -> Unit {
    /** Builds case 5, the backup folder row's "Change". */
    constructor(
        stateValue: State<*>,
        extraState: MutableState<*>,
        owner: ManagedActivityResultLauncher<*, *>,
        param: MainViewModel
    ) : this(owner, param, stateValue, extraState, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (caseIndex == 5) {
            val passphraseState = this.stateValue as State<VaultSessionState>
            val launcher = this.extraState as MutableState<String>
            val folderPicker = this.owner as ManagedActivityResultLauncher<android.net.Uri?, android.net.Uri?>
            val viewModel = this.param as MainViewModel
            BackupSettings.launchFolderPicker(launcher, folderPicker, viewModel, passphraseState.value.autoBackupPassphrase)
            return
        }
        if (caseIndex != 1) throw UnsupportedOperationException("UiActionLambda kind $caseIndex is not in the build yet")
        val onFailure = this.owner as (Exception) -> Unit
        val documentLauncher = this.param as ManagedActivityResultLauncher<Array<String>, *>
        val getContentLauncher = this.stateValue as ManagedActivityResultLauncher<String, *>
        val chooserLauncher = this.extraState as ManagedActivityResultLauncher<Intent, *>
        var lastError: Throwable? = runCatching { documentLauncher.launch(arrayOf("*/*")) }.exceptionOrNull()
        if (lastError == null) return
        lastError = runCatching { getContentLauncher.launch("*/*") }.exceptionOrNull()
        if (lastError == null) return
        val chooserIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val chooser = Intent.createChooser(chooserIntent, Strings.format("Select a PDF statement, CSV, TSV or backup file"))
        lastError = runCatching { chooserLauncher.launch(chooser) }.exceptionOrNull()
        if (lastError == null) return
        val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "*/*" }
        val fallbackChooser = Intent.createChooser(fallbackIntent, Strings.format("Select a PDF statement, CSV, TSV or backup file"))
        lastError = runCatching { chooserLauncher.launch(fallbackChooser) }.exceptionOrNull()
        if (lastError == null) return
        val suffix = " (${lastError.javaClass.simpleName})"
        onFailure(IllegalStateException(Strings.format("No file picker app could be opened%s. Share/send the file to MoneyNest or use Smart Paste.", suffix)))
    }
}
