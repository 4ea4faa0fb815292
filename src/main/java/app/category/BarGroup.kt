/*
 * Pairs a text label with two long values for one bar group.
 */
package app.category

data class BarGroup(val label: String, val first: Long, val second: Long)
