/*
 * SyncCoroutine packs four suspend bodies into one class: the variant number chosen by each
 * constructor decides what run executes, and the untyped fields first to seventh hold that
 * variant's arguments in constructor order. Variants 0 and 3 claim the holder's currentMutator
 * slot by priority, then run the block under the holder's mutex. Variant 1 deletes a category
 * through the view model's database and posts a status text. Variant 2 registers a content
 * observer and emits the animator duration scale for every channel element, so run's receiver must
 * match the type that variant casts to.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import app.db.ScopeHolder
import app.db.UserInputLock
import app.db.ZeroHolder
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountKind
import app.ledger.model.ChildPolicy
import app.ledger.ui.ResetFieldsAction
import com.raltezo.app.work.SyncWorker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import app.ledger.actions.app
import app.ledger.actions.database

/**
 * Fields are positional: every run method casts them back by slot, so changing a constructor's
 * argument order breaks its casts.
 */
class SyncCoroutine private constructor(
    // region Fields
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any? = null,
    private val fifth: Any? = null,
    private val sixth: Any? = null,
    private val seventh: Any? = null,
    // endregion
) {

    /**
     * Variant 2 stores resolver, uri, observer, channel and context in slots first to fifth.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<*>,
        context: Context
    ) : this(2, resolver, uri, observer, channel, context)

    /**
     * Variant 1 puts the name in second and the callback in seventh, which runDeleteCategory
     * invokes last.
     */
    constructor(
        vm: MainViewModel,
        name: String,
        policy: ChildPolicy,
        target: String,
        kind: AccountKind,
        reassignTo: String,
        callback: ResetFieldsAction
    ) : this(1, vm, name, policy, target, kind, reassignTo, callback)

    /**
     * Variant 1 with no child or usage target chosen ([target], [reassignTo] null); the factory
     * SyncCoroutine(vm, name, policy, target, kind, reassignTo, callback) in SyncCoroutineNames.kt reaches it.
     */
    internal constructor(
        callback: ResetFieldsAction,
        vm: MainViewModel,
        name: String,
        policy: ChildPolicy,
        target: String?,
        kind: AccountKind,
        reassignTo: String?,
    ) : this(1, vm, name, policy, target, kind, reassignTo, callback)

    /**
     * Variants 0 and 3 differ only by holder type, CurrencyConverter here and ZeroHolder below.
     */
    constructor(
        lock: UserInputLock,
        holder: CurrencyConverter,
        block: suspend () -> Any?
    ) : this(0, lock, holder, block)

    constructor(
        lock: UserInputLock,
        holder: ZeroHolder,
        block: suspend () -> Any?
    ) : this(3, lock, holder, block)

    // receiver is a CoroutineScope, or the FlowCollector of the animation scale for variant 2
    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        // Any variant other than 0, 1 or 2 falls to the else branch, and only 3 is constructed.
        return when (variant) {
            0 -> runMutation(receiver as CoroutineScope)
            1 -> runDeleteCategory()
            2 -> runContentObserver(receiver as FlowCollector<Float>)
            else -> runMutationWithCallback(receiver as CoroutineScope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val lock = first as UserInputLock
        val holder = second as CurrencyConverter

        // The priority pairs the caller's lock with its Job; the !! throws if the scope's context
        // has no Job.
        val priority = ZeroFlow(
            lock,
            scope.coroutineContext[Job]!!
        )
        // region find currently-running mutation
        var current: ZeroFlow?
        do {
            // Retried until compareAndSet succeeds, so a slot changed by another thread between
            // get and set is re-read and re-checked.
            current = holder.currentMutator.get()
            // A running mutation with a higher lock wins: the new one is cancelled and never
            // touches the mutex.
            if (current != null && priority.lock < current.lock) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!holder.currentMutator.compareAndSet(current, priority))
        // The displaced job is cancelled only after this claim succeeds, so it can give up the
        // mutex this call then waits for.
        current?.job?.cancel()
        // endregion

        val mutex = holder.mutex

        // The mutex keeps blocks from overlapping even while a cancelled predecessor is still
        // finishing.
        return mutex.withLock {
            try {
                (third as suspend () -> Any?)()
            } finally {
                // release the slot only if no newer mutation has taken it
                holder.currentMutator.compareAndSet(priority, null)
            }
        }
    }

    private suspend fun runContentObserver(collector: FlowCollector<Float>): Any? {
        val resolver = first as ContentResolver
        val uri = second as Uri
        val observer = third as ContentObserver
        val channel = fourth as Channel<*>
        val context = fifth as Context
        // Registered before the loop, so no change is missed; descendant URIs are not observed.
        resolver.registerContentObserver(uri, false, observer)
        try {
            // The loop ends only when the channel closes; cancellation or a failing emit goes
            // straight to finally.
            for (change in channel) {
                // region animation scale has changed
                val scale = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

                collector.emit(scale)
                // endregion
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runMutationWithCallback(scope: CoroutineScope): Any? {
        val lock = first as UserInputLock
        val holder = second as ZeroHolder

        val priority = ScopeHolder(
            lock,
            scope.coroutineContext[Job]!!
        )
        // The claim is handed to ZeroHolder.tryMutate; the finally below clears the slot only if
        // it still holds this priority.
        ZeroHolder.tryMutate(holder, priority)

        return holder.mutex.withLock {
            try {
                (third as suspend () -> Any?)()
            } finally {
                // release the slot only if no newer mutation has taken it
                holder.currentMutator.compareAndSet(priority, null)
            }
        }
    }

    private suspend fun runDeleteCategory(): Any? {
        val vm = first as MainViewModel

        val deleteResult = vm.database.getOpeningDebtBalances(
            second as String,
            third as ChildPolicy,
            fourth as String?,
            fifth as AccountKind,
            sixth as String?
        )

        val deletedCount = deleteResult.deletedCount
        // With nothing deleted, no sync is scheduled and no status is posted, but the reset
        // callback still runs.
        if (deletedCount > 0) {
            SyncWorker.schedule(vm.app)
            val builder = StringBuilder()
            builder.append(Strings.format("Deleted %s category", deletedCount))
            // For a count of 3 the text gains " entries"; a count of 1 keeps the singular
            // "category".
            if (deletedCount > 1) builder.append(" entries")
            val movedChildrenCount = deleteResult.movedChildrenCount
            if (movedChildrenCount > 0) {
                builder.append(Strings.format(" \u2022 moved %s subcategories", movedChildrenCount))
            }
            val reassignedUsagesCount = deleteResult.reassignedUsagesCount
            if (reassignedUsagesCount > 0) {
                builder.append(Strings.format(" \u2022 reassigned %s linked items", reassignedUsagesCount))
            }
            vm.statusFlow.value = builder.toString()
        }
        (seventh as ResetFieldsAction).invoke()
        return Unit
    }

}
