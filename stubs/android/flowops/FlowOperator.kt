// Stands in for: kotlinx.coroutines' ChannelFlow (`ChannelFlowSource.collectTo(scope)`, the producer side of a channel
// flow) and a flow operator collected into a FlowCollector (`FlowOperator.collectInto`), as bodies 4 and 5 of
// app/background/tasks/BackgroundTaskContinuation.kt run them.
package flowops

import coroutines.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelFlowSource(private val flow: Flow<Any?>) {
    fun collectTo(scope: ProducerScope<Any?>?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { flow.collect { scope!!.send(it) } }
}

class FlowOperator(private val flow: Flow<Any?>) {
    fun collectInto(collector: FlowCollector<Any?>?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { flow.collect(collector!!) }
}
