package app.backup

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

/**
 * The backup folder the user picked: a Storage Access Framework document tree, reached through
 * the document provider that serves it. Files are the documents at the top of the tree, named by
 * their display names.
 */
class BackupSource(context: Context, val treeUri: Uri) {

    val resolver: ContentResolver = context.contentResolver

    /** Each file's document URI by name; null when the folder cannot be listed. */
    fun documentUris(): Map<String, Uri>? = runCatching {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(
            treeUri,
            DocumentsContract.getTreeDocumentId(treeUri),
        )
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
        )
        resolver.query(children, columns, null, null, null)?.use { cursor ->
            val uris = LinkedHashMap<String, Uri>()
            while (cursor.moveToNext()) {
                uris[cursor.getString(1)] = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0))
            }
            uris
        }
    }.getOrNull()

    fun listFiles(): List<String>? = documentUris()?.keys?.toList()

    /** null when the file is not there or cannot be read. */
    fun readFile(name: String): ByteArray? {
        val uri = documentUris()?.get(name) ?: return null
        return runCatching { resolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
    }

    fun deleteFile(name: String): Boolean {
        val uri = documentUris()?.get(name) ?: return false
        return runCatching { DocumentsContract.deleteDocument(resolver, uri) }.getOrDefault(false)
    }
}
