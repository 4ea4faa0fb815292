package app.ledger.common

import app.finance.CurrencyFormatter

/** formatMoney under the argument name app/ledger/ui/SummaryCardContent.kt gives its mask: [hideAmounts] masks the amount. */
fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, hideAmounts: Boolean): String =
    formatMoney(minorUnits, currency, masked = hideAmounts)
