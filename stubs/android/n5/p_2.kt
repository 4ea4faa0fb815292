package n5

/** R8's lambda group `p_2(kind, capture)`: kind 17 is detectDragGestures' onDragEnd wrapper (the change ignored, [capture] run). */
class p_2(val kind: Int, val capture: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: Any?): Any? = (capture as () -> Any?)()
}
