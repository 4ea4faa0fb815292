package app.ledger.actions

import app.finance.ParsedStatement

/**
 * A bank statement picked for import (J17): what the PDF reader made of the file ([source]: its text, locked or
 * failed), the entries parsed from it, whether its chosen rows are being booked, and the file's [bytes] (a locked one is
 * read again with the typed password).
 */
data class StatementImport(val source: Any, val statement: ParsedStatement?, val inProgress: Boolean, val bytes: ByteArray? = null)
