@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package v0

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/**
 * Bridge for R8's `v0.p0_2`: compose-foundation's scroll block of `ContentInViewNode.launchAnimation`
 * (`ContentInViewNode$launchAnimation$2$1`, package-private, built by reflection with the same arguments).
 */
@Suppress("UNCHECKED_CAST")
internal fun p0_2(
    animationState: UpdatableAnimationState,
    node: ContentInViewNode,
    spec: BringIntoViewSpec,
    viewportAdjustment: Long,
    animationJob: Job,
    completion: Continuation<*>?,
): suspend NestedScrollScope.() -> Unit {
    // Class.forName and single() throw at runtime if foundation's lambda has another name or more
    // than one constructor.
    val type = Class.forName("androidx.compose.foundation.gestures.ContentInViewNode\$launchAnimation\$2\$1")
    val make = type.declaredConstructors.single().also { it.isAccessible = true }
    return make.newInstance(animationState, node, spec, viewportAdjustment, animationJob, completion) as suspend NestedScrollScope.() -> Unit
}
