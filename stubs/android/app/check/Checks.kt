package app.check

/** R8's holder of the runtime's precondition throw (app/ui/StateActionLambda.kt kind 4). */
object Checks {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
