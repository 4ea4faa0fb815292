@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui.screens

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * foundation's text drag gestures (LongPressTextDragObserver.kt: detectDownAndDragGesturesWithObserver) under the names
 * app/ui/screens/AccountLoadCoroutine.kt gives them: `DragSelectionState` the TextDragObserver; `SelectionPointerLambda`
 * the pre-drag gesture (down, then up once no pointer is pressed); `SelectionDragCallback` onDragStart (onStart with no
 * selection adjustment); `SelectionEndCallback` kind 0 onDragEnd (onStop), kind 1 onDragCancel (onCancel).
 */
typealias DragSelectionState = TextDragObserver

class SelectionPointerLambda(@JvmField val observer: TextDragObserver, val continuation: Continuation<*>?, val kind: Int) :
    suspend (AwaitPointerEventScope) -> Any? {
    private val gesture: suspend AwaitPointerEventScope.() -> Any? = {
        val down = awaitFirstDown(false)
        observer.onDown(down.position)
        while (awaitPointerEvent().changes.any { it.id == down.id && it.pressed }) Unit
        observer.onUp()
    }

    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = gesture(scope)
}

class SelectionDragCallback(@JvmField val observer: TextDragObserver, val kind: Int) : (Any?) -> Any? {
    override fun invoke(offset: Any?): Any? {
        observer.onStart((offset as Offset), SelectionAdjustment.None)
        return Unit
    }
}

class SelectionEndCallback(@JvmField val observer: TextDragObserver, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) observer.onStop() else observer.onCancel()
        return Unit
    }
}
