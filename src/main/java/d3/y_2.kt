package d3

/**
 * R8 lambda group of one-argument lambdas (kind); kind 26 is the content type of LazyScopeBuilder's header slot,
 * which passes none: every index has content type null, as foundation's `item(key, contentType = null)` gives.
 */
class y_2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
