package app.checks

/** Bridge: `Preconditions.fail(message)` is foundation's internal throwIllegalArgumentException (the weight check), as `checks.Preconditions`. */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = checks.Preconditions.fail(message)
}
