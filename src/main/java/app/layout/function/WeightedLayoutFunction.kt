/*
 * Wraps a delegate composable in one layout node whose modifier and box alignment are picked by
 * kind, using the same emit sequence as SizedLayoutFunction. Every branch gates on shouldCompose,
 * gathers a measure policy, the composite key hash, the composer's locals and a materialized
 * modifier, and then opens a node and creates or reuses it. It writes those values through the
 * ColorRoles setters, runs delegate as the child and closes the group; when shouldCompose
 * declines, it skips to the group end instead. Kinds 0 and 1 add padding and an AlignmentModifier,
 * with kind 1 putting a weight in front. Kind 2 fills the available size, kind 3 keeps the bare
 * modifier but measures with innerBoxAlignment, and kind 4 and all other values use the bare
 * modifier with the default alignment.
 */
package app.layout.function

import c1.*
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.layout.AlignmentModifier
import app.layout.Layouts
import app.layout.PaddingFactory
import app.layout.SizeFactory
import app.layout.WeightModifier
import app.layout.modifier.Alignment
import app.layout.modifier.Alignments
import app.layout.modifier.ModifierCompanion
import app.layout.modifier.ModifierFactory
import app.ui.color.ColorRoles
import app.ui.color.ComposeSetter
import app.util.HashCombiner
import app.util.Preconditions

/** Lays out [delegate] inside a single node; [kind] picks the node's modifier and alignment. */
class WeightedLayoutFunction(
    val kind: Int,
    val delegate: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * changed is only inspected through its low two bits, and delegate always receives 0 whatever
     * flags this call got.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // padded modifier with an alignment element
            0 -> {
                val composerImpl = composer as ComposerImpl
                // This is the same gate as in every other kind, with arguments taken from
                // changed's low bit and from whether its low two bits are not 0b10: changed = 2
                // yields (0, false), and changed = 1 yields (1, true).
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    val alignment: Alignment = Alignments.spacerAlignment
                    // spacerPadding is applied to the empty ModifierCompanion first and the
                    // AlignmentModifier is appended with then, so the alignment element sits after
                    // the padding in the chain.
                    val mod = PaddingFactory.padding(ModifierCompanion, BudgetEntity.spacerPadding)
                        .then(AlignmentModifier(alignment))
                    // The node's own measure policy still uses the default box alignment;
                    // spacerAlignment reaches layout only through the modifier chain.
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, mod)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    // inserting picks creation from ColorRoles.nodeFactory or reuse of the
                    // existing node; the updateNode calls after it target whichever node results.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    // applyKeyHash runs on insertion or when the remembered value no longer equals
                    // the current hash, so a reused node whose hash has not moved keeps its stored
                    // value.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    // delegate runs between setting the node's properties and endGroup(true),
                    // which places its emitted content inside this node.
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    // A declined composition leaves this group untouched and never calls delegate.
                    composerImpl.skipToGroupEnd()
                }
            }
            // weighted, padded modifier with an alignment element
            1 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    // Rejects a weight of zero or less through Preconditions.illegalArgument
                    // before WeightModifier is built; the literal checked here is the same 1f
                    // weight handed to WeightModifier.
                    if (!(1f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val alignment: Alignment = Alignments.weightedAlignment
                    // WeightModifier(1f, false) heads the chain, with weightedPadding and then the
                    // AlignmentModifier for weightedAlignment layered after it, so the weight
                    // element precedes both the padding and the alignment.
                    val mod = PaddingFactory.padding(WeightModifier(1f, false), BudgetEntity.weightedPadding)
                        .then(AlignmentModifier(alignment))
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, mod)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // filling modifier
            2 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    // Only a full-size fill at fraction 1f is used here, with no padding and no
                    // alignment element in the chain.
                    val mod = SizeFactory.fillMax(1f)
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, mod)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // plain modifier, other alignment
            3 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    // This differs from kind 4 only in the measure policy, which uses
                    // Alignments.innerBoxAlignment instead of the default while the modifier stays
                    // the bare ModifierCompanion.
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.innerBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, ModifierCompanion)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // plain modifier, default alignment
            4 -> {
                val composerImpl = composer as ComposerImpl
                // Kind 4 and the else branch run identical steps, so any kind outside 0 through 3
                // behaves exactly like 4.
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, ModifierCompanion)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for kinds below 0 or above 4, giving a bare modifier with the default
                // box alignment.
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, ModifierCompanion)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    delegate(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    // When shouldCompose returns false, the existing group is kept as it was and
                    // delegate is not called.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
