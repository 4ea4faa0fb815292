package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' CoroutineScope under the name androidx/activity/compose/b_2.kt gives it. */
typealias Scope = CoroutineScope

/** kotlinx.coroutines' `launch$default(scope, context, start, block, mask)` under an invented holder name (as `dc.x_2.w`). */
object Launcher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        dc.x_2.w(scope, context, start, block, mask)
}
