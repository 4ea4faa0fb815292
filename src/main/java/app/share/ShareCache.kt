package app.share

import android.content.Context
import java.io.File

/**
 * The folder in the app's cache where files handed to other apps (shared reports, the forecast image) are
 * written before FileProvider gives them a content URI; res/xml/file_paths.xml shares the whole cache.
 */
object ShareCache {
    fun directory(context: Context): File = File(context.cacheDir, "share")

    /** Creates the folder when it is missing. */
    fun prepare(context: Context) {
        directory(context).mkdirs()
    }
}
