/*
 * A label with an optional minor-unit amount and date, both defaulting to null.
 */
package app.finance

import java.time.LocalDate

data class StoryRow(
    val label: String,
    val amountMinor: Long? = null,
    val date: LocalDate? = null
)
