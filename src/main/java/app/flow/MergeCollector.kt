/*
 * Combines several flows by launching one SyncWorker2 per flow, which forwards indexed values into
 * a shared channel, and then drains that channel in batches in the calling coroutine. Once every
 * slot has received a first value, onComplete gets the current values after each batch. The loop
 * ends when the last worker closes the channel.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all [flows] at once and, once each has produced a value, passes the latest values
 * to [onComplete] after every batch of updates.
 */
class MergeCollector(
    val collector: FlowCollector<Any?>,
    val arrayFactory: () -> Array<Any?>?,
    val onComplete: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    val flows: Array<Flow<Any?>>
) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // length counts the slots still holding this marker and reaches 0 once every flow has
        // emitted; with no flows the method returns at once.
        val absent = hc.c_2.c
        var length = this.flows.size
        if (length == 0) {
            return
        }
        val latestValues = arrayOfNulls<Any?>(length)
        latestValues.fill(absent, 0, length)
        val channel = Channel<IndexedValue<Any?>>(length)
        val atomicInteger = AtomicInteger(length)
        for (i in 0 until length) {
            scope.launch {
                SyncWorker2(flows, i, atomicInteger, channel, 0).run()
            }
        }
        // Marks which slots were already updated in the current round.
        val byteArray = ByteArray(length)
        var round: Byte = 0
        while (true) {
            round++
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === absent) {
                    length--
                }
                // A batch takes ready values without suspending until the channel is empty or a
                // slot repeats within the round; the repeated value is already stored and ends the
                // batch.
                if (byteArray[index] == round) {
                    break
                }
                byteArray[index] = round
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (length == 0) {
                val results = arrayFactory()
                // With no factory array, onComplete receives the live array, which later batches
                // keep overwriting.
                if (results == null) {
                    onComplete(collector, latestValues)
                } else {
                    latestValues.copyInto(results)
                    onComplete(collector, results)
                }
            }
        }
    }
}
