@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.coroutine

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bridge for R8's lambda group named `app.coroutine.BackgroundJob` (pointer input scope, onPress, onTap,
 * press scope, completion, kind). Kind 12 is foundation's `detectTapAndPress(onPress, onTap)` body as
 * PointerEventHandlerImpl inlines it: the library's own function runs it (with its own press scope, as the
 * library builds one for each call), and onPress is a SyncCollector, called with that scope and the offset.
 */
class BackgroundJob(
    val pointerScope: PointerInputScope,
    val onPress: Any?,
    val onTap: Any?,
    val pressScope: PressGestureScopeImpl?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> {
                val press = onPress as app.ui.screens.SyncCollector
                pointerScope.detectTapAndPress({ offset -> press(this, offset) }, onTap as (Offset) -> Unit)
            }
            else -> error("BackgroundJob kind $kind")
        }
    }
}
