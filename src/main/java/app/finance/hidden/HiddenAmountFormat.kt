package app.finance.hidden

import app.finance.CurrencyFormatter

/** An amount as formatMoney gives it, masked when [hidden] (the budgets screen's spelling, imported by name there). */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, hidden: Boolean): String =
    formatMoney(minorUnits, currency, masked = hidden)
