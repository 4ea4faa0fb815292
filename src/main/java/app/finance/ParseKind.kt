package app.finance

/** What [TransactionParser] made of a text: a payment, a failed or declined one, or nothing to record. */
enum class ParseKind {
    IGNORED,
    FAILURE_OR_DECLINED,
    PAYMENT,
}
