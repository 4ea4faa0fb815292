package app.checks

/** Bridge: `Preconditions.fail(message)` is foundation's internal throwIllegalArgumentException (the weight check). */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
