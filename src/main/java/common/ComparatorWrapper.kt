package common

/** The accounts' order for the voice and widget pickers (WidgetDataLoader): [inner] decides, ties keep their order. */
class ComparatorWrapper(val kind: Int, private val inner: Comparator<Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = inner.compare(a, b)
}
