// Build placeholder, not a stand-in for outside code: the app's own app.background.tasks.BackgroundTaskContinuation
// (src/main/java/app/background/tasks/BackgroundTaskContinuation.kt, a coroutine class of many bodies) does not
// compile yet. tools/live-sources.sh puts this file in the build only while that path is listed in
// tools/not-compiling.txt. It has only what compiling callers use: the companion's syncWidgetAndReminderProcesses,
// with the real file's body, for WidgetBootReceiver.
package app.background.tasks

import android.content.Context

class BackgroundTaskContinuation private constructor() {
    companion object {
        suspend fun syncWidgetAndReminderProcesses(context: Context) {
            app.voice.WidgetRenderer.updateAllWidgets(context)
            com.raltezo.app.notify.NudgeWorker.schedule(context)
        }
    }
}
