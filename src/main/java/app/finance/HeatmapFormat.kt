package app.finance

import app.ledger.ui.formatMoney

// The formatting calls of the spending heatmap (SpendingHeatmapContent) under its names for them.

/** [amountMinor] in [currency]; with [compact] in thousands (K) or millions (M) from 1,000 up. */
fun formatCurrency(amountMinor: Long, currency: String, compact: Boolean): String =
    CurrencyFormatter.formatMoney(amountMinor, currency, compact = compact)

/** [count] with [singular] or its "+s" plural, e.g. "3 days". */
fun pluralize(count: Int, singular: String): String = FinanceUtils.pluralize(count, singular)
