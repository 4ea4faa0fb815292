package app.ledger.format

/** The analytics screen's amount formatter (app/ledger/ui/AnalyticsScreen.kt): the report cards' formatter. */
typealias CurrencyFormatter = app.budget.CurrencyFormatter
