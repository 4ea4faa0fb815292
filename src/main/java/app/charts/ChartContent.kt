package app.charts

/** The analytics charts (balance trend, forecast, period comparison, health extras, spending mix) app/budget/SummaryItems.kt
 * draws: the kinds 13-17 of app/ui/screens/ComposeContentLambda.kt. */
typealias ChartContent = app.ui.screens.ComposeContentLambda
