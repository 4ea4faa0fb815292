package fb

/** Bridge for R8's `fb.m_2`: kotlin-stdlib's collectionSizeOrDefault (a collection's size, else the default). */
object m_2 {
    @JvmStatic
    fun d0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
