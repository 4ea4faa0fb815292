package app.finance

/** What [TransactionParser] made of a text: a payment, a failed or declined one, or nothing to record. */
enum class ParseKind {
    IGNORED,
    FAILURE_OR_DECLINED,
    PAYMENT,
    ;

    companion object {
        // The kinds under the names SmartPasteParser's `when` tests them by.
        val COMPLETE: ParseKind get() = PAYMENT
        val NEEDS_CONFIRMATION: ParseKind get() = FAILURE_OR_DECLINED
        val NONE: ParseKind get() = IGNORED
    }
}
