package editing

/** foundation's LazyListState (the date picker's month list) under the name androidx/activity/compose/b_2.kt kind 8 gives it. */
typealias Editor = androidx.compose.foundation.lazy.LazyListState
