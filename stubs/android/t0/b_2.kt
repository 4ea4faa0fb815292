package t0

import kotlinx.coroutines.CompletableDeferred

/** R8's holder `t0.b_2` as androidx/activity/compose/d_2.java (kind 1) reads it: `i()` the pending work, if any. */
interface b_2 {
    fun i(): CompletableDeferred<Any?>?
}
