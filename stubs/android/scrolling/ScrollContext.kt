package scrolling

/** Invented name of foundation's ScrollScope, the scope a fling runs in (`app/core/BudgetProgress.kt`). */
typealias ScrollContext = androidx.compose.foundation.gestures.ScrollScope
