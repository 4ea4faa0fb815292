@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import y.q

/**
 * R8's lambda group `s_2(kind, a, b)` as app/ui/SuspendTask.kt (kind 6) builds it: kind 5 is a bring-into-view
 * request's cancellation handler, which takes the request [b] out of the queue [a].
 */
class s_2(val kind: Int, val a: Any?, val b: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (a as BringIntoViewRequestPriorityQueue).q.remove(b)
    }
}
