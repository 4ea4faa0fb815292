package finance

/** The net worth card's name for the app's currency formatter. */
typealias MoneyFormatter = app.finance.CurrencyFormatter
