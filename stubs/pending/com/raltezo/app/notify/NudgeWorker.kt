// Build placeholder, not a stand-in for outside code: the app's own com.raltezo.app.notify.NudgeWorker
// (src/main/java/com/raltezo/app/notify/NudgeWorker.kt) does not compile yet (the nudge work is another
// helper's). tools/live-sources.sh puts this file in the build only while that path is listed in
// tools/not-compiling.txt, so the real worker replaces it as soon as it compiles. It has only the members
// that compiling callers use (RalteZoApplication, MainViewModel); with no nudge code in the build it
// posts nothing.
package com.raltezo.app.notify

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class NudgeWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = Result.success()

    companion object {
        @JvmStatic
        fun schedule(context: Context) {
        }
    }
}
