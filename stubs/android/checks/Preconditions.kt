package checks

/**
 * Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `fail(message)` is
 * foundation's internal throwIllegalArgumentException (the weight check); `throwIllegalArgument` and `illegalArgument` are the same call
 * under the names the weighted rows (`app.util.Preconditions`) use.
 */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = fail(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = fail(message)
}
