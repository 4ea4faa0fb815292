/*
 * Holds a calendar date whose ordering compares only utcTimeMillis, ignoring year, month and day.
 */
package app.ui

data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long
) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int = utcTimeMillis.compareTo(other.utcTimeMillis)
}
