package a1

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * R8's coroutine group `a1.k0_2(capture, completion, kind)`. Kind 4 runs a snapshot observer's change action that
 * arrived on another thread (animation-core's rememberTransition executor, ActionDispatcher kind 22). Other kinds are
 * not written yet.
 */
class k0_2(private val capture: Any?, private val completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> (capture as () -> Any?).invoke()
            else -> throw IllegalArgumentException("a1.k0_2 kind $kind")
        }
    }
}
