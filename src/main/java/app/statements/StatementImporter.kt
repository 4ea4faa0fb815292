package app.statements

import android.content.Context

/** What reads a statement PDF needs from its host: the app context (PDFBox's resources, the cache folder). */
interface StatementImporter {
    val context: Context
}
