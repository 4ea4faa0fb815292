package a1

/** R8's lambda group `a1.y1_2(capture, kind)`. Kind 3: the magnifier's animated position (ComposeContentLambda kind 22), the state's value. */
class y1_2(private val capture: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> (capture as androidx.compose.runtime.State<*>).value
        else -> error("a1.y1_2 kind $kind")
    }
}
