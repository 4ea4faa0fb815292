package app.finance.names

import app.finance.BudgetForecast
import app.finance.Forecast
import app.finance.ForecastEvent
import app.finance.ForecastPoint
import app.finance.GoalForecast
import app.finance.Readiness
import java.time.LocalDate

/**
 * [Forecast] under the argument names CashFlowForecaster.forecast builds it with; in a package of its own, which
 * CashFlowForecaster imports, as beside the class it would clash with the constructor.
 */
fun Forecast(
    today: LocalDate, baseCurrency: String, confidence: Readiness, historyDays: Int, startMinor: Long, spendPerDayMinor: Long,
    points: List<ForecastPoint>, events: List<ForecastEvent>, thirtyDays: ForecastPoint, lowestPoint: ForecastPoint,
    runsOutOn: LocalDate?, budgets: List<BudgetForecast>, goals: List<GoalForecast>, spentThisMonthMinor: Long,
    spentLastMonthToDateMinor: Long?, receivingMinor: Long,
): Forecast = Forecast(
    today = today, currency = baseCurrency, readiness = confidence, daysOfHistory = historyDays, startMinor = startMinor,
    dailySpendMinor = spendPerDayMinor, points = ArrayList(points), events = ArrayList(events), monthEnd = thirtyDays, lowest = lowestPoint,
    runsOutOn = runsOutOn, budgets = ArrayList(budgets), goals = goals, spentThisMonthMinor = spentThisMonthMinor,
    spentSameDaysLastMonthMinor = spentLastMonthToDateMinor, expectedFromOthersMinor = receivingMinor,
)
