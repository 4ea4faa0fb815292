/*
 * Emits two nested layout nodes. The outer node's modifier sets a minimum size from [weight] and
 * pads it by [label], and it is measured by a remembered ContentMeasurePolicy. Inside it, a row
 * node carrying the "label" layout id hosts [value]. Each node follows the same sequence: start a
 * reusable node, create it when inserting or reuse the existing one, push measure policy, local
 * map, key hash and modifier, emit children, then end it. The whole body runs only when
 * shouldExecute allows it; otherwise the group is skipped.
 */
package app.layout.function

import c1.*
import keys.KeyHashes
import lambda.ComposableContent
import layout.Arrangements
import layout.MinSizes
import layout.PaddingSpec
import layout.RowPolicies
import layout.SizeModifiers
import measure.LayoutIds
import node.NodeSetters
import runtime.ComposeNodes
import runtime.ComposerDefaults
import runtime.NodeComposer
import runtime.NodeComposerImpl
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Lays out [value] in a row tagged with the "label" layout id.
 */
class LabeledRow(
    @JvmField val weight: Float,
    @JvmField val label: PaddingSpec,
    packedFirst: Long,
    @JvmField val value: ComposableContent,
    packedSecond: Long
) : (NodeComposer, Int) -> Unit {

    override fun invoke(composer: NodeComposer, changed: Int) {
        val zero = 0
        val impl = composer as NodeComposerImpl
        val applier = impl.applier
        // Passes the low bit of changed and whether its two low bits differ from 2; for example
        // changed = 2 gives (0, false) and changed = 0 gives (0, true).
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val sized = SizeModifiers.padding(MinSizes.minSizeDefaults(0.0f, weight, 1), label)
            var remembered = impl.rememberedValue()
            // The measure policy is created only on the first pass, while the slot still holds the
            // empty marker, and the same instance is reused on every later pass.
            if (remembered === ComposerDefaults.empty) {
                remembered = ContentMeasurePolicy()
                impl.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as ContentMeasurePolicy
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
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeNodes.update(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeNodes.update(composer, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash setter runs only on insertion or when the remembered value differs from
            // the current hash, so an unchanged hash is not written again.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.setKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeNodes.update(composer, materialized, setModifier)
            // An empty replace group comes before the label row, and a matching empty group
            // follows it before the outer node closes.
            impl.startReplaceGroup(-410471693)
            impl.end(false)
            val labelModifier = SizeModifiers.paddingWithDefaults(
                LayoutIds.layoutId(EmptyModifier.INSTANCE, "label"),
                LabelPaddings.horizontal,
                0
            )
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.labelRow, Alignments.rowVertical, composer, 54)
            val rowKeyHash = ComposeNodes.currentKeyHash(composer)
            val rowLocalMap = impl.currentLocalMap()
            val rowModifier = ModifierMaterializer.materialize(composer, labelModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposeNodes.update(composer, rowPolicy, setMeasurePolicy)
            ComposeNodes.update(composer, rowLocalMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                KeyHashes.setKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            ComposeNodes.update(composer, rowModifier, setModifier)
            value.invoke(composer, zero)
            // Closes the label row; the outer node stays open until the final end(true), so the
            // row is its child.
            impl.end(true)
            impl.startReplaceGroup(-409588813)
            impl.end(false)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
    }
}
