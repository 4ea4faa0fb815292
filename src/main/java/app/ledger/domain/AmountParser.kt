package app.ledger.domain

import app.finance.FinanceUtils

/** Typed amount text in minor units of a currency (FinanceUtils.parseAmountExpression), as the save action parses it. */
object AmountParser {
    fun parse(text: String, currency: String): Long? = FinanceUtils.parseAmountExpression(text, currency)
}
