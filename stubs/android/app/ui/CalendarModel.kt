@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui

/** Invented name for material3's internal CalendarModel (the typed date input of app/background/ValueUpdateLambda.kt). */
typealias CalendarModel = androidx.compose.material3.internal.CalendarModel
