/*
 * Emits one box node, aligned by Alignments.iconBox, and composes [content] inside it. The node's
 * modifier sets a minimum size with [padding] as the width and SizeTokens.minimum as the height.
 * The node is created when inserting and reused otherwise, then gets its measure policy, local
 * map, key hash and modifier before the content runs and end(true) closes it. When shouldExecute
 * declines, the group is skipped.
 */
package app.layout.function

import c1.*
import keys.KeyHashes
import lambda.ComposableContent
import layout.BoxPolicies
import layout.MinSizes
import node.NodeSetters
import runtime.ComposeNodes
import runtime.NodeComposer
import runtime.NodeComposerImpl
import tokens.SizeTokens
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

class PaddedContent(@JvmField val padding: Float, @JvmField val content: ComposableContent) : (NodeComposer, Int) -> Unit {

    init {
        val minimum = SizeTokens.minimum
    }

    override fun invoke(composer: NodeComposer, changed: Int) {
        val impl = composer as NodeComposerImpl
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val width = padding
            val minimum = SizeTokens.minimum
            val sized = MinSizes.minSize(EmptyModifier.INSTANCE, width, minimum)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.iconBox, false)
            val keyHash = ComposeNodes.currentKeyHash(composer)
            val localMap = impl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, sized)
            val factory = NodeSetters.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeNodes.update(composer, boxPolicy, NodeSetters.setMeasurePolicy)
            ComposeNodes.update(composer, localMap, NodeSetters.setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when the remembered value no longer
            // matches it.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeNodes.update(composer, materialized, NodeSetters.setModifier)
            val zero = 0
            // Content is emitted after every setter, so it becomes a child of the box closed just
            // below.
            content.invoke(composer, zero)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
    }
}
