package checks

/** Invented name of Compose UI's internal throwIllegalStateException (its failed-precondition report), as `app/core/BudgetProgress.kt` calls it. */
object ErrorReports {
    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)
}
