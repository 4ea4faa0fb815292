package flows

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Invented names of kotlinx.coroutines' MutableStateFlow as `app/core/BudgetProgress.kt` (kind 3, Room's table
 * version counters) uses it: `ObservableState` the flow, `StateFlows.of` the MutableStateFlow(value) factory.
 */
typealias ObservableState = MutableStateFlow<Any?>

object StateFlows {
    @JvmStatic
    fun of(value: Any?): ObservableState = MutableStateFlow(value)
}

/**
 * kotlinx.coroutines' Flow/FlowCollector/MutableStateFlow as app/background/tasks/BackgroundTaskContinuation.kt calls
 * them with an explicit continuation: `ValueFlow` a Flow, `MutableValueFlow` a MutableStateFlow (`update(expected, new)`
 * is StateFlowImpl's updateState: a null expectation sets the value), `SharedEventFlow` a flow whose companion collects.
 */
typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias MutableValueFlow = MutableStateFlow<Any?>

fun kotlinx.coroutines.flow.Flow<Any?>.collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? =
    coroutines.callSuspend(continuation) { collect(collector) }

fun kotlinx.coroutines.flow.FlowCollector<Any?>.emit(value: Any?, continuation: kotlin.coroutines.Continuation<*>): Any? =
    coroutines.callSuspend(continuation) { emit(value) }

fun <T> MutableStateFlow<T>.update(expected: Any?, new: T): Boolean =
    if (expected == null) { value = new; true } else compareAndSet(expected as T, new)

fun <T> MutableStateFlow<T>.setValue(new: T) { value = new }

interface SharedEventFlow : kotlinx.coroutines.flow.Flow<Any?> {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collect(flow: kotlinx.coroutines.flow.Flow<*>, collector: kotlinx.coroutines.flow.FlowCollector<*>, continuation: kotlin.coroutines.Continuation<*>): Any? =
            coroutines.callSuspend(continuation) { (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(collector as kotlinx.coroutines.flow.FlowCollector<Any?>) }
    }
}
