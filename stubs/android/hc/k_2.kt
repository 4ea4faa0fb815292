@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package hc

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import java.util.concurrent.CancellationException

/**
 * kotlinx.coroutines' `transformLatest` internals under R8's names: `k_2` ChannelFlowTransformLatest,
 * `l_2(message)` its ChildCancelledException (the message is the library's own), and `h_2(flow, collector,
 * value, completion)` the child body flowCollect launches for each value (runs the flow's transform on it).
 */
typealias k_2 = ChannelFlowTransformLatest<Any?, Any?>

private const val FLOW_COLLECT_CHILD = "kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest\$flowCollect\$3\$1\$2"

fun l_2(message: String): CancellationException =
    Class.forName("kotlinx.coroutines.flow.internal.ChildCancelledException").getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance() as CancellationException

fun h_2(flow: ChannelFlowTransformLatest<Any?, Any?>, collector: FlowCollector<Any?>, value: Any?, completion: Continuation<*>?): Any =
    Class.forName(FLOW_COLLECT_CHILD).declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(flow, collector, value, completion)
