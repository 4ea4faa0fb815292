package app.finance

/**
 * Opening, closing and mismatch count may be null, but unreadable is always a count.
 */
data class ParsedStatement(
    val rows: ArrayList<StatementRow>,
    val openingMinor: Long?,
    val closingMinor: Long?,
    val balanceMismatches: Int?,
    val unreadable: Int
)
