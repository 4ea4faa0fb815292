package a1

import androidx.compose.runtime.DisposableEffectResult

/**
 * R8 lambda group of the app's effect disposers (kind, capture), returned from a DisposableEffect body. Kind 5
 * (ValueLambda's effect, which reports its flag to the captured callback when it starts) reports false to that
 * callback when the effect leaves.
 */
class j0_2(val kind: Int, val capture: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        (capture as (Any?) -> Any?).invoke(false)
    }
}
