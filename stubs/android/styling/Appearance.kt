@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package styling

/** material3's internal CalendarMonth (the date picker's displayed month) under the name androidx/activity/compose/b_2.kt kind 8 gives it. */
typealias Appearance = androidx.compose.material3.internal.CalendarMonth

/** ui-text's TextStyle under the name androidx/activity/compose/b_2.kt kind 6 gives it. */
typealias Style = androidx.compose.ui.text.TextStyle
