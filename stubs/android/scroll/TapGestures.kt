// Stands in for: foundation's `detectTapGestures$default(scope, onDoubleTap, onLongPress, onTap, cont, mask)` as
// app/background/tasks/BackgroundTaskContinuation.kt (body 13) calls it (R8 dropped onPress; the mask keeps the rest).
package scroll

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import coroutines.callSuspend
import kotlin.coroutines.Continuation

object TapGestures {
    @JvmStatic
    fun detect(
        scope: PointerInputScope?, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?, onTap: ((Offset) -> Unit)?,
        continuation: Continuation<*>, mask: Int,
    ): Any? = callSuspend(continuation) {
        scope!!.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onTap = onTap)
    }
}
