@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1.y0_2

import androidx.compose.material3.internal.CalendarModelImpl

/** `a1.y0_2.e`: material3 CalendarModelImpl's UTC zone id (the calendar month page of app/ledger/ui/TransactionRowContent.kt). */
val e: java.time.ZoneId get() = CalendarModelImpl.utcTimeZoneId
