package app.finance

import app.ledger.ui.formatMoney

/**
 * The goal card's amounts (GoalProgressCardContent): [isMetric] is the compact form (thousands K, millions M) of
 * [CurrencyFormatter.formatMoney].
 */
fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, isMetric: Boolean): String =
    formatMoney(minorUnits, currency, compact = isMetric)
