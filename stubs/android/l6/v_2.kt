package l6

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager

/** R8's holder of WorkManagerImpl's statics: `T(context)` is WorkManager.getInstance(context). */
object v_2 {
    @JvmStatic
    fun T(context: Context): WorkManager = WorkManager.getInstance(context)
}

/** R8's `y(name, request)`: enqueueUniqueWork with the policy it pruned (REPLACE, a one-shot run started again). */
fun WorkManager.y(name: String, request: OneTimeWorkRequest): Operation =
    enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
