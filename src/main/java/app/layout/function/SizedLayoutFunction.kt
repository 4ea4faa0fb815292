/*
 * Wraps a composable lambda in one layout node whose modifier is picked by kind, emitting that
 * node only when shouldCompose allows it and skipping the group otherwise. Each branch builds a
 * box measure policy, reads the composite key hash and the composer's locals, and materializes a
 * modifier. It then opens a node, creates or reuses it, writes those values through the ColorRoles
 * setters, runs content as the child and closes the group. The branches differ only in which
 * modifier is materialized.
 */
package app.layout.function

import c1.*
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.layout.Layouts
import app.layout.PaddingFactory
import app.layout.SizeFactory
import app.layout.modifier.Alignments
import app.layout.modifier.ModifierCompanion
import app.layout.modifier.ModifierFactory
import app.runtime.ComposableLambda
import app.ui.color.ColorRoles
import app.ui.color.ComposeSetter
import app.util.HashCombiner

/** Lays out [content] inside a single node; [kind] picks the node's modifier. */
class SizedLayoutFunction(
    val content: ComposableLambda,
    val kind: Int, // 0 = filled and padded, any other value = plain modifier
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 builds a filled, padded modifier. Kind 1 and every other value run identical
        // steps with the bare ModifierCompanion, so the output depends only on whether kind is 0.
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                // shouldCompose gets the low bit of changed and whether its low two bits differ
                // from 0b10: changed = 2 gives (0, false), changed = 3 gives (1, true) and changed
                // = 0 gives (0, true). When it returns false, nothing below runs and the group is
                // skipped instead.
                if (composerImpl.shouldCompose(changed and 0b0001, changed and 0b0011 != 0b0010)) {
                    // Starts from a full-size fill at fraction 1f and wraps it in padding with the
                    // argument values exactly as passed; this chain is materialized against the
                    // composer before the node is opened.
                    val mod = PaddingFactory.paddingWithDefaults(SizeFactory.fillMax(1f), 0, 0f, 0, 0f, 10)
                    val measurePolicy = Layouts.boxMeasurePolicy(Alignments.defaultBoxAlignment, false)
                    val compositeKeyHash = ComposeStates.currentKeyHash(composer)
                    val density = composerImpl.currentLocals()
                    val modifier = ModifierFactory.materialize(composer, mod)
                    val factory = ColorRoles.nodeFactory
                    composerImpl.startNode()
                    // inserting chooses between building a fresh node from ColorRoles.nodeFactory
                    // and reusing the node already at this position; the updateNode calls that
                    // follow apply to whichever node results.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    ComposeStates.updateNode(composer, measurePolicy, ColorRoles.measurePolicySetter)
                    ComposeStates.updateNode(composer, density, ColorRoles.localsSetter)
                    val block: ComposeSetter = ColorRoles.keyHashSetter
                    // The key hash is applied on first insertion, or on recomposition when the
                    // remembered value differs from the current hash; a reused node whose hash is
                    // unchanged skips applyKeyHash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        HashCombiner.applyKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, block)
                    }
                    ComposeStates.updateNode(composer, modifier, ColorRoles.modifierSetter)
                    // content runs after the node's properties are set and before endGroup(true),
                    // so whatever it emits lands inside this node; it always receives 0 as its
                    // changed flags.
                    content(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    // Reached when shouldCompose declines: the existing group is left as it was
                    // and content is not invoked.
                    composerImpl.skipToGroupEnd()
                }
            }
            // Same steps as the else branch below: an unpadded, unsized modifier taken straight
            // from ModifierCompanion.
            1 -> {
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
                    content(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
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
                    content(composer, 0)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
