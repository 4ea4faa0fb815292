@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package a1

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarModelImpl
import androidx.compose.material3.internal.CalendarMonth
import java.time.LocalDate

/**
 * material3's calendar model under R8's names: `w0` CalendarModel, `y0_2` CalendarModelImpl, whose `e(date)`
 * is its private getMonth(LocalDate); `e` on the month is its startUtcTimeMillis.
 */
typealias w0 = CalendarModel
typealias y0_2 = CalendarModelImpl

fun CalendarModelImpl.e(date: LocalDate): CalendarMonth =
    CalendarModelImpl::class.java.getDeclaredMethod("getMonth", LocalDate::class.java).apply { isAccessible = true }.invoke(this, date) as CalendarMonth

val CalendarMonth.e: Long get() = startUtcTimeMillis
