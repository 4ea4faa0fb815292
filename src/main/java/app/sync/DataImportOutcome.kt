/*
 * Result record holding counts, a format label that defaults to CSV, a message and a confirmation
 * flag.
 */
package app.sync

data class DataImportOutcome(
    val importedTransactions: Int,
    val importedAccounts: Int = 0,
    val importedOtherItems: Int = 0,
    val formatLabel: String = "CSV",
    val message: String,
    val needsReplaceConfirmation: Boolean = false
)
