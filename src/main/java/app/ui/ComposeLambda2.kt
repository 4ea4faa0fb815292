/*
 * Composable body that emits one box node with top-start alignment. The node's modifier is the
 * empty modifier plus a layer driven by a callback remembered against stateHolder, and the content
 * is then rendered inside the node. The steps run in a fixed order: start the node, create or
 * reuse it, set the measure policy, locals, key hash and modifier, render the content, and end the
 * group. When the change flags allow skipping, the whole group is skipped instead.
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
import app.ui.brush.ModifierCompanion
import app.ui.brush.ModifierFactory

class ComposeLambda2(
    stateHolder: AnimatedValue,
    @JvmField val packedSize: Long,
    @JvmField val layoutCoordinates: DecodeSource,
    @JvmField val content: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {
    @JvmField val stateHolder: BooleanState = stateHolder

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val unmaskedChange = (p2 as Number).toInt()
        // Low two bits equal to 2 mean nothing changed. Flags 2 give false and allow skipping,
        // while 0, 1 or 3 give true and force the body to run.
        val changed = (unmaskedChange and 3) != 2
        val fitModifierExists = composer as UiComposerImpl

        if (fitModifierExists.shouldExecute(unmaskedChange and 1, changed)) {
            // The callback is rebuilt only when stateHolder changed or the slot holds
            // ComposerDefaults.empty. Otherwise the cached instance is reused, so the layer sees
            // the same function across runs.
            val onClickModifierStillValid = fitModifierExists.changed(this.stateHolder)
            var cachedValueProbStillValid = fitModifierExists.rememberedValue()
            val currentStateModified = cachedValueProbStillValid === ComposerDefaults.empty
            if (onClickModifierStillValid || currentStateModified) {
                val onClickCallback = StateActionCallback(this.stateHolder, 1)
                fitModifierExists.updateRememberedValue(onClickCallback)
                cachedValueProbStillValid = onClickCallback
            }

            @Suppress("UNCHECKED_CAST")
            val onClick = cachedValueProbStillValid as (Any?) -> Any?
            val asyncLoadFunction = RectConverter.withLayer(ModifierCompanion.empty, onClick)

            val buttonMeasurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)

            val compositionId = ComposeStates.compositeKeyHash(composer)
            val snapshotOfCurrentComposition = fitModifierExists.currentCompositionLocalMap()
            val buttonComposedModifier = ModifierFactory.materialize(composer, asyncLoadFunction)

            val composeNodeInitializer = ColorRoles.factory
            fitModifierExists.startNode()

            // While inserting, a new node is made with the factory; otherwise the existing node at
            // this position is reused.
            if (fitModifierExists.inserting) {
                fitModifierExists.createNode(composeNodeInitializer)
            } else {
                fitModifierExists.useNode()
            }

            ComposeStates.update(composer, buttonMeasurePolicy, ColorRoles.setMeasurePolicy)
            ComposeStates.update(composer, snapshotOfCurrentComposition, ColorRoles.setLocals)

            val applyCompositionId = ColorRoles.setKeyHash
            // The key hash is written on insertion, or whenever the stored value differs from the
            // current hash.
            if (fitModifierExists.inserting || fitModifierExists.rememberedValue() != compositionId) {
                HashCombiner.applyKeyHash(compositionId, fitModifierExists, compositionId, applyCompositionId)
            }

            ComposeStates.update(composer, buttonComposedModifier, ColorRoles.setModifier)

            val buttonContent = this.content
            // Content must render after the node's properties are set and before
            // endReplaceableGroup closes the node.
            DecodedContent.render(this.packedSize, this.layoutCoordinates, buttonContent, composer, 0)
            fitModifierExists.endReplaceableGroup(true)
        } else {
            fitModifierExists.skipToGroupEnd()
        }

        return Unit
    }
}
