package listing

/** Invented name of the stdlib's `List.plus(element)`: `withElement(e, list)` is a new list with [element] added. */
object ListOps {
    @JvmStatic
    fun withElement(element: Any?, list: List<*>): List<Any?> = list + element
}
