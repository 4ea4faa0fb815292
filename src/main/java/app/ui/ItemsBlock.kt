package app.ui

/** A lazy list's key by index: [key] applied to the entry of [items] at that index; [kind] only tells the call sites apart. */
class ItemsBlock(val kind: Int, val key: (Any?) -> Any?, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
