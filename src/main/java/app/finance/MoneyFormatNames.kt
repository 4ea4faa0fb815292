package app.finance

// CurrencyFormatter.formatMoney as the top-level app.finance.formatMoney that app/budget/CurrencyFormatter.kt imports.

/** The amount with its symbol; [showSymbol] set masks it as the budget cards' formatter asks. */
fun formatMoney(minor: Long, currency: String, showSymbol: Boolean): String =
    CurrencyFormatter.formatMoney(minor, currency, masked = showSymbol)

fun formatMoney(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean): String =
    CurrencyFormatter.formatMoney(minorUnits, currency, showSign, masked)
