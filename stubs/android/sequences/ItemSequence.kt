package sequences

/** Invented name of a Kotlin Iterable over any values, as `app/core/BudgetProgress.kt` implements it (iterating what it holds). */
interface ItemSequence : Iterable<Any?>
