/*
 * Three coroutine bodies share one class. Kind 0 is the per-flow worker that MergeCollector
 * launches, kind 1 applies a selection update and rebuilds views, and the last branch moves a list
 * to a month. The untyped fields are cast differently for each kind, so every constructor call
 * must supply the types its kind reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.flow

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarMonth
import a1.b
import app.ledger.model.ShoppingListEntity
import app.ledger.ui.WidgetSelectionUpdate
import app.voice.WidgetRenderer
import com.raltezo.app.security.VaultStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

/** Coroutine body whose work is selected by [kind]. */
@Suppress("UNCHECKED_CAST")
class SyncWorker2(
    val f0: Any?,
    val index: Int,
    val f1: Any?,
    val f2: Any?,
    val kind: Int
) {
    /**
     * Places state in f0, context in f1 and item in f2, as kind 1 expects.
     */
    constructor(index: Int, state: VaultStore, context: Context, item: ShoppingListEntity) :
        this(state, index, context, item, 1)

    suspend fun run(): Any? {
        when (kind) {
            // Collects one of the merged flows into the channel; the last one to finish closes it.
            0 -> {
                val flows = f1 as AtomicInteger
                val channel = f2 as Channel<IndexedValue<Any?>>
                try {
                    val worker = (f0 as Array<Flow<Any?>>)[index]
                    val collector = ScopedCollector(channel, index)
                    worker.collect(collector)
                } finally {
                    // Decrementing in finally counts a worker as done even when collection throws
                    // or is cancelled, so the channel still closes after the last one.
                    if (flows.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
                return Unit
            }
            1 -> {
                // Index 0 skips the update; the views are rebuilt either way.
                if (index != 0) {
                    val state = f0 as VaultStore
                    val item = f2 as ShoppingListEntity
                    state.update(WidgetSelectionUpdate(index, item, 1))
                }
                val context = f1 as Context
                WidgetRenderer.buildCompactFinanceViews(context)
                return Unit
            }
            // Moves the list to the month computed from the year and the month number.
            else -> {
                val dao = f0 as e0.c0_2
                val range = f1 as IntRange
                // Builds the month index that FlowRunner's last branch splits apart: a range
                // starting at 2000, index 2002 and b 3 give 2 * 12 + 3 - 1 = 26.
                e0.c0_2.j(dao, (index - range.first) * 12 + (f2 as a1.z0_2).b - 1)
                return Unit
            }
        }
    }
}
