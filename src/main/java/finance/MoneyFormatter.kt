package finance

/** The net worth card's and the account detail sheet's names for the app's currency formatter. */
typealias MoneyFormatter = app.finance.CurrencyFormatter
typealias CurrencyFormatter = app.finance.CurrencyFormatter

/** An amount in [currency], masked when [hidden] (the account detail sheet's call). */
fun app.finance.CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, hidden: Boolean): String =
    formatMoney(minorUnits, currency, false, hidden)

/** An amount in [currency], masked when [masked] (the account delete sheet's balance, AccountBalanceCard). */
fun app.finance.CurrencyFormatter.format(minorUnits: Long, currency: String, masked: Boolean): String =
    formatMoney(minorUnits, currency, masked = masked)

/** The shopping list summary card's name for the formatter (app/ledger/ui/BudgetSummaryContent.kt). */
typealias MoneyFormat = app.finance.CurrencyFormatter

/** The shopping list's totals under the summary card's name for them (BudgetSummaryContent; its field names are in app.ledger.ui). */
typealias BudgetProgress = app.finance.ShoppingListSummary
