package app.ledger.ui.components

import app.finance.CurrencyFormatter

/** formatMoney under the argument name app/ledger/ui/PortfolioValueContent.kt gives its mask: [showPercent] masks the amount. */
fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, showPercent: Boolean): String =
    formatMoney(minorUnits, currency, masked = showPercent)
