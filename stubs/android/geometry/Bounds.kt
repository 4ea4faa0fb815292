package geometry

/** ui-geometry's Rect under the name androidx/activity/compose/b_2.kt gives it. */
typealias Bounds = androidx.compose.ui.geometry.Rect
