package checks

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `fail(message)` is foundation's internal throwIllegalArgumentException (the weight check). */
object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
