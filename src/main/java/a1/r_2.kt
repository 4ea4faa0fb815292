package a1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's suspend-lambda group `a1.r_2(first, second, completion, kind)`. Kind 29 (the magnifier's animated position,
 * ComposeContentLambda kind 22): the animatable [second] follows the target offset [first]; a jump to another line is
 * snapped, a move on the same line springs.
 */
class r_2(private val first: Any?, private val second: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> {
                val target = first as State<*>
                val animatable = second as Animatable<Offset, AnimationVector2D>
                val threshold = Offset(v0.g0_2.c)
                snapshotFlow { target.value as Offset }.collect { value ->
                    if (animatable.value.isSpecified && value.isSpecified && animatable.value.y != value.y) {
                        animatable.snapTo(value)
                    } else {
                        scope.launch { animatable.animateTo(value, SpringSpec(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = threshold)) }
                    }
                }
            }
            else -> error("a1.r_2 kind $kind")
        }
    }
}
