package a0

import androidx.compose.animation.core.Animatable
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * R8's collector group `f(kind, a, b)` as app/ui/SuspendTask.kt collects with it: kind 3 hands each constraints state
 * of the work spec [b] to the listener [a]; kind 4 animates the Animatable [a] to each value, launched in scope [b].
 */
class f(val kind: Int, val a: Any?, val b: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 3) {
            (a as OnConstraintsStateChangedListener).onConstraintsStateChanged(b as WorkSpec, value as ConstraintsState)
        } else {
            (b as CoroutineScope).launch { (a as Animatable<Any?, *>).animateTo(value) }
        }
    }
}
