/*
 * Stores three untyped slots and a case index, and on each call runs the one action that the index
 * selects, casting the slots to the types that case expects. The actions include dismissing or
 * opening sheets, setting visibility and dialog flags, launching view-model coroutines, building a
 * lazy-list item source, assembling trace frames, computing bring-into-view bounds, unregistering
 * a network callback and writing work progress inside a database transaction. The secondary
 * constructors put their arguments into `first`, `second` and `state` in the order each case reads
 * them. A case index paired with slots of the wrong types fails with a ClassCastException when
 * invoked.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.bounds.ProgressParams
import app.category.PendingDelete
import app.layout.function.SurfaceShape
import app.changes.ChangeBuffer
import app.changes.FrameSource
import app.check.Checks
import app.coroutine.DerivedValue
import app.coroutine.MutableValue
import app.coroutine.ParentContext
import app.holder.TaggedHolder
import app.db.DatabaseRunner
import app.finance.DatePreset
import app.geometry.BoundsRect
import app.keys.KeyIndexMap
import app.language.Strings
import app.layout.NodeCoordinates
import app.layout.function.LoadRuleMatches
import app.layout.function.MagicRuleMatchWorker
import app.layout.function.SheetHost
import app.layout.function.SheetMoveJob
import app.layout.function.SheetOpenJob
import app.layout.function.SyncPolicy
import app.lazy.LazyItemSource
import app.lazy.LazyScopeBuilder
import app.lazy.LazyStateHolder
import app.lazy.ListScrollState
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.ConfirmNudgesJob
import app.ledger.actions.MainViewModel
import app.ledger.actions.RecordActionCoroutine
import app.ledger.model.CategoryEntity
import app.ledger.model.CategoryRuleEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.ActionDispatcher
import app.nav.Navigator
import app.ranges.IndexRange
import app.relocation.RelocationNode
import app.report.StringsInCollectionsWasRequested
import app.scroll.PendingRequest
import app.scroll.ScrollContentNode
import app.scroll.ScrollRequest
import app.scroll.SyncTriggerHolder
import app.scroll.ViewportResult
import app.slots.SendWorker
import app.slots.SlotCursor
import app.slots.SlotEditor
import app.snapshot.ReportViewSnapshotStateObserver
import app.snapshot.StateCounter
import app.text.StringBuilderUtil
import app.trace.FrameList
import app.trace.TraceFrame
import app.tracing.IconCache
import app.ui.lambda.StringChecks
import app.vector.ItemVector
import app.work.ProgressData
import app.work.WorkLogger
import app.work.WorkState
import app.work.model.ProgressRecord
import app.work.network.ConstraintsTrackerUtils
import app.work.progress.Update
import com.google.android.gms.internal.ads.ob_2
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.geometry.*
import app.work.model.*

/** Switch-dispatched action; [caseIndex] selects the body that runs. */
class StateActionLambda(val first: Any?, val second: Any?, val state: Any?, val caseIndex: Int) : () -> Any? {

    // Routes to case 1 with the composer in `first`, the change buffer in `second` and the cursor
    // in `state`.
    constructor(composer: TaggedHolder, changes: ChangeBuffer, reader: SlotCursor, parent: ParentContext) :
        this(composer, changes, reader, 1)

    // Reorders the arguments so that case 7 reads `context` from `first`, `requested` from
    // `second` and `shown` from `state`, which that case names `granted`.
    constructor(shown: MutableValue<Boolean>, context: Context, requested: MutableValue<Boolean>) :
        this(context, requested, shown, 7)

    // Index 21 has no branch of its own, so it reaches the `else` branch, which reads the host
    // from `first` and the scope from `second`.
    constructor(scope: CoroutineScope, host: SheetHost, opened: MutableValue<Boolean>) :
        this(host, scope, opened, 21)

