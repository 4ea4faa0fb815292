/*
 * Holds one budget's spent, projected and limit amounts in minor units, with a nullable crossesOn
 * date.
 */
package app.finance

import java.time.LocalDate

data class BudgetForecast(
    val name: String,
    val spentMinor: Long,
    val projectedMinor: Long,
    val limitMinor: Long,
    val crossesOn: LocalDate?,
)
