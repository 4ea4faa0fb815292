@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package k2

import androidx.compose.foundation.text.UndoManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Compose UI's KeyEvent (a value class over the platform event) under R8's name `b_2`; `a` the platform event. */
typealias b_2 = KeyEvent

val KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent

/** R8's `k2.d_2`: KeyEvent_androidKt; `c(event)` its type as KeyEventType's value (0 unknown, 1 up, 2 down). */
object d_2 {
    @JvmStatic
    fun c(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}

/**
 * `e = true` on the text field's UndoManager (FunctionAdapter's key input): forceNextSnapshot. Kept here, not beside
 * TextFieldKeyInput in k0, because files that import k0.* read another `e`.
 */
var UndoManager.e: Boolean
    get() = false
    set(value) { if (value) forceNextSnapshot() }
