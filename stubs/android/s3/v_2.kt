package s3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode

/**
 * Stand-in for an older foundation's focus pinning node (its FocusablePinnableContainerNode, which Compose 1.12 no longer
 * has) under R8's name `v_2`, as app/sync/PendingSyncAdapter.kt kind 9 changes it: `G` the item pinned while focused.
 */
class v_2 : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    @JvmField var G: PinnableContainer? = null

    override fun onObservedReadsChanged() {}
}
