package c1

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/** R8's collector `y2_2(scope, kind)` (app/ui/SuspendTask.kt kind 4, collectAsState): each value becomes the produced state's value. */
class y2_2(val scope: ProduceStateScope<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
