package app.background.tasks

import android.content.Context
import coroutines.callSuspend
import kotlin.coroutines.Continuation

/** Body 23: a pasted text parsed off the main thread (what NoLockPasteFlow runs). */
object ContextAction {
    @JvmStatic
    fun perform(context: Context?, text: String?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { app.voice.SmartPasteParser.parseText(context!!, text!!) }
}

/** Body 24: a receiver's async work after a boot or an update (WidgetBootReceiver's). */
object ReceiverTasks {
    @JvmStatic
    fun handle(context: Context, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { BackgroundTaskContinuation.syncWidgetAndReminderProcesses(context) }
}
