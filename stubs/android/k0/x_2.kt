@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package k0

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation

/**
 * Stands in for R8's merged suspend lambda `x_2` of foundation's `detectDownAndDragGesturesWithObserver`: kind 1 is
 * its `detectPreDragGesturesWithObserver` loop, kind 2 its `detectDragGesturesWithObserver` loop. Both are private in
 * `LongPressTextDragObserverKt`, so they are reached by reflection; the block runs as a `suspend CoroutineScope.() -> Unit`.
 */
class x_2(
    private val scope: PointerInputScope,
    private val observer: TextDragObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Unit>) -> Any? {
    override fun invoke(coroutineScope: Any?, continuation: Continuation<Unit>): Any? {
        val name = if (kind == 1) "detectPreDragGesturesWithObserver" else "detectDragGesturesWithObserver"
        val loop = Class.forName("androidx.compose.foundation.text.LongPressTextDragObserverKt").getDeclaredMethod(
            name, PointerInputScope::class.java, TextDragObserver::class.java, Continuation::class.java,
        ).apply { isAccessible = true }
        return try {
            loop.invoke(null, scope, observer, continuation)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
