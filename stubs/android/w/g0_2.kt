@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package w

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.FocusedBoundsObserverNode
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.NodeCoordinator

/**
 * foundation's FocusableNode (internal) under R8's name `g0_2`, as app/sync/PendingSyncAdapter.kt's last kind (its
 * onFocusStateChange) reads it: its private fields `G` onFocusChange, `F` interactionSource, `H` focusedInteraction,
 * `I` pinnedHandle, `J` globalLayoutCoordinates (a NodeCoordinator, `U0()` its tail node) and `R0` emitWithFallback,
 * reached by reflection; `h0_2.D` FocusedBoundsObserverNode's traverse key.
 */
typealias g0_2 = FocusableNode

private fun field(name: String) = FocusableNode::class.java.getDeclaredField(name).apply { isAccessible = true }
/**
 * These lookups run once, when this file's class loads. A field name the FocusableNode class lacks
 * makes getDeclaredField throw there, so every accessor below fails with it.
 */
private val onFocusChange = field("onFocusChange")
private val interactionSource = field("interactionSource")
private val focusedInteraction = field("focusedInteraction")
private val pinnedHandle = field("pinnedHandle")
private val globalLayoutCoordinates = field("globalLayoutCoordinates")

val FocusableNode.G: ((Boolean) -> Unit)? get() = onFocusChange.get(this) as ((Boolean) -> Unit)?
val FocusableNode.F: MutableInteractionSource? get() = interactionSource.get(this) as MutableInteractionSource?
var FocusableNode.H: FocusInteraction.Focus?
    get() = focusedInteraction.get(this) as FocusInteraction.Focus?
    set(value) = focusedInteraction.set(this, value)
var FocusableNode.I: PinnableContainer?
    get() = pinnedHandle.get(this) as PinnableContainer?
    set(value) = pinnedHandle.set(this, value)
val FocusableNode.J: NodeCoordinator? get() = globalLayoutCoordinates.get(this) as NodeCoordinator?

fun NodeCoordinator.U0(): Modifier.Node = tail

fun FocusableNode.R0(source: MutableInteractionSource, interaction: Interaction) {
    FocusableNode::class.java.getDeclaredMethod("emitWithFallback", MutableInteractionSource::class.java, Interaction::class.java)
        .apply { isAccessible = true }.invoke(this, source, interaction)
}

object h0_2 {
    @JvmField val D: Any = FocusedBoundsObserverNode.TraverseKey
}
