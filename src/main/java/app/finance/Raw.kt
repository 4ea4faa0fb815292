/*
 * Public record of a date, text and internal Amount list; the suppression permits exposing that
 * internal type.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.finance

import java.time.LocalDate

data class Raw(
    val date: LocalDate,
    val text: String,
    val amounts: List<Amount>,
)
