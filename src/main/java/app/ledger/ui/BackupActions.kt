/*
 * Builds a zero-argument action whose integer kind picks what it does. Kinds 0 and 1 each create a
 * BackupExporter and launch an ExportShareAction in the view model's coroutine scope; the two
 * differ only in the boolean passed. Any other kind shares the newest file from the app's backups
 * folder through a system chooser. The three extension functions at the end create an action with
 * kind 0, 1 or 2 and invoke it at once.
 */
package app.ledger.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.language.Strings
import app.ledger.actions.ExportShareAction
import app.ledger.actions.MainViewModel
import com.raltezo.app.data.sync.SyncEngine
import java.io.File
import kotlinx.coroutines.launch

class BackupActions(val viewModel: MainViewModel, val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val exporter = BackupExporter(context, viewModel)
                viewModel.viewModelScope.launch(block = ExportShareAction(exporter, true, viewModel))
            }
            1 -> {
                val exporter = BackupExporter(context, viewModel)
                viewModel.viewModelScope.launch(block = ExportShareAction(exporter, false, viewModel))
            }
            else -> {
                val backupStore = viewModel.backupStore
                // Share the most recently modified file from the backups folder
                val files = File(backupStore.context.filesDir, "backups").listFiles() ?: arrayOf<File>()
                // listFiles returns null when the folder is missing, so the empty-array fallback
                // makes maxByOrNull return null and posts "No saved backup yet" instead of
                // failing.
                val file = files.maxByOrNull { it.lastModified() }
                if (file == null) {
                    SyncEngine.postMessage("No saved backup yet", arrayOf<Any>(), viewModel.messages, null)
                } else {
                    val appContext = viewModel.appContext
                    // The authority is the package name plus ".fileprovider"; if no FileProvider
                    // is configured for that authority and path, getUriForFile throws
                    // IllegalArgumentException.
                    val uriForFile = FileProvider.getUriForFile(appContext, appContext.packageName + ".fileprovider", file)
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "application/json"
                    intent.putExtra("android.intent.extra.STREAM", uriForFile)
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the app picked
                    // in the chooser read the content URI.
                    intent.addFlags(1)
                    val chooser = Intent.createChooser(intent, Strings.localized("Share saved backup"))
                    context.startActivity(chooser)
                }
            }
        }
    }
}

/** The data section's export rows (DataSectionContent): BackupActions kinds 0, 1 and 2. */
fun MainViewModel.shareSpreadsheetExport(context: Context) = BackupActions(this, context, 0)()
fun MainViewModel.shareBackup(context: Context) = BackupActions(this, context, 1)()
fun MainViewModel.shareLatestAutoBackup(context: Context) = BackupActions(this, context, 2)()
