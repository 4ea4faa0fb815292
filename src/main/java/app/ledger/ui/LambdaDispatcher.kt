/*
 * Packs many unrelated callbacks into one class: kind picks a branch of a single when, and each
 * branch casts target and argument to the types it expects, so a wrong pairing fails with a
 * ClassCastException at call time. The branches launch coroutines, update Compose state,
 * unregister network callbacks and constraint listeners, send a text-classification intent, cancel
 * work, search a composition slot table, build JSON alias maps, and compute anchor points for a
 * dragged selection handle or a sheet. Kinds 7, 12, 13, 16, 20 and 21 return a computed value, and
 * the rest return Unit. Any kind above 21 runs the fade-out removal branch.
 */
package app.ledger.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import androidx.lifecycle.viewModelScope
import app.finance.ItemGroup
import app.finance.SelectableOption
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingListEntity
import app.support.events.ValueSink
import app.support.events.*
import app.support.layout.*
import app.support.runtime.*
import app.support.sheet.*
import app.support.work.*
import app.support.json.resolveNamingStrategy
import app.support.layout.ActionEvent
import app.support.layout.ActionHandler
import app.support.layout.CoordinateSource
import app.support.layout.ShapeBackgroundNode
import app.support.runtime.CompositionTraceSource
import app.support.runtime.ObserverHolder
import app.support.runtime.SlotPosition
import app.support.runtime.SourceTrace
import app.support.runtime.slotAnchor
import app.support.runtime.traceFromSlot
import app.support.sheet.BottomSheetState
import app.support.sheet.FadeInFadeOutState
import app.support.sheet.SheetProgressState
import app.support.sheet.SheetValue
import app.support.text.PendingIntentOptions
import app.support.text.SelectionHandle
import app.support.text.TextSelectionManager
import app.support.work.ConstraintController
import app.support.work.ConstraintListener
import app.support.work.NETWORK_CONSTRAINT_TAG
import app.support.work.NetworkCallbackRegistry
import app.support.work.Schedulers
import app.support.work.WorkLogger
import app.support.work.WorkManagerImpl
import app.support.work.cancelWorkById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shared implementation of several small callbacks: [kind] selects the behaviour,
 * [target] and [argument] hold the captured values.
 */
