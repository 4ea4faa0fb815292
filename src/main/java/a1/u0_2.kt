package a1

/**
 * R8 lambda group of the app's lazy lists: with a key selector and a list (kinds 8, 10, 11, 12 and 21) it is the
 * item-key function `items(list, key = selector)` hands to `items(count, key, …)`: the key of row `index` is the
 * selector's value for `list[index]`.
 */
class u0_2(val kind: Int, val selector: Any?, val list: Any?) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any).invoke((list as List<*>)[index])
}
