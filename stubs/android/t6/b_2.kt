@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t6

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable

/** R8's `t6.b_2.a(continuation)`: WorkManager's `EnqueueRunnable.enqueue(continuation)` (a continuation's enqueue task). */
object b_2 {
    @JvmStatic
    fun a(continuation: WorkContinuationImpl) = EnqueueRunnable.enqueue(continuation)
}
