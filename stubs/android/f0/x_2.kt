@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f0

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.relocation.bringIntoView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Bridge for an R8 group of library suspend lambdas, of which this build holds kinds 5, 13 and 19: a text field cursor's
 * blink (CursorAnimationState.snapToVisibleAndAnimate, app/ui/screens/ScreenLambda.kt kind 0), a focused node brought
 * into view (app/sync/PendingSyncAdapter.kt's focus change) and ModalBottomSheet's
 * back handler animating its predictive-back progress back to 0.
 */
class x_2(val capture: Any?, val continuation: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        5 -> (capture as androidx.compose.foundation.text.input.internal.CursorAnimationState).snapToVisibleAndAnimate()
        13 -> (capture as androidx.compose.ui.node.DelegatableNode).bringIntoView()
        19 -> (capture as Animatable<Float, *>).animateTo(0f)
        else -> throw UnsupportedOperationException("f0.x_2 kind $kind is not in the build")
    }
}
