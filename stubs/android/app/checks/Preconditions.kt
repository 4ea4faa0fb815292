package app.checks

/** Bridge: `Preconditions.fail(message)` is foundation's internal throwIllegalArgumentException (the weight check), as `checks.Preconditions`. */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = checks.Preconditions.fail(message)

    /** `throwIllegalArgument(message)`: the same check (app/category/PeriodTabContent.java). */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = fail(message)
}
