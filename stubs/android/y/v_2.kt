@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package y

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState

/**
 * R8's names for compose-foundation's bring-into-view animation (`ContentInViewNode.launchAnimation`), as
 * `runTracked` in app/ledger/actions/BudgetActionCoroutine.kt uses them: `v_2` ContentInViewNode, `m3`
 * UpdatableAnimationState, `r_2` BringIntoViewSpec. The node's members R8 renamed (`H` bringIntoViewRequests,
 * `E` scrollingLogic, `K` isAnimationRunning, `I` trackingFocusedChild) are private, so they are reached by
 * reflection; `r`/`h` are the queue's resumeAndRemoveAll/cancelAndRemoveAll, `f` ScrollingLogic.scroll.
 */
typealias v_2 = ContentInViewNode
typealias m3 = UpdatableAnimationState
typealias r_2 = BringIntoViewSpec

private fun field(name: String) = ContentInViewNode::class.java.getDeclaredField(name).also { it.isAccessible = true }

val ContentInViewNode.H: BringIntoViewRequestPriorityQueue get() = field("bringIntoViewRequests").get(this) as BringIntoViewRequestPriorityQueue
val ContentInViewNode.E: ScrollingLogic get() = field("scrollingLogic").get(this) as ScrollingLogic
var ContentInViewNode.K: Boolean
    get() = field("isAnimationRunning").getBoolean(this)
    set(value) = field("isAnimationRunning").setBoolean(this, value)
var ContentInViewNode.I: Boolean
    get() = field("trackingFocusedChild").getBoolean(this)
    set(value) = field("trackingFocusedChild").setBoolean(this, value)

fun BringIntoViewRequestPriorityQueue.r() = resumeAndRemoveAll()
fun BringIntoViewRequestPriorityQueue.h(cause: Throwable?) = cancelAndRemoveAll(cause)
suspend fun ScrollingLogic.f(priority: MutatePriority, block: suspend NestedScrollScope.() -> Unit) = scroll(priority, block)
