package app.ledger.model

/** Outcome of turning shopping items into an expense; logChecklistExpense branches on this order. */
enum class ConvertStatus {
    SUCCESS,
    INVALID_INPUT,
    MISSING_ACCOUNT,
    NO_MATCHING_ITEMS,
    DUPLICATE_ALREADY_CONVERTED,
}
