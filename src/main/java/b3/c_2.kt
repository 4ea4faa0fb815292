package b3

import androidx.compose.animation.core.Transition

/** R8's lambda group `c_2(kind, a)` (app/ui/SuspendTask.kt kind 26's snapshotFlow): kind 10 reads the transition [a]'s target state. */
class c_2(val kind: Int, val a: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (a as Transition<Any?>).targetState
}
