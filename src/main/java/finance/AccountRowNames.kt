package finance

/** The account types as the account rows (AccountRowContent) ask about them. */
object AccountTypes {
    fun normalize(type: String): String = app.finance.AccountTypes.normalize(type)
    fun isAssetType(type: String): Boolean = !app.finance.AccountTypes.isLiabilityType(type)
    fun isDebtType(type: String): Boolean = app.finance.AccountTypes.isLiabilityType(type)
    fun isLiability(type: String): Boolean = app.finance.AccountTypes.isLiabilityType(type)
}

typealias CurrencyConverter = app.finance.CurrencyRates

/** A holding's value in minor units: [quantity] times the unit price, rounded; nothing for no quantity or price. */
object Valuation {
    fun marketValue(quantity: Double, priceMinor: Long): Long =
        if (!quantity.isFinite() || quantity <= 0.0 || priceMinor <= 0L) 0L else Math.round(quantity * priceMinor)
}
