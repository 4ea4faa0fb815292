package rc

/** R8's lambda group `j_2(kind)`: kind 13 is detectDragGestures' default shouldAwaitTouchSlop (`{ true }`). */
class j_2(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = true
}
