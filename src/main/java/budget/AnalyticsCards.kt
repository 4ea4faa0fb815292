package budget

// The analytics tabs' sections (DashboardTabsContent) under the names it builds them by.

/** The summary section cards (balance trend, by account, by category, forecast, coming up, cash flow, mix, daily). */
typealias AnalyticsCard = app.budget.SummaryItems

/** The credit utilisation card. */
typealias DebtUtilisationCard = app.budget.CreditAndDebtContent

/** The debt-to-income card (kind 0) and the debt list (kind 1). */
typealias DebtCard = app.budget.DebtSectionContent

/** The biggest spending changes against the period before (kind 2). */
typealias FlowMoversCard = app.budget.ChartCardContent

/** The top places card (the bundle first: kind 1). */
typealias MerchantsCard = app.budget.ScheduledAndPlacesContent
