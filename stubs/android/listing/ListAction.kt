package listing

/** Invented name of a keying function (an item to its key), as `app/core/BudgetProgress.kt` implements it for category names. */
interface ListAction {
    fun toKey(entity: Any?): String
}
