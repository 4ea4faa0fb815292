/*
 * Emits the same box node as the two-argument variant, with two differences: the caller supplies
 * the modifier as the first argument, and the remembered layer callback is built with case 0. The
 * modifier's change state is folded into the flags before the run-or-skip decision. The body then
 * starts a box node, sets its measure policy, locals, key hash and modifier, renders the content
 * inside it and ends the group.
 */
package app.ui

import c1.*

import app.animation.AnimatedValue
import app.box.BoxLayout
import app.coroutine.BooleanState
import app.coroutine.ComposeStates
import app.coroutine.ComposerDefaults
import app.coroutine.UiComposer
import app.coroutine.UiComposerImpl
import app.decode.DecodeSource
import app.hash.HashCombiner
import app.node.ColorRoles
import app.shape.RectConverter
import app.ui.brush.Alignments
import app.ui.brush.ModifierFactory
import app.ui.brush.UiModifier

class ComposeLambda3(
    stateHolder: AnimatedValue,
    @JvmField val packedSize: Long,
    @JvmField val layoutCoordinates: DecodeSource,
    @JvmField val content: (Any?, Any?) -> Any?
) : (Any?, Any?, Any?) -> Any? {
    @JvmField val stateHolder: BooleanState = stateHolder

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as UiModifier
        val composer = p2 as UiComposer
        val maskedChange = (p3 as Number).toInt()
        // If bits 1 and 2 are both clear, the caller left the modifier's change state unknown. It
        // is checked here and recorded as 4 when changed or 2 when not. Example: flags 0 with an
        // unchanged modifier become 2.
        val buttonHeightMask = maskedChange and 6
        var unmaskedChange = maskedChange
        if (buttonHeightMask == 0) {
            val impl = composer as UiComposerImpl
            val currentModifierChanged = impl.changed(modifier)
            unmaskedChange = maskedChange or (if (currentModifierChanged) 4 else 2)
        }

        // Skipping is possible only when masking with 19 leaves exactly 18. Example: flags 2 give
        // 2, so the body runs; flags 18 give 18, so shouldExecute may skip; flags 19 give 19, so
        // the body runs.
        val fitHeightChanged = unmaskedChange and 19
        val fitModifierLocalNotChanged = fitHeightChanged == 18
        val chainNotChanged = unmaskedChange and 1
        val composerImpl = composer as UiComposerImpl
        if (!composerImpl.shouldExecute(chainNotChanged, !fitModifierLocalNotChanged)) {
            composerImpl.skipToGroupEnd()
        } else {
            val currentStateModified = composerImpl.changed(this.stateHolder)
            val cachedValueProbStillValid = composerImpl.rememberedValue()
            val chainStartOrCurrentStateModified = cachedValueProbStillValid === ComposerDefaults.empty

            val cachedInvokeFunctionNotValid: (Any?) -> Any?
            if (currentStateModified || chainStartOrCurrentStateModified) {
                val cachedStartFunction = StateActionCallback(this.stateHolder, 0)
                composerImpl.updateRememberedValue(cachedStartFunction)
                cachedInvokeFunctionNotValid = cachedStartFunction
            } else {
                @Suppress("UNCHECKED_CAST")
                cachedInvokeFunctionNotValid = cachedValueProbStillValid as (Any?) -> Any?
            }

            // The layer is stacked on the caller's modifier, not on an empty one.
            val outerModifier2 = RectConverter.withLayer(modifier, cachedInvokeFunctionNotValid)
            val buttonMeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)

            val compositionId = ComposeStates.compositeKeyHash(composer)
            val snapshotOfCurrentComposition = composerImpl.currentCompositionLocalMap()
            val buttonComposedModifier = ModifierFactory.materialize(composer, outerModifier2)

            val composeNodeInitializer = ColorRoles.factory
            composerImpl.startNode()

            // On insertion a new node is made with the factory; otherwise the node already at this
            // position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(composeNodeInitializer)
            } else {
                composerImpl.useNode()
            }

            ComposeStates.update(composer, buttonMeasurePolicy, ColorRoles.setMeasurePolicy)
            ComposeStates.update(composer, snapshotOfCurrentComposition, ColorRoles.setLocals)

            val applyCompositionId = ColorRoles.setKeyHash
            // The key hash is written on insertion, or when the stored value differs from the
            // current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositionId) {
                HashCombiner.applyKeyHash(compositionId, composerImpl, compositionId, applyCompositionId)
            }

            ComposeStates.update(composer, buttonComposedModifier, ColorRoles.setModifier)

            val buttonContent = this.content
            // Content renders after every node property is set and before the group is closed.
            DecodedContent.render(this.packedSize, this.layoutCoordinates, buttonContent, composer, 0)
            composerImpl.endReplaceableGroup(true)
        }
        return Unit
    }
}
