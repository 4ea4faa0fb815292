package app.finance

import java.time.LocalDate

/** One day's projected value with its low and high bounds. */
data class ForecastPoint(val date: LocalDate, val expectedMinor: Long, val lowMinor: Long, val highMinor: Long)
