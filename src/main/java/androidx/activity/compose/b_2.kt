/*
 * Stores five untyped values and an integer selector, and on invoke casts them to the types that
 * branch expects and runs one of several unrelated callbacks. The branches register an activity
 * result launcher, rebuild a back stack entry, draw a text cursor line, update folder-picker
 * state, launch background jobs, fill a text layout state, and feed a drag tracker. The secondary
 * constructors only reorder their parameters into the primary slots. Each branch depends on the
 * caller storing values of exactly the types it casts to; a wrong type throws ClassCastException
 * when invoke runs, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity.compose

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import actions.ActionBlock
import backstack.BackStackEntry
import canvas.CanvasScope
import concurrency.Launcher
import concurrency.Scope
import drawing.ContentScope
import drawing.Locals
import editing.Editor
import folders.Folder
import geometry.Bounds
import items.ItemSource
import jobs.PickBlock
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import navigation.NavigationHost
import painting.Fill
import painting.Paints
import platform.Keyboard
import platform.PlatformLocals
import ranges.Span
import scroll.DragDelta
import scroll.DragTracker
import scroll.ScrollLogic
import scroll.Thresholds
import state.EffectScope
import state.MutableValue
import store.FolderStore
import styling.Appearance
import styling.Style
import tasks.TaskBlock
import text.FieldValue
import text.OffsetMap
import text.TextTransform
import textfield.ActionScope
import textfield.CursorMetrics
import textfield.FieldState
import textui.CursorAnimation
import textui.FieldLayoutState
import textui.FieldNodeHolder
import theme.Spacing
import velocity.AxisTracker
import bridges.ActivityResultRegistryKt
import canvas.*
import drawing.*
import folders.*
import navigation.*
import painting.*
import scroll.*
import text.*
import textfield.*
import textui.*
import velocity.*

class b_2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : (Any?) -> Any {

    // Takes kind first and the MutableValue second, then forwards every value to its primary slot,
    // so this path always puts a MutableValue in fifth.
    constructor(
        kind: Int, fifth: MutableValue<*>, first: Any?, second: Any?, third: Any?, fourth: Any?
    ) : this(first, second, third, fourth, fifth, kind)

    // Builds the kind 5 form: the list, scope, action function and result state go to first
    // through fourth, and the busy flag goes to fifth.
    constructor(
        first: List<*>, second: Scope, fifth: MutableValue<*>, third: Function2<*, *, *>, fourth: MutableValue<*>
    ) : this(first, second, third, fourth, fifth, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any {
        // The argument's type depends on the branch: EffectScope, BackStackEntry, ContentScope,
        // Folder, Folder, ActionScope, FieldLayoutState, Float, then Int for the last branch. Any
        // kind outside 0 to 7 also takes that last branch.
        return when (this.kind) {
            // Passes all five stored values and the effect scope to the registry helper and
            // returns its result unchanged; this is the only branch besides 7 that does not return
            // Unit.
            0 -> ActivityResultRegistryKt.c(
                first as ActivityResultLauncherHolder<*>,
                second as ActivityResultRegistry,
                third as String,
                fourth as ActivityResultContract<*, *>,
                fifth as MutableValue<*>,
                argument as EffectScope
            )
            1 -> {
                val restored = first as Ref.BooleanRef
                val list = second as ArrayList<Any?>
                val index = third as Ref.IntRef
                val host = fourth as NavigationHost
                val restoredState = fifth as Bundle
                val entry = argument as BackStackEntry
                // The flag is set on every call, whether or not the entry is found in the list.
                restored.element = true
                val idx = list.indexOf(entry)
                val initialEntries: List<Any?>
                // Example: list [A, B, C, D], index 1, entry C at position 2 gives end 3,
                // initialEntries [B, C] and index 3, so the next call's slice starts after C.
                if (idx != -1) {
                    val end = idx + 1
                    // subList is a view backed by list, not a copy, so list must not change
                    // structurally while the slice is still in use.
                    initialEntries = list.subList(index.element, end)
                    index.element = end
                } else {
                    // An entry missing from the list gets no preceding entries and leaves index
                    // unchanged.
                    initialEntries = emptyList<Any?>()
                }
                host.addEntryToBackStack(entry.destination, restoredState, entry, initialEntries)
                Unit
            }
            2 -> {
                val cursorAnimation = first as CursorAnimation
                val offsetMap = second as OffsetMap
                val layout = third as FieldValue
                val fieldState = fourth as FieldState
                val shaderBrush = fifth as Fill
                val contentScope = argument as ContentScope
                // Content is drawn first so the cursor line ends up on top of it.
                contentScope.drawContent()
                val drawScope = contentScope.canvasScope
                val alpha = cursorAnimation.alphaState.read()

                // An alpha of exactly 0 skips all the cursor work below, so nothing is drawn.
                if (alpha != 0f) {
                    val selection = layout.selection
                    val spanBase = Span.base
                    // The high 32 bits of the packed selection give the offset, which is mapped
                    // into transformed-text positions before the layout is asked for the cursor
                    // rectangle.
                    val cursorOffset = offsetMap.toTransformed((selection shr 32).toInt())
                    val layoutProxy = fieldState.layoutProxy()
                    // Before a layout exists the rectangle is all zeros, so the line is drawn at
                    // the left edge with zero height.
                    val cursorRect = if (layoutProxy != null) {
                        layoutProxy.result.cursorRect(cursorOffset)
                    } else {
                        Bounds(0f, 0f, 0f, 0f)
                    }
                    // The thickness is converted to pixels and floored, with a minimum of 1; for
                    // example 2.6px gives 2 and 0.4px gives 1.
                    var strokeWidth = floor(contentScope.toPx(CursorMetrics.thickness))
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    // The centre x is clamped to [half, width - half] so the whole stroke stays
                    // inside the draw area. With width 100 and stroke 2, a left edge of 99.5 gives
                    // 100.5, which is clamped to 99, and a left edge of -3 gives 1.
                    val half = strokeWidth / 2
                    var x = cursorRect.left + half
                    // The width is stored as float bits in the high half of the packed size.
                    val xMax = java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) - half
                    if (x > xMax) {
                        x = xMax
                    }
                    // If the area is narrower than the stroke, xMax falls below half, and half
                    // wins because this check runs after the xMax clamp.
                    var centerX = half
                    if (!(x < half)) {
                        centerX = x
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) floor(centerX) + 0.5f else (Math.rint(centerX.toDouble())).toFloat()

                    // Offsets are packed as two floats (x in the high bits, y in the low bits).
                    val start = (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.top).toLong() and 0xFFFFFFFFL)
                    // Start and end share the same x, so the line is vertical and runs from the
                    // rectangle's top to its bottom.
                    val end = (java.lang.Float.floatToRawIntBits(lineX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.bottom).toLong() and 0xFFFFFFFFL)
                    val surface = drawScope.drawParams.canvas
                    // The stroke paint is cached on the draw scope. It is created and given its
                    // style only the first time, then reused on later frames.
                    var previousStroke = drawScope.strokePaint
                    if (previousStroke == null) {
                        previousStroke = Paints.create()
                        previousStroke.setStyle(1)
                        drawScope.strokePaint = previousStroke
                    }
                    val nativePaint = previousStroke.paint
                    // The brush is applied with the blink alpha and the full draw size.
                    shaderBrush.applyTo(alpha, drawScope.size(), previousStroke)
                    // Because the paint is shared through the draw scope, each property below is
                    // reset to the value this line needs, and a setter is called only when the
                    // current value differs.
                    if (previousStroke.colorFilter != null) {
                        previousStroke.setColorFilter(null)
                    }
                    if (previousStroke.blendMode != 3) {
                        previousStroke.setBlendMode(3)
                    }
                    // The width is compared on the native paint and changed through the wrapper.
                    if (nativePaint.strokeWidth != strokeWidth) {
                        previousStroke.setStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (previousStroke.strokeCap() != 0) {
                        previousStroke.setStrokeCap(0)
                    }
                    if (previousStroke.strokeJoin() != 0) {
                        previousStroke.setStrokeJoin(0)
                    }
                    if (previousStroke.pathEffect != null) {
                        previousStroke.setPathEffect(null)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        previousStroke.setFilterQuality(1)
                    }

                    surface.drawLine(start, end, previousStroke)
                }
                Unit
            }
            // The key and label always come from the chosen folder. Accent and symbol are copied
            // only when there was no current parent, so an existing parent's accent and symbol are
            // kept.
            3 -> {
                val currentParent = first as Folder?
                val keyState = fifth as MutableValue<Any?>
                val labelState = second as MutableValue<Any?>
                val accentState = third as MutableValue<Any?>
                val symbolState = fourth as MutableValue<Any?>
                val chosenParent = argument as Folder

                keyState.value = chosenParent.key
                labelState.value = chosenParent.label
                if (currentParent == null) {
                    accentState.value = chosenParent.accent
                    symbolState.value = chosenParent.symbol
                }
                Unit
            }
            // The dialog is hidden and the pending selection cleared before the delete job is
            // launched with the store, the folder and the result state.
            4 -> {
                val scope = first as Scope
                val dialogVisible = fifth as MutableValue<Any?>
                val pendingSelection = second as MutableValue<Any?>
                val store = third as FolderStore
                val resultState = fourth as MutableValue<*>
                val toDelete = argument as Folder
                dialogVisible.value = false
                pendingSelection.value = null
                Launcher.launch(scope, null, null, TaskBlock(store, toDelete, resultState, null, 11), 3)
                Unit
            }
            // Runs only when busy is false and the list is non-empty. busy is set to true before
            // the launch, so repeated calls start no second job while it stays true. A null busy
            // value makes the Boolean cast throw.
            5 -> {
                val list = first as List<*>
                val scope = second as Scope
                val busy = fifth as MutableValue<Any?>
                val action = third as Function2<*, *, *>
                val resultState = fourth as MutableValue<*>
                // The argument is only type-checked by the cast; its value is not used.
                argument as ActionScope
                if (!(busy.value as Boolean) && !list.isEmpty()) {
                    busy.value = true
                    Launcher.launch(scope, null, null, ActionBlock(action, list, resultState, null, 1), 3)
                }
                Unit
            }
            // Copies the field's settings into the layout state on every call.
            6 -> {
                val fieldValue = first as FieldValue
                val holder = second as FieldNodeHolder
                val transform = third as TextTransform
                val style = fourth as Style
                val onResult = fifth as Function1<*, *>?
                val layoutState = argument as FieldLayoutState

                val node = holder.node
                layoutState.fieldValue = fieldValue
                layoutState.transform = transform
                layoutState.style = style
                layoutState.onResult = onResult
                // If the holder has no node yet, density, font resolver and keyboard are all set
                // to null.
                layoutState.density = node?.density
                layoutState.fontResolver = node?.fontResolver
                // The keyboard is read from the node's platform locals.
                layoutState.keyboard = if (node != null) Locals.currentValueOf(node, PlatformLocals.keyboard) as Keyboard? else null

                Unit
            }
            // Returns true only when a pending drag event was processed; otherwise every ref is
            // left untouched.
            7 -> {
                val tracker = first as DragTracker
                val accumulated = second as Ref.ObjectRef<Any?>
                val consumed = third as Ref.FloatRef
                val logic = fourth as ScrollLogic
                val moved = fifth as Ref.BooleanRef
                val floatValue = argument as Float

                val pending = DragTracker.pending(tracker.pendingState)
                if (pending != null) {
                    // The pending offset packs x in the high 32 bits and y in the low 32 bits;
                    // each axis is added to its own velocity tracker with the event time.
                    val trackers = tracker.trackers
                    val time = pending.time
                    val offset = pending.offset

                    (trackers.horizontal as AxisTracker).addDataPoint(java.lang.Float.intBitsToFloat((offset shr 32).toInt()), time)
                    (trackers.vertical as AxisTracker).addDataPoint(java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt()), time)

                    // The pending event is added to the running total, which is stored back so
                    // later calls keep accumulating.
                    val total = (accumulated.element as DragDelta).plus(pending)
                    accumulated.element = total
                    // The total offset is projected onto the scroll axis and reversed when the
                    // logic requires it.
                    consumed.element = logic.reverseIfNeeded(logic.toAxis(total.offset))
                    // moved is false only when the projected value and the argument differ by a
                    // negligible amount; for example, 5 and 5 give a difference of 0, so moved is
                    // false.
                    moved.element = !Thresholds.isNegligible(consumed.element - floatValue)
                }
                pending != null
            }
            else -> {
                val scope = first as Scope
                val expanded = fifth as MutableValue<Any?>
                val editor = second as Editor
                val source = third as ItemSource
                val appearance = fourth as Appearance
                val intValue = argument as Int
                val spacingBase = Spacing.base
                // The expanded flag is toggled before the pick job is launched with the integer
                // argument; a null value makes the Boolean cast throw.
                expanded.value = !(expanded.value as Boolean)
                Launcher.launch(scope, null, null, PickBlock(editor, intValue, source, appearance, null, 2), 3)
                Unit
            }
        }
    }
}
