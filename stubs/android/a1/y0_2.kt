@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package a1

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarModelImpl
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarMonth
import java.time.LocalDate
import java.util.Locale

/**
 * material3's calendar model under R8's names: `w0` CalendarModel, `y0_2` CalendarModelImpl, whose `e(date)`
 * is its private getMonth(LocalDate); `e` on the month is its startUtcTimeMillis; `z0_2` CalendarMonth, `v0_2`
 * CalendarDate (`s` its utcTimeMillis); `a` the model's locale; `y0_2.e` (a1/y0_2/Statics.kt) the UTC zone id.
 */
typealias w0 = CalendarModel
typealias y0_2 = CalendarModelImpl
typealias z0_2 = CalendarMonth
typealias v0_2 = CalendarDate

val CalendarDate.s: Long get() = utcTimeMillis
val CalendarModel.a: Locale get() = this.locale

fun CalendarModelImpl.e(date: LocalDate): CalendarMonth =
    CalendarModelImpl::class.java.getDeclaredMethod("getMonth", LocalDate::class.java).apply { isAccessible = true }.invoke(this, date) as CalendarMonth

val CalendarMonth.e: Long get() = startUtcTimeMillis

/** CalendarMonth's `b`: its month number (1-12). */
val CalendarMonth.b: Int get() = month
