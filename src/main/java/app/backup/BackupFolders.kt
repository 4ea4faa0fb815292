package app.backup

import android.content.Context
import android.content.Intent
import android.net.Uri

object BackupFolders {
    /**
     * Gives back the lasting read and write grant the app took on a picked folder. A folder that
     * holds no grant (or none at all) is left as it is.
     */
    fun release(context: Context, folder: String) {
        runCatching {
            context.contentResolver.releasePersistableUriPermission(
                Uri.parse(folder),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            )
        }
    }
}
