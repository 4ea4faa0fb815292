package app.finance

/** Result of a parse: its kind, with an optional parsed payment and reference ID. */
data class ParseInspection(
    val kind: ParseKind,
    val payment: ParsedPayment? = null,
    val referenceId: String? = null,
)
