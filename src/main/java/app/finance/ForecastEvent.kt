/*
 * Records one dated forecast entry with a title, a minor-unit amount, and a detected flag
 * defaulting to false.
 */
package app.finance

import java.time.LocalDate

data class ForecastEvent(val date: LocalDate, val title: String, val amountMinor: Long, val detected: Boolean = false)
