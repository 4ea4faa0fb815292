package finance

/** The reminder form's amount: [text] as minor units of [currency] (FinanceUtils' parser; null where it cannot read it). */
fun parseAmountMinor(text: String, currency: String): Long? = app.finance.FinanceUtils.parseAmountExpression(text, currency)
