package fb

/**
 * Bridge for R8's merged `fb.l_2`: kotlin-stdlib's CollectionsKt/SetsKt as R8 named them: `A0` last, `s0` first, `K0`
 * take, `P0` toList, `S0` setOf(element), `z0` joinToString$default with limit and truncated dropped (mask positions:
 * 0 separator, 1 prefix, 2 postfix, 5 transform).
 */
object l_2 {
    @JvmStatic fun A0(list: List<*>): Any? = list.last()
    @JvmStatic fun s0(list: List<*>): Any? = list.first()
    @JvmStatic fun K0(items: Iterable<*>, count: Int): List<Any?> = items.take(count)
    @JvmStatic fun P0(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun S0(element: Any?): Set<Any?> = setOf(element)
    /** `S0(items)`: toSet; `F0(items, element)` and `G0(items, other)`: plus an element, plus an iterable. */
    @JvmStatic fun S0(items: Iterable<*>): Set<Any?> = items.toSet()
    @JvmStatic fun F0(items: Collection<*>, element: Any?): List<Any?> = ArrayList<Any?>(items).apply { add(element) }
    @JvmStatic fun G0(items: Collection<*>, other: Iterable<*>): List<Any?> = ArrayList<Any?>(items).apply { addAll(other) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun z0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, mask: Int): String =
        items.joinToString(
            if (mask and 1 != 0) ", " else separator ?: "",
            if (mask and 2 != 0) "" else prefix ?: "",
            if (mask and 4 != 0) "" else postfix ?: "",
            transform = if (mask and 32 != 0) null else transform as ((Any?) -> CharSequence)?,
        )
}
