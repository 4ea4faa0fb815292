package app.ledger.actions

import android.content.Intent
import androidx.core.content.FileProvider
import app.ledger.ui.ShareLauncher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Writes the export file, computes its FileProvider URI, and builds the
 * Android share Intent that is handed back to the UI via [callback].
 * Any failure is reported to the view model on the main thread.
 */
class ExportShareJob(
    private val viewModel: MainViewModel,
    private val fileName: String,
    private val content: String,
    private val subject: String,
    private val mimeType: String,
    private val callback: ShareLauncher,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val context = viewModel.app
            PathsHolder.ensureDir(context)
            val output = File(PathsHolder.dir(context), fileName)
            output.writeText(content, Charsets.UTF_8)
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                output,
            )
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, subject)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            withContext(Dispatchers.Main) {
                callback(Intent.createChooser(intent, subject))
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                viewModel.reportFailure(throwable)
            }
        }
    }
}
