package callbacks

/** Invented name of the per-frame scroll-delta callback of a fling (`(delta) -> Unit`), as `app/core/BudgetProgress.kt` passes it on. */
typealias ActionCallback = (Float) -> Unit
