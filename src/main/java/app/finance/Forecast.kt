package app.finance

import java.time.LocalDate

/** A cash-flow forecast. */
data class Forecast(
    val today: LocalDate,
    val currency: String,
    val readiness: Readiness,
    val daysOfHistory: Int,
    val startMinor: Long,
    val dailySpendMinor: Long,
    val points: ArrayList<ForecastPoint>,
    val events: ArrayList<CashFlowEvent>,
    val monthEnd: ForecastPoint,
    val lowest: ForecastPoint,
    val runsOutOn: LocalDate?,            // null when the balance does not run out
    val budgets: ArrayList<BudgetPace>,
    val goals: List<GoalForecast>,
    val spentThisMonthMinor: Long,
    val spentSameDaysLastMonthMinor: Long?,
    val expectedFromOthersMinor: Long,
)
