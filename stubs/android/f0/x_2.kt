package f0

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Bridge for an R8 group of library suspend lambdas, of which this build holds kind 19:
 * ModalBottomSheet's back handler animating its predictive-back progress back to 0.
 */
class x_2(val capture: Any?, val continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        19 -> (capture as Animatable<Float, *>).animateTo(0f)
        else -> throw UnsupportedOperationException("f0.x_2 kind $kind is not in the build")
    }
}
