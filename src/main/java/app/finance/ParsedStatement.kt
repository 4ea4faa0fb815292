/*
 * Holds parsed rows, optional opening and closing balances, mismatch count and unreadable count.
 */
package app.finance

data class ParsedStatement(
    val rows: ArrayList<ExtractedTxn>,
    val openingMinor: Long?,
    val closingMinor: Long?,
    val balanceMismatches: Int?,
    val unreadable: Int
)
