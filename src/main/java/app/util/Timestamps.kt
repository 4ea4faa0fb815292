package app.util

import java.time.Instant
import java.time.OffsetDateTime

/**
 * Reads a cloud timestamp as epoch milliseconds: a plain number is taken as milliseconds, then an
 * ISO-8601 offset date-time, then a UTC instant. Null, blank or unreadable text gives [fallback].
 */
fun toEpochMsOrDefault(fallback: Long, raw: String?): Long {
    val text = raw?.trim()
    if (text.isNullOrEmpty()) return fallback
    text.toLongOrNull()?.let { return it }
    return try {
        OffsetDateTime.parse(text).toInstant().toEpochMilli()
    } catch (e: Exception) {
        try {
            Instant.parse(text).toEpochMilli()
        } catch (e: Exception) {
            fallback
        }
    }
}
