/*
 * Holds one of four composable bodies behind a single function type: each constructor fixes
 * [selector] and fills first, second and third, and invoke casts those fields back according to
 * the selector. Selector 0 builds a column with a weighted body box and a padded box of action
 * buttons under a resolved label color and text style. Selector 1 delegates to ContentRenderer,
 * selector 2 builds a scrollable, expanded column, and any other value builds a box with a lambda
 * modifier. Every node-emitting branch runs the same start, create-or-reuse, set, emit and end
 * sequence, and skips its group when shouldExecute declines.
 */
package app.layout.function

import c1.*
import callbacks.SelectorLambda
import keys.KeyHashes
import lambda.ComposableContent
import lambda.ComposableContents
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnReceiver
import layout.align
import layout.IntrinsicBound
import layout.SizeModifiers
import app.layout.WeightModifier
import node.NodeSetters
import provide.ContentProviders
import runtime.ComposeNodes
import runtime.NodeComposer
import runtime.NodeComposerImpl
import scroll.ScrollPosition
import scroll.Scrolling
import state.ValueHolder
import tokens.DialogTokens
import ui.Alignments
import ui.EmptyModifier
import ui.LambdaModifier
import ui.ModifierMaterializer
import ui.NodeModifier
import util.Preconditions

/**
 * Composable content shared by several call sites; [selector] picks which one runs.
 */
class ScreenContent : (NodeComposer, Int) -> Unit {
    /**
     * Set only by the constructors, to a value from 0 through 3. It decides how the three untyped
     * fields are cast, so a field whose type does not match its selector fails with
     * ClassCastException in invoke.
     */
    @JvmField val selector: Int
    /**
     * Holds the main content for selectors 0, 2 and 3 and a SelectionState for selector 1.
     */
    @JvmField val first: Any
    /**
     * Holds the button content lambda (0), a ContentStyle (1), a ScrollPosition (2) or a
     * ContentScope (3).
     */
    @JvmField val second: Any
    /**
     * Holds the button slot (0), RenderOptions (1), the base NodeModifier (2) or a ValueHolder
     * (3).
     */
    @JvmField val third: Any

