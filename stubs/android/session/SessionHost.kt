// Stands in for: compose-ui's legacy text input session host (an input slot holding its target and the active input,
// activated when a session starts and cleared on cancellation) under the invented names of
// app/background/tasks/BackgroundTaskContinuation.kt (body 29, with inputmethod.ActiveInput and cleanup.CancelHandler).
package session

import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.establishTextInputSession
import coroutines.callSuspend
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

typealias SessionScope = kotlinx.coroutines.CoroutineScope

class InputTarget {
    @Volatile var active = false
    fun activate() { active = true }
    fun deactivate() { active = false }
}

class InputSlot(val target: InputTarget) {
    val active = AtomicReference<Any?>(null)
}

class SessionHost(val inputSlot: InputSlot)

object TextInputSessions {
    @JvmStatic
    fun startSession(node: PlatformTextInputModifierNode?, request: PlatformTextInputMethodRequest?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { node!!.establishTextInputSession { startInputMethod(request!!) } }
}
