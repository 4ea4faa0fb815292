package app.finance

// The accounts screen's (AccountsContent) names for the balance trend and the currency formatter.

/** One point of an account's balance trend. */
typealias BalancePoint = TrendPoint

/** An account's balance trend over [points] (BalanceTrendReport). */
fun BalanceTrend(points: List<TrendPoint>, startMinor: Long, endMinor: Long, minMinor: Long, maxMinor: Long, changeMinor: Long, changePercent: Float) =
    BalanceTrendReport(ArrayList(points), startMinor, endMinor, minMinor, maxMinor, changeMinor, changePercent)

/** The currency formatter. */
typealias MoneyFormat = CurrencyFormatter