    /**
     * Selector 0: a column with the body above a buttons area.
     */
    constructor(first: ComposableContent, second: Function2<*, *, *>, third: ComposableContent) {
        selector = 0
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(composer: NodeComposer, changed: Int) {
        val modifier = EmptyModifier.INSTANCE
        val columnScope = ColumnReceiver.INSTANCE
        // The else branch handles selector 3, the only other value any constructor assigns.
        when (selector) {
            0 -> {
                val impl = composer as NodeComposerImpl
                val applier = impl.applier
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val arrangement = Arrangements.contentColumn
                    val body = first as ComposableContent
                    val buttonContent = second as Function2<*, *, *>
                    val buttonSlot = third as ComposableContent
                    // The column node stays open until the last end(true) and holds both the body
                    // box and the buttons box as children.
                    val columnPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.columnHorizontal, composer, 6)
                    val keyHash = ComposeNodes.currentKeyHash(composer)
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeNodes.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeNodes.update(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeNodes.update(composer, materialized, setModifier)
                    // Rejects non-positive weights; the literal 1.0f passes, so the body gets
                    // WeightModifier(1.0f, false).
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    val weight = WeightModifier(1.0f, false)
                    val boxAlignment = Alignments.boxContent
                    val bodyPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                    val bodyKeyHash = ComposeNodes.currentKeyHash(composer)
                    val bodyLocalMap = impl.currentLocalMap()
                    // The body box is materialized from the weight modifier alone, and the same
                    // box alignment is reused for the buttons box.
                    val bodyModifier = ModifierMaterializer.materialize(composer, weight)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeNodes.update(composer, bodyPolicy, setMeasurePolicy)
                    ComposeNodes.update(composer, bodyLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != bodyKeyHash) {
                        KeyHashes.setKeyHash(bodyKeyHash, impl, bodyKeyHash, setKeyHash)
                    }
                    ComposeNodes.update(composer, bodyModifier, setModifier)
                    // The body receives the column scope with flags 6. The end(true) right after
                    // it closes the body box before the buttons box starts as its sibling.
                    body.invoke(columnScope, composer, 6)
                    impl.end(true)
                    // The buttons area is the empty modifier aligned in the column by
                    // Alignments.buttonsHorizontal, then padded by ActionPaddings.value.
                    val buttonsArea = SizeModifiers.padding(
                        columnScope.align(modifier, Alignments.buttonsHorizontal),
                        ActionPaddings.value
                    )
                    val buttonsPolicy = BoxPolicies.boxPolicy(boxAlignment, false)
                    val buttonsKeyHash = ComposeNodes.currentKeyHash(composer)
                    val buttonsLocalMap = impl.currentLocalMap()
                    val buttonsModifier = ModifierMaterializer.materialize(composer, buttonsArea)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeNodes.update(composer, buttonsPolicy, setMeasurePolicy)
                    ComposeNodes.update(composer, buttonsLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != buttonsKeyHash) {
                        KeyHashes.setKeyHash(buttonsKeyHash, impl, buttonsKeyHash, setKeyHash)
                    }
                    ComposeNodes.update(composer, buttonsModifier, setModifier)
                    // The button content and slot are wrapped in a SlotLambda remembered under a
                    // fixed key, then composed with the color and text style resolved from the
                    // dialog action label tokens.
                    ContentProviders.provideColorAndStyle(
                        ColorResolver.resolve(DialogTokens.actionLabelColor, composer),
                        TypographyResolver.resolve(DialogTokens.actionLabelText, composer),
                        ComposableContents.remember(-1103927529, SlotLambda(buttonContent, buttonSlot, 3), composer),
                        composer,
                        384
                    )
                    // The first end closes the buttons box and the second closes the column.
                    impl.end(true)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val state = first as SelectionState
                val impl = composer as NodeComposerImpl
                // Selector 1 emits no node of its own. It passes the state's primary and secondary
                // values, the render options, an EmptyModifier padded by ContentPaddings.value and
                // the style's style field to ContentRenderer.
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    ContentRenderer.INSTANCE.render(
                        state.primary(),
                        state.secondary(),
                        third as RenderOptions,
                        SizeModifiers.padding(modifier, ContentPaddings.value),
                        (second as ContentStyle).style,
                        composer,
                        199680
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val impl = composer as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds the column modifier outward from the caller's modifier: vertical
                    // padding of Spacings.vertical with zero horizontal, then expand, then
                    // scrollable bound to the given ScrollPosition with true.
                    val padded = SizeModifiers.paddingAxes(third as NodeModifier, 0.0f, Spacings.vertical, 1)
                    val minBound = IntrinsicBound.Min
                    val scrolled = Scrolling.scrollable(SizeModifiers.expand(padded), second as ScrollPosition, true)
                    val content = first as ComposableContent
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.listColumn, Alignments.columnHorizontal, composer, 0)
                    val keyHash = ComposeNodes.currentKeyHash(composer)
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, scrolled)
                    val factory = NodeSetters.factory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeNodes.update(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeNodes.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeNodes.update(composer, materialized, NodeSetters.setModifier)
                    // The content is composed with the shared ColumnReceiver as its receiver.
                    content.invoke(columnScope, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val impl = composer as NodeComposerImpl
                if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The ValueHolder is captured by a SelectorLambda with selector 7 and wrapped
                    // in a LambdaModifier that becomes the box's modifier.
                    val holder = third as ValueHolder
                    val callback = SelectorLambda(7, holder)
                    val layer = LambdaModifier(callback)
                    val content = first as ComposableContent
                    val scope = second as ContentScope
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxContent, false)
                    val keyHash = ComposeNodes.currentKeyHash(composer)
                    val localMap = impl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, layer)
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
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeNodes.update(composer, materialized, NodeSetters.setModifier)
                    // The content runs inside the box with the ContentScope from second as its
                    // receiver.
                    content.invoke(scope, composer, 6)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Selector 2 constructor. Its parameters come in third, second, first order, so call sites
     * pass the modifier first.
     */
    constructor(third: NodeModifier, second: ScrollPosition, first: ComposableContent) {
        selector = 2
        this.third = third
        this.second = second
        this.first = first
    }

    /**
     * Selector 3: a box with a lambda modifier around content scoped to the given ContentScope.
     */
    constructor(third: ValueHolder, first: ComposableContent, second: ContentScope) {
        selector = 3
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Selector 1 constructor, whose invoke branch delegates rendering to ContentRenderer.
     */
    constructor(first: SelectionState, third: RenderOptions, second: ContentStyle) {
        selector = 1
        this.first = first
        this.third = third
        this.second = second
    }
}
