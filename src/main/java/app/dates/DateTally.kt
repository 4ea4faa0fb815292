package app.dates

import app.finance.DateOrder
import app.finance.DateParser
import java.time.ZoneId

/**
 * Reads the date cells of one import file with [DateParser] and keeps count of the ones it cannot use.
 * A blank cell is undated and takes the caller's fallback time; an unreadable one is counted, the first
 * kept as an example, and its row is dropped (null).
 */
class DateTally(private val zone: ZoneId = ZoneId.systemDefault()) {
    var unreadableDates = 0
        private set
    var unreadableExample: String? = null
        private set
    var undated = 0
        private set

    fun resolve(text: String, order: DateOrder, fallbackMs: Long): Long? {
        val value = text.trim()
        if (value.isEmpty()) {
            undated++
            return fallbackMs
        }
        val parsed = parse(value, order)
        if (parsed == null) {
            unreadableDates++
            if (unreadableExample == null) unreadableExample = value.take(40)
        }
        return parsed
    }

    private fun parse(value: String, order: DateOrder): Long? {
        // A bare number is an epoch time: 13 digits in milliseconds, 10 in seconds.
        if (value.all { it.isDigit() }) {
            val number = value.toLongOrNull() ?: return null
            return when (value.length) {
                in 11..13 -> number
                9, 10 -> number * 1000L
                else -> null
            }
        }
        val text = value.replace(DateParser.weekdayPrefixPattern, "")
        DateParser.isoDatePattern.find(text)?.destructured?.let { (y, m, d, rest) ->
            return DateParser.toEpochMillis(y.toInt(), m.toInt(), d.toInt(), rest, zone)
        }
        DateParser.dayMonthYearPattern.find(text)?.destructured?.let { (a, b, y, rest) ->
            val year = fullYear(y)
            val (day, month) = if (order == DateOrder.DAY_FIRST) a.toInt() to b.toInt() else b.toInt() to a.toInt()
            // A row the file's order cannot read (month 13 and up) is read the other way round.
            return DateParser.toEpochMillis(year, month, day, rest, zone)
                ?: DateParser.toEpochMillis(year, day, month, rest, zone)
        }
        DateParser.dayMonthNamePattern.find(text)?.destructured?.let { (d, name, y, rest) ->
            val month = DateParser.monthNumber(name) ?: return null
            return DateParser.toEpochMillis(fullYear(y), month, d.toInt(), rest, zone)
        }
        DateParser.monthNameDayPattern.find(text)?.destructured?.let { (name, d, y, rest) ->
            val month = DateParser.monthNumber(name) ?: return null
            return DateParser.toEpochMillis(fullYear(y), month, d.toInt(), rest, zone)
        }
        return null
    }

    /** A two-digit year is taken as 20yy. */
    private fun fullYear(y: String): Int = if (y.length == 2) 2000 + y.toInt() else y.toInt()
}
