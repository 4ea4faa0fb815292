/*
 * Regex patterns and helpers for reading dates out of text lines. detectDateOrder votes over lines
 * that match the numeric day-month-year shape to decide whether the first number is the day or the
 * month. toEpochMillis turns a year, month, day and trailing text into epoch milliseconds in a
 * given zone, reading an optional time from that text. monthNumber maps a month name to 1..12. The
 * object keeps no mutable state, so its calls need no particular order.
 */
package app.finance

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale

internal object DateParser {
    val isoDatePattern = Regex(
        "^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(.*)$"
    )

    /**
     * Two-digit years are accepted, and the (?!\d) lookahead stops a longer digit run from
     * matching partly, so "1/2/202" does not match.
     */
    val dayMonthYearPattern = Regex(
        "^(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4}|\\d{2})(?!\\d)(.*)$"
    )

    val dayMonthNamePattern = Regex(
        "^(\\d{1,2})(?:st|nd|rd|th)?[-/. ]\\s*" +
            "([A-Za-z]{3,9})\\.?,?[-/. ]\\s*(\\d{4}|\\d{2})(?!\\d)(.*)$"
    )

    val monthNameDayPattern = Regex(
        "^([A-Za-z]{3,9})\\.?[-/. ]\\s*" +
            "(\\d{1,2})(?:st|nd|rd|th)?,?[-/. ]\\s*(\\d{4}|\\d{2})(?!\\d)(.*)$"
    )

    val weekdayPrefixPattern = Regex(
        "^(?:mon|tue|wed|thu|fri|sat|sun)[a-z]*,?\\s+",
        RegexOption.IGNORE_CASE
    )

    /**
     * Skips a leading T, comma, spaces or "at", then reads H:MM with optional seconds and a
     * dropped fraction, and an optional marker such as "pm" or "p.m.". The pattern is not anchored
     * at the end, so any later text is ignored.
     */
    val timePattern = Regex(
        "^[T,\\s]*(?:at\\s+)?(\\d{1,2}):(\\d{2})(?::(\\d{2})" +
            "(?:\\.\\d+)?)?\\s*([AaPp]\\.?[Mm]\\.?)?"
    )

    val monthNames = listOf(
        "jan",
        "feb",
        "mar",
        "apr",
        "may",
        "jun",
        "jul",
        "aug",
        "sep",
        "oct",
        "nov",
        "dec"
    )

    fun detectDateOrder(
        lines: ArrayList<String>,
        fallback: DateOrder
    ): DateOrder {
        var dayFirstVotes = 0
        var monthFirstVotes = 0

        lines.forEach { line ->
            val candidate = line.trim()
                .replace(weekdayPrefixPattern, "")

            val match = dayMonthYearPattern.find(candidate)
                ?: return@forEach

            val first = match.destructured.component1()
                .toInt()

            val second = match.destructured.component2()
                .toInt()

            // Only unambiguous lines vote. For example, 25/03/2024 has first=25 > 12 and counts as
            // day-first, while 03/04/2024 counts for neither side.
            if (first > 12 && second <= 12) dayFirstVotes++
            if (second > 12 && first <= 12) monthFirstVotes++
        }

        // Ties, including the case where no line votes, return the fallback.
        return when {
            dayFirstVotes > monthFirstVotes -> DateOrder.DAY_FIRST
            monthFirstVotes > dayFirstVotes -> DateOrder.MONTH_FIRST
            else -> fallback
        }
    }

    fun toEpochMillis(
        year: Int,
        month: Int,
        day: Int,
        rest: String,
        zoneId: ZoneId
    ): Long? {
        // Invalid values such as month 13, April 31 or hour 25 make the java.time factories throw,
        // and runCatching turns that into null.
        return runCatching {
            val match = timePattern.find(rest.trim())

            val localTime = match
                ?.let { regexMatch ->
                    val hour = regexMatch.groupValues[1].toInt()

                    val amPm = regexMatch.groupValues[4]
                        .lowercase(Locale.US)

                    // Converts 12-hour times: 3 pm gives 15, 12 am gives 0, and 12 pm stays 12.
                    // Without a marker, the hour is read as 24-hour.
                    val normalizedHour = when {
                        amPm.startsWith("p") && hour < 12 -> hour + 12
                        amPm.startsWith("a") && hour == 12 -> 0
                        else -> hour
                    }

                    LocalTime.of(
                        normalizedHour,
                        regexMatch.groupValues[2].toInt(),
                        regexMatch.groupValues[3]
                            .ifEmpty { "0" }
                            .toInt()
                    )
                } ?: LocalTime.MIDNIGHT

            LocalDate.of(year, month, day)
                .atTime(localTime)
                .atZone(zoneId)
                .toInstant()
                .toEpochMilli()
        }.getOrNull()
    }

    fun monthNumber(value: String): Int? {
        val monthName = value
            .lowercase(Locale.US)
            .take(3)

        // Only the first three letters are compared, so "September" and "Sept" both give 9. An
        // unknown name gives null.
        return monthNames.indexOf(monthName)
            .takeIf { it >= 0 }
            ?.plus(1)
    }
}
