package app.finance

import java.time.LocalDate

/** One labelled line of a [ForecastCard], with an amount, a date or both. */
data class CardRow(
    val label: String,
    val amount: Long? = null,
    val date: LocalDate? = null,
)
