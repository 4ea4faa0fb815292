@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.runtime.DisposableEffectResult

/**
 * R8 lambda group of the app's effect disposers (kind, capture), returned from a DisposableEffect body. Kind 5
 * (ValueLambda's effect, which reports its flag to the captured callback when it starts) reports false to that
 * callback when the effect leaves; kind 11 (ActionDispatcher kind 25) drops a SeekableTransitionState's snapshot observer.
 */
class j0_2(val kind: Int, val capture: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            // animation-core's rememberTransition: the seekable state drops (stops) its snapshot observer.
            11 -> (capture as androidx.compose.animation.core.SeekableTransitionState<Any?>).snapshotStateObserver = null
            else -> (capture as (Any?) -> Any?).invoke(false)
        }
    }
}
