package c1

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

/**
 * R8's names in the Compose runtime as app/ui/SuspendTask.kt uses them: `v1_2` a produceState scope, `g2_2` the
 * Recomposer's recomposition-runner block (a suspend block on a scope and the parent frame clock), `d_2` that clock.
 */
typealias v1_2 = ProduceStateScope<Any?>
typealias g2_2 = suspend CoroutineScope.(Any?) -> Any?
typealias d_2 = MonotonicFrameClock