    // `firstValue` goes into `state` and `secondValue` into `second`, so cases 6 and 15 still pass
    // `firstValue` before `secondValue`. For example, case 15 calls `callback(firstValue.value,
    // secondValue.value)`.
    constructor(callback: Function<*>, firstValue: MutableValue<*>, secondValue: MutableValue<*>, caseIndex: Int) :
        this(callback as Any?, secondValue, firstValue, caseIndex)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val policy = first as SyncPolicy
                val scope = second as CoroutineScope
                val visible = state as MutableValue<Boolean>
                // Nothing happens while the policy is inactive: no job is launched and `visible`
                // keeps its value.
                if (policy.isActive()) {
                    scope.launch(block = DismissJob(policy, null, 0))
                    // The flag is cleared right after the launch, without waiting for the dismiss
                    // job to finish.
                    visible.value = false
                }
                return Unit
            }

            1 -> {
                val composer = first as TaggedHolder
                val changes = second as ChangeBuffer
                val reader = state as SlotCursor
                val writer = composer.changeWriter
                val savedChanges = writer.changes
                try {
                    writer.changes = changes
                    val savedReader = composer.reader
                    val savedCounts = composer.nodeCounts
                    val savedUpdates = composer.providerUpdates
                    composer.nodeCounts = null
                    composer.providerUpdates = null
                    try {
                        composer.reader = reader
                        val savedRootStart = writer.implicitRootStart
                        try {
                            writer.implicitRootStart = false
                            // Always fails here with a NullPointerException.
                            throw NullPointerException()
                        } finally {
                            writer.implicitRootStart = savedRootStart
                        }
                    } finally {
                        composer.reader = savedReader
                        composer.nodeCounts = savedCounts
                        composer.providerUpdates = savedUpdates
                    }
                } finally {
                    writer.changes = savedChanges
                }
            }

            2 -> {
                val contentState = first as DerivedValue<*>
                val listState = second as ListScrollState
                val itemScope = state as LazyStateHolder
                // The builder is read from the derived value on every call, so each call captures
                // the content as it is at that moment.
                val content = contentState.value as LazyScopeBuilder
                // The key map covers only the list's nearest index range, which keeps the
                // key-to-index lookup limited to that window of the content.
                val range = listState.scrollPosition.nearestRange.value as IndexRange
                val keyIndexMap = KeyIndexMap(range, content)
                return LazyItemSource(listState, content, itemScope, keyIndexMap)
            }

            3 -> {
                val anchor = first as SendWorker?
                val editor = second as SlotEditor
                val source = state as FrameSource
                // With an anchor, the editor advances by the distance from its current group to
                // the anchor. For example, with the anchor at index 12 and the current group at 5,
                // it advances by 7. With a null anchor it stays where it is.
                if (anchor != null) {
                    editor.advanceBy(editor.anchorIndex(anchor) - editor.currentGroup)
                }
                val currentGroup = editor.currentGroup
                // Frames are collected from the editor's current group, and the last one supplies
                // the group offset that links them to the source's frames.
                val frames = IconCache.collect(editor, null, currentGroup, null)
                val lastFrame = frames.lastOrNull() as TraceFrame?
                val offset = lastFrame?.groupOffset
                // With no collected frames, `offset` is null and the source frames are used
                // without change.
                var nextFrames: List<Any?> = source.framesAfter(offset)
                // The first following frame is rebuilt with the same line and location but the
                // last collected frame's offset, so the two lists join at that offset. The rest of
                // the list is unchanged.
                if (offset != null && nextFrames.isNotEmpty()) {
                    val head = nextFrames.first() as TraceFrame
                    val rest = nextFrames.drop(1)
                    nextFrames = listOf(TraceFrame(head.line, head.location, offset)) + rest
                }
                val allFrames = frames + nextFrames
                // The result records whether the source has further frames, so a caller can tell
                // whether the list is complete.
                val hasMore = source.hasMore()
                return FrameList(allFrames, hasMore)
            }

            4 -> {
                val node = first as RelocationNode
                // A null result from `boundsOf` makes the whole case return null without touching
                // the content node.
                val bounds = RelocationNode.boundsOf(node, second as NodeCoordinates, state as ProgressParams)
                return if (bounds != null) {
                    val content = node.contentNode
                    // Content coordinates that equal the unplaced marker cause an
                    // IllegalStateException, so this path needs its parents to be laid out first.
                    if (StringChecks.areEqual(content.coordinates, SyncTriggerHolder.UNPLACED)) {
                        Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // xor flips the sign bit of both packed offset components
                    bounds.translate(content.relocationOffset(bounds, content.viewportSize(), 0L) xor -0x7fffffff80000000L)
                } else null
            }

            5 -> {
                // The final `true` is passed on to `SurfaceShape.show` together with the
                // navigator, callback and flag.
                SurfaceShape.show(first as Navigator, second as () -> Any?, state as MutableValue<Boolean>, true)
                return Unit
            }

            6 -> {
                val callback = first as (Any?) -> Any?
                val enabled = state as MutableValue<Boolean>
                val text = second as MutableValue<String>
                // The callback gets the text only when the flag holds exactly `true`. Otherwise it
                // gets null, so callers can treat a disabled field as "no value".
                callback.invoke(if (enabled.value == true) text.value as String else null)
                return Unit
            }

            7 -> {
                val granted = state as MutableValue<Boolean>
                val context = first as Context
                val requested = second as MutableValue<Boolean>
                // When the flag is set, the notification-listener settings screen opens. When it
                // is not, the request flag is set and no activity starts.
                if (granted.value) {
                    // runCatching swallows any failure to start the activity, such as a missing
                    // settings screen, so the tap does nothing instead of crashing.
                    runCatching {
                        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                } else requested.value = true
                return Unit
            }

            8 -> {
                val callback = first as (Any?) -> Any?
                val preset = second as DatePreset
                (state as MutableValue<Boolean>).value = false
                callback.invoke(preset)
                return Unit
            }

            9 -> {
                val onDelete = first as (Any?) -> Any?
                val reminder = second as ReminderEntity
                val dialog = state as MutableValue<Any?>
                // Setting the dialog state does not delete anything. Deletion happens only when
                // the stored lambda is invoked on confirmation.
                dialog.value = PendingDelete(
                    Strings.translate("Delete this reminder?"),
                    Strings.translate("You will no longer be reminded."),
                ) { onDelete.invoke(reminder) }
                return Unit
            }

            10 -> {
                val viewModel = first as MainViewModel
                val items = second as List<*>
                val dialog = state as MutableValue<Any?>
                // The nudges job runs in the view model's scope, and the dialog is cleared at once
                // rather than when the job completes.
                viewModel.viewModelScope.launch(block = ConfirmNudgesJob(items, viewModel, null))
                dialog.value = null
                return Unit
            }

            11 -> {
                val viewModel = first as MainViewModel
                val transaction = second as TransactionEntity
                val category = state as CategoryEntity
                // The ids are read into locals before the launch, so the coroutine receives the
                // ids as they were at tap time.
                val transactionId = transaction.id
                val categoryId = category.id
                viewModel.viewModelScope.launch(block = RecordActionCoroutine(viewModel, transactionId, categoryId, null, 1))
                return Unit
            }

            12 -> {
                val rule = first as CategoryRuleEntity
                val viewModel = second as MainViewModel
                val dialog = state as MutableValue<Any?>
                // The rule's pattern is passed together with the message containing `%s`, so the
                // confirmation text names the rule that would be removed.
                dialog.value = PendingDelete(
                    Strings.translate("Delete this rule?"),
                    Strings.translate("New entries matching \"%s\" are no longer categorised automatically.", rule.pattern),
                ) { viewModel.deleteRule(rule) }
                return Unit
            }

            13 -> {
                val viewModel = first as MainViewModel
                val transaction = second as TransactionEntity
                val dialog = state as MutableValue<Any?>
                val transactionId = transaction.id
                // The scope comes from `StringBuilderUtil.scopeFor`, which is given the
                // transaction id together with the key name "txId". The job runs
                // `ActionSuspendLambda` with case 11.
                StringBuilderUtil.scopeFor(viewModel, transactionId, "txId", viewModel)
                    .launch(block = ActionSuspendLambda(viewModel, transactionId, null, 11))
                dialog.value = null
                return Unit
            }

            14 -> {
                val viewModel = first as MainViewModel
                val list = second as ShoppingListEntity
                val visible = state as MutableValue<Boolean>
                val listId = list.id
                // Same launch pattern as case 13, but keyed by the list id under "listId" and
                // running `ActionSuspendLambda` case 1. The sheet is hidden right after the
                // launch.
                StringBuilderUtil.scopeFor(viewModel, listId, "listId", viewModel)
                    .launch(block = ActionSuspendLambda(viewModel, listId, null, 1))
                visible.value = false
                return Unit
            }

            15 -> {
                val callback = first as (Any?, Any?) -> Any?
                val firstText = state as MutableValue<String>
                val secondText = second as MutableValue<String>
                callback.invoke(firstText.value as String, secondText.value as String)
                return Unit
            }

            16 -> {
                val observer = first as ReportViewSnapshotStateObserver
                val report = second as StringsInCollectionsWasRequested
                val target = state as Ref.IntRef
                // The observer is released before the counter is adjusted.
                observer.release()
                // The cast to `StateCounter` is assigned to an `AtomicInteger`, so the loop below
                // uses plain `AtomicInteger` get and compare-and-set.
                val counter: AtomicInteger = report.counter as StateCounter
                val expected = target.element
                // Decrement only while bits 27..30 hold the expected value.
                do {
                    val current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
                return Unit
            }

            17 -> {
                val registered = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = state as ob_2
                // The callback is unregistered only while `registered` is true.
                // ConnectivityManager throws IllegalArgumentException when asked to unregister a
                // callback it does not hold.
                if (registered.element) {
                    WorkLogger.get().debug(ConstraintsTrackerUtils.TAG, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }

            18 -> {
                val updater = first as Update
                val id = second as UUID
                val progress = state as ProgressData
                val workSpecId = id.toString()
                val logger = WorkLogger.get()
                val tag = Update.TAG
                logger.debug(tag, "Updating progress for $id ($progress)")
                val database: WorkDatabase = updater.workDatabase
                // The spec lookup, the state check and the progress write all run in one
                // transaction.
                database.beginTransaction()
                try {
                    // A missing work spec ends the update with an IllegalStateException, which the
                    // catch below logs and rethrows.
                    val spec = database.workSpecDao().getWorkSpec(workSpecId) ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    if (spec.state == WorkState.RUNNING) {
                        val record = ProgressRecord(workSpecId, progress)
                        val dao = database.workProgressDao()
                        DatabaseRunner.perform(dao.database, false, true, ActionDispatcher(14, dao, record))
                    } else WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // Every failure is logged and rethrown, so callers still see the error.
                    WorkLogger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    // `endTransaction` runs on every path, and it commits only if
                    // `setTransactionSuccessful` was reached.
                    database.endTransaction()
                }
                // This case returns null, while the other cases in this method return `Unit` or a
                // value.
                return null
            }

            19 -> {
                val node = first as ScrollContentNode
                val result = second as ViewportResult
                val request = state as ScrollRequest
                val queue = node.requests
                // Resume requests from the end of the queue while their bounds are absent or already visible.
                while (true) {
                    val vector = queue.vector as ItemVector
                    var remaining = vector.size
                    if (remaining == 0) break
                    if (remaining == 0) throw NoSuchElementException("MutableVector is empty.")
                    remaining--
                    val bounds = (vector.content[remaining] as PendingRequest).bounds.invoke() as BoundsRect?
                    if (bounds != null && !ScrollContentNode.isInView(node, bounds, 0L, 0L, 3)) break
                    val current = queue.vector as ItemVector
                    (current.removeAt(current.size - 1) as PendingRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is turned off once the focused bounds are absent-safe and fully
                // in view. When the focused bounds are null, the flag keeps its value.
                if (node.trackFocus) {
                    val focused = node.focusedBounds.invoke() as BoundsRect?
                    if (focused != null && ScrollContentNode.isInView(node, focused, 0L, 0L, 3)) node.trackFocus = false
                }
                // The target is computed after the queue has been drained, from the node's current
                // state and this request.
                result.target = ScrollContentNode.targetFor(node, request, 0L)
                return Unit
            }

            20 -> {
                val sheet = first as MagicRuleMatchWorker
                val scope = second as CoroutineScope
                val target = state as MagicRuleMatchWorker
                // The sheet moves only if its drag state's `confirmChange` accepts the Expanded
                // value. When it refuses, nothing is launched.
                if (sheet.dragState.confirmChange.invoke(LoadRuleMatches.Expanded) as Boolean) {
                    scope.launch(block = SheetMoveJob(target, null, 6))
                }
                // Returns `true` whether or not the move was confirmed.
                return true
            }

            else -> {
                val scope = second as CoroutineScope
                val host = first as SheetHost
                val opened = state as MutableValue<Boolean>
                // Handles index 21 and any other unmatched index. `opened` becomes true as soon as
                // the open job is launched, before that job completes.
                scope.launch(block = SheetOpenJob(host, null, 3))
                opened.value = true
                return Unit
            }
        }
    }
}
