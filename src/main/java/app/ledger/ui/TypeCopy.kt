package app.ledger.ui

/** Per-type labels and help text. */
data class TypeCopy(
    val nameLabel: String,
    val nameExample: String,
    val institutionLabel: String?,
    val balanceLabel: String,
    val help: String,
)
