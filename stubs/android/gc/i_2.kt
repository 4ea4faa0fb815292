package gc

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** kotlinx.coroutines' FlowCollector under R8's name `i_2` (app/ui/SuspendTask.kt kind 7). */
typealias i_2 = FlowCollector<Any?>

/**
 * R8's combine flow `e0_2(kind, flows)` as app/ui/SuspendTask.kt (kind 21, WorkConstraintsTracker.track) builds it:
 * kind 2 combines the constraint controllers' states into the first one not met, else "met".
 */
class e0_2(val kind: Int, val flows: Array<Flow<*>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flows.toList()) { states -> states.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet }
            .collect(collector)
}
