// Stands in for: foundation's MutatorMutex as a gate held while the sheet of app/background/tasks/BackgroundTaskContinuation.kt
// (body 1, launched by app/ui/ActionLambda.kt case 0 with a SyncPolicy) moves: acquire(priority) = show the sheet under
// that priority, isHeld = the sheet is visible, release = hide it.
package sheet

import androidx.compose.foundation.MutatePriority
import app.layout.function.SheetHandle
import coroutines.callSuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

typealias SheetGate = SheetHandle

fun SheetHandle.acquire(priority: MutatePriority, continuation: Continuation<*>): Any? = callSuspend(continuation) { show() }
fun SheetHandle.isHeld(): Boolean = isActive()
fun SheetHandle.release() { CoroutineScope(Dispatchers.Main.immediate).launch { hide() } }
