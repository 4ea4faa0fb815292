package app.work

import androidx.work.Logger
import androidx.work.WorkInfo

/** WorkManager's names as app/ui/StateActionLambda.kt reads them: ProgressData = Data, WorkLogger = Logger's holder, WorkState = WorkInfo.State. */
typealias ProgressData = androidx.work.Data

object WorkLogger {
    @JvmStatic
    fun get(): Logger = Logger.get()
}

object WorkState {
    @JvmField
    val RUNNING: WorkInfo.State = WorkInfo.State.RUNNING
}
