package app.checks

/** Bridge: `Preconditions.fail(message)` is foundation's internal throwIllegalArgumentException (the weight check), as `checks.Preconditions`. */
object Preconditions {
    /** `checkArgument(message)`: require's failure, an IllegalArgumentException (app/category/ContentLambda4.java's weight check). */
    @JvmStatic
    fun checkArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun fail(message: String): Nothing = checks.Preconditions.fail(message)

    /** `throwIllegalArgument(message)`: the same check (app/category/PeriodTabContent.java). */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = fail(message)
}
