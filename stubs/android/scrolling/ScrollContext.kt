package scrolling

/** Invented name of foundation's ScrollScope, the scope a fling runs in (`app/core/BudgetProgress.kt`). */
typealias ScrollContext = androidx.compose.foundation.gestures.ScrollScope

/** compose-ui's PointerInputScope, the scope tap detection runs in (app/background/tasks/BackgroundTaskContinuation.kt body 13). */
typealias GestureScope = androidx.compose.ui.input.pointer.PointerInputScope
