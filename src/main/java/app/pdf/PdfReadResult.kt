package app.pdf

/** The text of a statement PDF, as PDFBox extracted it. */
data class PdfText(val text: String)

/** The PDF is password-protected; [wrongPassword] when a given password was refused. */
data class PdfLocked(val wrongPassword: Boolean)

/** The PDF could not be read, for [reason]. */
data class PdfFailed(val reason: PdfFailureReason)

enum class PdfFailureReason {
    /** More than 200 pages, or more than memory allows. */
    TOO_LONG,

    /** Too little text: a scanned statement. */
    NO_TEXT,

    /** Not a readable PDF. */
    DAMAGED,
}
