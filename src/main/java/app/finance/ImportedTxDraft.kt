package app.finance

/**
 * A transaction taken from an import, waiting to be added.
 *
 * [categoryHint]/[accountHint]/[transferAccountHint] are hints that still
 * have to be resolved against the user's categories and accounts.
 */
data class ImportedTxDraft(
    val merchant: String,
    val amountMinor: Long,
    val txType: String,
    val currency: String,
    val note: String,
    val categoryHint: String?,
    val accountHint: String?,
    val labelsCsv: String,
    val occurredAtEpochMs: Long,
    val transferAccountHint: String?,
    val reviewStatus: String?,
    val externalId: String?,
)
