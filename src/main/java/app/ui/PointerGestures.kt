/*
 * Pointer-input bodies for PointerEventHandler, each a suspend function over
 * AwaitPointerEventScope whose invoke runs a private gesture. DataAction picks its branch by the
 * type of its target, and ScopeAction picks its branch by kind. Events arrive only through
 * awaitPointerEvent and awaitFirstDown, so one call handles one gesture or event and then returns.
 * The exception is ScopeAction kind 2, which loops until its coroutine is cancelled.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.positionChange
import app.filter.Filter
import app.foundation.ScrollAction
import app.scroll.ScrollHandler
import app.selection.ProgressCallback
import app.ui.screens.SliderStateUpdater
import com.google.android.gms.internal.ads.hb_2
import kotlin.coroutines.Continuation

/** PointerEventHandler's gesture bodies over its own state: kind 0 a progress bar's drag, kind 1 a wheel scroll. */
class DataAction private constructor(
    private val target: Any?,
    private val onDimensionsChanged: hb_2?,
    private val onValueChanged: ProgressCallback?
) : suspend (AwaitPointerEventScope) -> Unit {
    /**
     * This is the only constructor that sets both callbacks, and the drag branch dereferences them
     * with !!. A Filter target is what routes a call into that branch. The continuation is
     * accepted but not stored.
     */
    constructor(state: Filter, onDimensionsChanged: hb_2, onValueChanged: ProgressCallback, continuation: Continuation<*>?) :
        this(state, onDimensionsChanged, onValueChanged)
    /**
     * A ScrollHandler target leaves both callbacks null. gesture tests the target's type first, so
     * the callbacks are never read on this path.
     */
    constructor(handler: ScrollHandler, continuation: Continuation<*>?) : this(handler, null, null)

    private val body: suspend AwaitPointerEventScope.() -> Unit = { gesture() }

    override suspend fun invoke(scope: AwaitPointerEventScope) = body(scope)

    private suspend fun AwaitPointerEventScope.gesture() {
        if (target is ScrollHandler) {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Scroll) event.changes.forEach { target.onScroll(it.scrollDelta.y); it.consume() }
            return
        }
        // The dimensions are read once, before the first down, so a resize during a drag is not
        // seen until the next gesture.
        val dimensions = (target as Filter).dimensions
        val down = awaitFirstDown()
        onDimensionsChanged!!.invoke(dimensions)
        var change = down
        while (change.pressed) {
            change.consume()
            // The x position becomes a fraction of the width, and the width is floored at 1 to
            // avoid dividing by zero. For example, x = 150 on a 300-wide bar gives 0.5, and x =
            // -20 clamps to 0.
            onValueChanged!!.onValueChanged((change.position.x / dimensions.width.coerceAtLeast(1)).coerceIn(0f, 1f))
            // Only the first pointer's id is followed, and the gesture ends if that pointer is
            // missing from an event. On release, the loop exits before that last change is
            // consumed or reported.
            change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: return
        }
    }
}

/**
 * PointerEventHandler's gesture bodies over a library or app callback: kind 1 a right-click press hands its position
 * to [target] (the text context menu's tryShowContextMenu), kind 2 tells a SliderStateUpdater of each event whether a
 * pointer is down, kind 3 hands each drag step to a ScrollAction.
 */
class ScopeAction(private val target: Any?, continuation: Continuation<*>?, private val kind: Int) :
    suspend (AwaitPointerEventScope) -> Unit {
    private val body: suspend AwaitPointerEventScope.() -> Unit = { gesture() }

    override suspend fun invoke(scope: AwaitPointerEventScope) = body(scope)

    @Suppress("UNCHECKED_CAST")
    private suspend fun AwaitPointerEventScope.gesture() {
        when (kind) {
            1 -> {
                val event = awaitPointerEvent()
                // Only a press with the secondary button counts. Any other single event ends this
                // call without consuming anything.
                if (event.type == PointerEventType.Press && event.buttons.isSecondaryPressed) {
                    val change = event.changes.first()
                    change.consume()
                    (target as (Any?) -> Any?).invoke(change.position)
                }
            }
            // Reports, for every event, whether any pointer is down. It never returns, so it runs
            // until the pointer-input coroutine is cancelled.
            2 -> while (true) {
                (target as SliderStateUpdater).onPressedChanged(awaitPointerEvent().changes.any { it.pressed })
            }
            else -> {
                val down = awaitFirstDown()
                var change = down
                while (change.pressed) {
                    // Unlike DataAction, the down itself sends no callback. Each later change
                    // reports its horizontal delta, including the release's final delta, before
                    // the loop sees it is no longer pressed.
                    change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: return
                    (target as ScrollAction).onDrag(change.positionChange().x)
                    change.consume()
                }
            }
        }
    }
}
