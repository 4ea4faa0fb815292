package app.budget

import app.finance.formatMoney

class CurrencyFormatter(
    val currency: String,
    val showSymbol: Boolean,
) {
    fun formatAmount(minor: Long): String =
        formatMoney(minor, currency, showSymbol = showSymbol)

    /** The same amount text under the report charts' name (AmountFormatter.format). */
    fun format(minor: Long): String = formatAmount(minor)

    /**
     * The flag is minor > 0, so zero and negative amounts pass false.
     */
    fun formatSignedAmount(minor: Long): String =
        formatMoney(minor, currency, minor > 0L, showSymbol)
}