@OptIn(ExperimentalSerializationApi::class)
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Builds kind 17, which launches block in scope without dispatching first.
     */
    constructor(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) : this(17, scope, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = target as MainViewModel
                val listId = (argument as ShoppingListEntity).id
                // Opening runs asynchronously in the view model's scope, so this branch returns
                // before openList finishes.
                viewModel.viewModelScope.launch { viewModel.openList(listId) }
            }
            1 -> {
                val group = target as ItemGroup
                val state = argument as MutableState<List<Any?>>
                val list = state.value
                // The group's items are put in front of the current list, and a new list is
                // assigned so the state sees a changed value; for items [x] and a list [a, b], the
                // state becomes [x, a, b].
                state.value = group.items + list
            }
            2 -> {
                (argument as MutableState<Any?>).value = target
            }
            // Calls the captured one-argument function with the captured argument and drops its
            // result.
            3 -> {
                (target as (Any?) -> Any?).invoke(argument)
            }
            4 -> {
                val option = target as SelectableOption
                (argument as MutableState<Any?>).value = option.value
            }
            5 -> {
                val listener = target as NetworkStateListener
                val connManager = argument as ConnectivityManager
                // The shared callback is unregistered only when the last listener leaves, and the
                // cached state is cleared under the same lock, so a later registration starts with
                // no known state.
                synchronized(NetworkCallbackRegistry.lock) {
                    val requests = NetworkCallbackRegistry.requests
                    requests.remove(listener)
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NETWORK_CONSTRAINT_TAG, "NetworkRequestConstraintController unregister shared callback")
                        connManager.unregisterNetworkCallback(NetworkCallbackRegistry.callback)
                        NetworkCallbackRegistry.isRegistered = false
                        NetworkCallbackRegistry.lastState = null
                        NetworkCallbackRegistry.lastStateKnown = false
                    }
                }
            }
            6 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val action = argument as () -> Any?
                ref.element = action.invoke()
            }
            7 -> {
                val source = target as CoordinateSource
                val action = argument as () -> Any?
                val position = source.positionInContainer(action.invoke() as LayoutCoordinates)
                return position.round()
            }
            8 -> {
                val handler = target as ActionHandler
                val event = argument as ActionEvent
                handler.onAction.invoke(event)
            }
            9 -> {
                val context = target as Context
                val classification = argument as TextClassification
                // The request code comes from the hash of the classified text, or 0 when there is
                // no text, and FLAG_UPDATE_CURRENT lets a later request with the same code update
                // the existing pending intent.
                val pendingIntent: PendingIntent = PendingIntent.getActivity(
                    context,
                    classification.text?.hashCode() ?: 0,
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // From API 34 the send carries options that allow a background activity start.
                // On every API level, a cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            PendingIntentOptions.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    try {
                        pendingIntent.send()
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                }
            }
            10 -> {
                val controller = target as ConstraintController
                val listener = argument as ConstraintListener
                val tracker = controller.tracker
                synchronized(tracker.lock) {
                    // stopTracking runs only when this call actually removed the listener and left
                    // none, so removing a listener that is not present never stops tracking.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            11 -> {
                val t = target as ConnectivityManager
                val networkState = argument as ConnectivityManager.NetworkCallback
                // Any exception from unregistering, such as for a callback that is not registered,
                // is swallowed.
                try {
                    t.unregisterNetworkCallback(networkState)
                } catch (e: Exception) {
                    // ignore
                }
            }
            12 -> {
                val source = target as CompositionTraceSource
                val dragItem = argument
                val composer = source.composer
                val table = composer.slotTable
                var position: SlotPosition? = null
                val reader = table.openReader()
                // The reader is closed in finally, so an exception during the search still
                // releases it.
                try {
                    var group = 0
                    // Finds the first group whose object key or one of whose slots holds the value.
                    search@ while (group < table.groupsSize) {
                        if (reader.hasObjectKey(group)) {
                            val key = reader.groupObjectKey(group)
                            // A group matches when its object key is the value itself or an
                            // ObserverHolder wrapping it; such a match records the group with no
                            // slot.
                            if (key === dragItem || (key as? ObserverHolder)?.unwrap() === dragItem) {
                                position = SlotPosition(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val slotStart = slotAnchor(groups, group)
                        val next = group + 1
                        val slotCount =
                            (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val key = reader.groupGet(group, slot)
                            if (key === dragItem || (key as? ObserverHolder)?.unwrap() === dragItem) {
                                position = SlotPosition(group, slot)
                                // A slot match ends both loops, so only the first hit in group
                                // order, then slot order, is kept.
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.close()
                }
                val found = position
                val list = if (found != null) {
                    val group = found.group
                    val slot = found.slot
                    val pathReader = table.openReader()
                    val keys = try {
                        traceFromSlot(pathReader, group, slot)
                    } finally {
                        pathReader.close()
                    }
                    // The trace from the found group and slot comes first, followed by the
                    // composer's parent trace; with no match, the trace is empty.
                    keys + composer.parentTrace()
                } else {
                    emptyList()
                }
                // The result also records whether the composer was composing at the time of the
                // search.
                return SourceTrace(list, composer.isComposing)
            }
            13 -> {
                val t = target as SerialDescriptor
                val idx = argument as Json
                val elementNames = LinkedHashMap<String, Int>()
                resolveNamingStrategy(t, idx)
                var i = 0
                val count = t.elementsCount
                while (i < count) {
                    val j = i
                    i++
                    val results = t.getElementAnnotations(j).filterIsInstance<JsonNames>()
                    // An element's aliases are used only when it carries exactly one JsonNames
                    // annotation; with none or several, it adds no names.
                    val r: JsonNames? = results.let { list ->
                        if (list.size == 1) list[0] else null
                    }
                    val aliases = r?.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            val type = if (t.kind == SerialKind.ENUM) "enum value" else "property"
                            // An alias already mapped, whether to another element or earlier to
                            // this same one, aborts with a SerializationException naming both
                            // elements.
                            if (alias in elementNames) {
                                val duplicateIndex = elementNames.getValue(alias)
                                val message = "The suggested name '$alias' for $type ${t.getElementName(j)} is already one of the names for $type ${t.getElementName(duplicateIndex)} in $t"
                                throw SerializationException(message)
                            }
                            elementNames[alias] = j
                        }
                    }
                }
                // Returns a shared empty map when no element declared aliases, otherwise the
                // alias-to-index map in declaration order.
                return if (elementNames.isEmpty()) emptyMap() else elementNames
            }
            14 -> {
                val workManager = target as WorkManagerImpl
                val id = argument as UUID
                val workDatabase = workManager.workDatabase
                // Cancellation runs in one database transaction, and scheduling then runs against
                // the updated database.
                workDatabase.runInTransaction { cancelWorkById(workManager, id) }
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
            }
            15 -> {
                (target as ValueSink).offer(argument)
            }
            16 -> {
                val t = target as TextSelectionManager
                val sourceSize = (argument as MutableState<IntSize>).value
                var resultOffset = Offset.Unspecified
                val dragPosition = t.currentDragPosition
                if (dragPosition != null) {
                    val layoutInput = t.transformedText
                    if (layoutInput != null && layoutInput.text.isNotEmpty()) {
                        val handle = t.draggingHandle.value
                        if (handle != null) {
                            val rawOffset = when (handle) {
                                // Cursor and SelectionStart both anchor on the selection start;
                                // SelectionEnd anchors on its end.
                                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> t.value.selection.start
                                SelectionHandle.SelectionEnd -> t.value.selection.end
                            }
                            val result = t.state?.layoutResult
                            if (result != null) {
                                val baseText = t.state?.textDelegate?.text
                                if (baseText != null) {
                                    // The raw offset is mapped into the transformed text and
                                    // clamped to the base text length, so the line lookup stays in
                                    // range.
                                    val range = t.offsetMapping.originalToTransformed(rawOffset)
                                        .coerceIn(0, baseText.text.length)
                                    val dragX = result.translateDecorationToInnerCoordinates(dragPosition).x
                                    val layout = result.value
                                    val paragraph = layout.multiParagraph
                                    val line = paragraph.getLineForOffset(range)
                                    val startX = layout.getLineLeft(line)
                                    val endX = layout.getLineRight(line)
                                    // The drag x is clamped to the line's horizontal extent, using
                                    // min and max because the left edge can exceed the right.
                                    val anchorX = dragX.coerceIn(min(startX, endX), max(startX, endX))
                                    // An offset is produced only when the source size is zero or
                                    // the drag lies within half the source width of the clamped
                                    // point. For example, a drag at x 250 on a line spanning 10 to
                                    // 200 anchors at 200; a width of 80 allows a gap of 40, so the
                                    // 50 gap leaves the result Unspecified.
                                    if (sourceSize == IntSize.Zero || !(abs(dragX - anchorX) > sourceSize.width / 2)) {
                                        val lineStart = paragraph.getLineTop(line)
                                        // The vertical anchor is the middle of the line: for a top
                                        // of 20 and a bottom of 60, it is 40.
                                        val centerY = (paragraph.getLineBottom(line) - lineStart) / 2 + lineStart
                                        resultOffset = Offset(anchorX, centerY)
                                    }
                                }
                            }
                        }
                    }
                }
                // Any missing input along the way leaves Offset.Unspecified.
                return resultOffset
            }
            17 -> {
                val scope = target as CoroutineScope
                val block = argument as suspend CoroutineScope.() -> Unit
                // UNDISPATCHED runs the block at once on the calling thread until its first
                // suspension instead of queueing it.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
            }
            18 -> {
                val node = target as ShapeBackgroundNode
                val rec = argument as ContentDrawScope
                // The outline is rebuilt from the current draw size and layout direction and
                // cached on the node, with the draw scope passed as the density.
                node.lastOutline = node.shape.createOutline(
                    rec.size,
                    rec.layoutDirection,
                    rec
                )
            }
            19 -> {
                val t = target as Ref.ObjectRef<Any?>
                val r = argument as CompositionLocalConsumerModifierNode
                // Reads the pinnable container seen at the node and hands it back through the ref.
                t.element = r.currentValueOf(LocalPinnableContainer)
            }
            20 -> {
                val t = target as BottomSheetState
                val scope = argument as CoroutineScope
                // Partial expansion is launched only if the draggable state accepts that value,
                // and the branch returns true either way.
                if (t.draggableState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    scope.launch { t.partialExpand() }
                }
                return true
            }
            21 -> {
                val t = target as SheetProgressState
                val f = argument as FloatState
                val totalHeight = t.draggableState.requireOffset()
                val targetY = 0f
                val startY = f.floatValue
                // The fraction is how far the sheet offset has moved from the start value toward
                // zero: with a start of 600 and an offset of 300, it is (300 - 600) / (0 - 600) =
                // 0.5, and values past either end are clamped to 0 or 1.
                val fraction = (totalHeight - startY) / (targetY - startY)
                return fraction.coerceIn(0f, 1f)
            }
            else -> {
                val key = target
                val fadeState = argument as FadeInFadeOutState
                // Nothing changes when the key is the one currently shown.
                if (key != fadeState.current) {
                    val items = fadeState.items
                    // Drops every entry for the key in place, keeping the order of the rest.
                    var index = 0
                    val lastIndex = items.lastIndex
                    if (lastIndex >= 0) {
                        var j = 0
                        while (true) {
                            val item = items[index]
                            if (item.key != key) {
                                if (j != index) {
                                    items[j] = item
                                }
                                j++
                            }
                            // At the end, index becomes the count of kept entries; for keys [A, B,
                            // A, C], removing A leaves [B, C, A, C] with index 2.
                            if (index == lastIndex) {
                                index = j
                                break
                            }
                            index++
                        }
                    }
                    // Trims from the end down to index, so only kept entries remain, giving [B, C]
                    // in that example; an empty list skips both loops.
                    if (index < items.size) {
                        var removeIndex = items.lastIndex
                        if (index <= removeIndex) {
                            while (true) {
                                items.removeAt(removeIndex)
                                if (removeIndex == index) {
                                    break
                                }
                                removeIndex--
                            }
                        }
                    }
                    // The owning scope is invalidated so it runs again with the trimmed list.
                    fadeState.scope?.invalidate()
                }
            }
        }
        return Unit
    }
}
