package app.work.progress

import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/**
 * WorkManager's WorkProgressUpdater as R8 inlined its progress write into app/ui/StateActionLambda.kt (kind 18):
 * [workDatabase] its database, [TAG] its package-private log tag (read reflectively).
 */
class Update(val workDatabase: WorkDatabase, executor: TaskExecutor) : WorkProgressUpdater(workDatabase, executor) {
    companion object {
        @JvmField
        val TAG: String = WorkProgressUpdater::class.java.getDeclaredField("TAG").apply { isAccessible = true }.get(null) as String
    }
}
