/*
 * Holds a goal's remaining amount, optional reached and target dates, and needed monthly amount.
 */
package app.finance

import java.time.LocalDate

data class GoalForecast(
    val name: String,
    val remainingMinor: Long,
    val reachedOn: LocalDate?,
    val targetDate: LocalDate?,
    val neededPerMonthMinor: Long?,
)
