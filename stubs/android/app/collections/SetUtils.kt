package app.collections

/** Kotlin's `Set.plus(element)` under an invented name (app/category/ContentLambda5.kt kind 3). */
object SetUtils {
    @JvmStatic fun <T> updated(set: Set<T>, element: T): Set<T> = set + element
}
