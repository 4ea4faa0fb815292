/*
 * Implements a two-argument function whose behavior is fixed by lambdaIndex and which works on the
 * one valueState it was built with. All branches except index 8 treat the arguments as a composer
 * and an Int change mask, ask the composer whether the body must run, and otherwise skip to the
 * end of their group. The bodies draw buttons, icon buttons, text labels, a text field or a row of
 * selectable cards, and most cache a click or change action around valueState in the composer's
 * remembered slot so that later passes reuse it. The type held in valueState depends on the index
 * (String, Boolean or nullable Long), and a value of the wrong type fails its cast at run time.
 * Index 25 nests another instance of this class with index 26 and the same state as its icon
 * content.
 */
package app.category

import c1.*
import app.check.Preconditions
import app.color.StringBuilderUtil
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.coroutine.ComposerKt
import app.coroutine.ComposeStates
import app.coroutine.MutableState
import app.graphics.IconCache
import app.icons.IconCatalog
import app.lambda.ComposableLambda2
import app.language.LanguageManager
import app.language.Strings
import app.lazy.LazyActionSetter
import app.layout.Alignment
import app.layout.ColumnLayout
import app.layout.PaddingFactory
import app.layout.RowLayout
import app.layout.WeightModifier
import app.layout.function.Card
import app.layout.function.ConfirmDialog
import app.layout.function.IconButtonRow
import app.layout.function.ModalSheetContent
import app.layout.function.TextInput
import app.ledger.ui.ClearAction
import app.ledger.ui.DividerSlot
import app.ledger.ui.HeaderSlot
import app.ledger.ui.IconSlot
import app.ledger.ui.MenuSlot
import app.ledger.ui.ResetBooleanAction
import app.ledger.ui.ResetFieldsAction
import app.ledger.ui.StateResetAction2
import app.ledger.ui.TabSlot
import app.ledger.ui.betaSlot19
import app.ledger.ui.betaSlot24
import app.ledger.ui.deltaSlot5
import app.ledger.ui.deltaSlot11
import app.ledger.ui.deltaSlot13
import app.ledger.ui.epsilonSlot9
import app.ledger.ui.epsilonSlot20
import app.ledger.ui.etaSlot4
import app.ledger.ui.etaSlot7
import app.ledger.ui.etaSlot10
import app.ledger.ui.etaSlot13
import app.ledger.ui.etaSlot15
import app.ledger.ui.etaSlot23
import app.ledger.ui.getFlagValue
import app.ledger.ui.readFlag
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.modifier.ModifierFactory
import app.node.ColorRoles
import app.palette.ColorValues
import app.shape.Shapes
import app.symbols.Icons
import app.text.ButtonTheme
import app.theme.AppTheme
import app.ui.screens.StateUpdater
import app.util.CollectionUtils
import app.vectors.VisibilityIcons

/**
 * Composable content lambdas selected by [lambdaIndex], all bound to the same [valueState].
 */
class ComposeContentLambda(
    @JvmField val lambdaIndex: Int,
    @JvmField val valueState: MutableState<Any?>
) : Function2<Any?, Any?, Any?> {

    /**
     * Every path returns Unit. For every index except 8, o1 must be the composer and o2 the Int
     * change mask; index 8 instead expects a Boolean and a String. An argument of the wrong type
     * fails the cast at the top of its branch.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // lambdaIndex is set at construction and never reassigned, so an instance always runs the
        // same branch. Indexes 0 to 28 have their own bodies, and any other value, including a
        // negative one, falls to the last branch.
        when (lambdaIndex) {
            0 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                // The flag is false only when the mask's low two bits equal 2. For example, mask 6
                // (binary 110) gives 6 and 3 = 2, so the flag is false, while mask 1 gives 1 and
                // the flag is true. impl.shouldExecute combines this flag with bit 0 to decide
                // between running the body and skipping the group.
                val shouldExecute = (changed and 3) != 2
                // Bit 0 of the same mask, for example 1 for mask 5 and 0 for mask 6, is passed
                // alongside the flag.
                val bit = changed and 1
                val impl = composer as ComposerImpl
                // When shouldExecute returns false, the else branch must call skipToGroupEnd so
                // that the composer moves past this group's stored content. Otherwise the slots
                // that follow would be read out of place.
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // rememberedValue reads the next slot of the current group. On the first
                    // composition of this position it returns the emptySlot marker.
                    var cached = impl.rememberedValue()
                    // The identity check against the marker means a new action is created and
                    // stored only once. Later recompositions hand the button the same instance and
                    // read the same number of slots.
                    if (cached === ComposerKt.emptySlot) {
                        // The action captures valueState, so pressing the button acts on the state
                        // shared by every branch of this instance.
                        cached = LazyActionSetter(5, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    // Index 0 draws a modal-sheet button whose content is
                    // CategorySlots.buttonContent. The trailing Int arguments are passed through
                    // unchanged.
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, CategorySlots.buttonContent, composer, 805306374, 510
                    )
                } else {
                    // When the body is skipped, the button and its cached action stay as they were
                    // after the previous composition.
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 1 requires valueState to hold a non-null String, and a null or other
                    // type fails the cast. An empty string (length 0) takes the else branch and
                    // draws nothing.
                    if ((valueState.value as String).length > 0) {
                        // Each branch opens a replace group with its own key, which keeps the
                        // non-empty branch's remembered action apart from the empty branch. When
                        // the text switches between empty and non-empty, the group's content is
                        // replaced rather than its slots reused.
                        impl.startReplaceGroup(204730677)
                        var cached = impl.rememberedValue()
                        if (cached === ComposerKt.emptySlot) {
                            // The action is created on the first pass through the non-empty group.
                            // After the text empties and refills, the replaced group starts
                            // without a stored value, so a new action is made.
                            cached = LazyActionSetter(25, valueState)
                            impl.updateRememberedValue(cached)
                        }
                        ModalSheetContent.iconButton(cached as () -> Unit, null,
                            false, null, null, CategorySlots.iconContent, composer,
                            1572870, 62
                        )
                    } else {
                        // The empty branch still opens a group, so the end(false) below always has
                        // a matching start.
                        impl.startReplaceGroup(190255320)
                    }
                    // This closes whichever replace group was opened above, and both paths reach
                    // it.
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 2 picks the heading by exact comparison with "INCOME". Any other
                    // String, including empty or lower-case text, gives the spending label, and
                    // both labels go through Strings.translate.
                    ConfirmDialog.render(
                        if ((valueState.value as String) == "INCOME") Strings.translate("Income / Refund Purpose") else Strings.translate(
                            "Spending Purpose"
                        ),
                        null, 0L, 0L, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // Indexes 3, 4 and 5 share this shape. They differ only in the
                        // StateResetAction code (16, 15, 2) and the slot used as button content
                        // (HeaderSlot, IconSlot, MenuSlot).
                        cached = StateResetAction(16, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, HeaderSlot, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 15 with IconSlot content and is otherwise the same
                        // as index 3, including the one-time caching.
                        cached = StateResetAction(15, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, IconSlot, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 2 with MenuSlot content, and the action is again
                        // cached only on the first composition.
                        cached = StateResetAction(2, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, MenuSlot, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 6 builds a column node by hand. The measure policy uses
                    // Alignment.spacedBy(8) between children and is computed before the node
                    // starts, because the setters below attach it to the node.
                    val modifierA = ColumnLayout.measurePolicy(Alignment.spacedBy(8), Alignments.columnAlignment, composer, 6)
                    // The compound key hash identifies this position in the composition. It is
                    // applied to the node together with the locals and the modifier.
                    val hashCodeI8 = impl.compoundKeyHash.hashCode()
                    // This captures the composition locals in effect at this point, so the node is
                    // configured with them.
                    val composerContextCT = impl.currentLocalMap()
                    // Only ModifierCompanion is materialized here, so this column gets no padding
                    // or other extra modifier.
                    val modifierC = ModifierFactory.materialize(composer, ModifierCompanion)

                    // Emit (or reuse) the layout node and apply its settings
                    val colorRole = ColorRoles.nodeFactory
                    // startNode must come before createNode/useNode and the setters. The node
                    // stays open until end(true) further down, and the hint text and text field
                    // emitted in between become its children.
                    impl.startNode()
                    // inserting is true the first time this position is composed, so a node is
                    // created with the factory. On later passes the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(colorRole)
                    } else {
                        impl.useNode()
                    }
                    // The setters run in a fixed order after the node is started: measure policy,
                    // locals, key hash, key-hash update, then modifier. Index 19 repeats the same
                    // order for its row.
                    ComposeStates.set(composer, modifierA, ColorRoles.measurePolicySetter)
                    ComposeStates.set(composer, composerContextCT, ColorRoles.localsSetter)
                    ComposeStates.set(composer, hashCodeI8, ColorRoles.keyHashSetter)
                    ComposeStates.updateKeyHash(composer, ColorRoles.keyHashUpdater)
                    ComposeStates.set(composer, modifierC, ColorRoles.modifierSetter)

                    // The first child is a hint line in the theme's hint color at text size 12,
                    // with its text run through Strings.translate.
                    ConfirmDialog.render(
                        Strings.translate("Paste a payment SMS or notification alert (or use Android Share → RalteZo directly from any app)."),
                        null, AppTheme.hintColor(composer), CollectionUtils.textSize(12), null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 24576, 0, 262122
                    )

                    // The field shows the String currently held by valueState, and a null or
                    // non-String value fails this cast.
                    val text = valueState.value as String
                    var cached = impl.rememberedValue()
                    // The change handler is remembered once, so typing does not build a new
                    // handler on every recomposition.
                    if (cached === ComposerKt.emptySlot) {
                        cached = StateUpdater(22, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    // Each edit goes to the remembered handler built around valueState.
                    // DividerSlot and TabSlot are passed in as composable slots of the field.
                    TextInput.field(
                        text, cached as (String) -> Unit, null, false, null, DividerSlot, TabSlot,
                        null, null, null, null, false, null, null, null, false, 4, 2, null, null,
                        composer, 14155824, 905969664, 7601980
                    )

                    // end(true) closes the node opened by startNode and ends the column's content.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 7 draws a label with symmetric padding of 9 and 4 at text size 11. Its
                    // text comes from readFlag(valueState), while its color comes from a direct
                    // Boolean read of valueState.
                    ConfirmDialog.render(
                        if (readFlag(valueState)) Strings.translate("Multi: ON") else Strings.translate(
                            "Multi"
                        ),
                        PaddingFactory.symmetricPadding(ModifierCompanion, 9, 4),
                        if (valueState.value as Boolean) StringBuilderUtil.activeColor(
                            impl,
                            -491482281,
                            composer,
                            false
                        ) else StringBuilderUtil.inactiveColor(
                            impl,
                            -491481738,
                            composer,
                            false
                        ),
                        CollectionUtils.textSize(11),
                        ButtonTheme.emphasis,
                        0L, null, null,
                        0L, 0, false, 0, 0, null,
                        null, composer, 1597488, 0, 262056
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Index 8 is not composable and takes a Boolean and a String. When the Boolean is
                // true the shared state is set to false; when it is false the state is left as it
                // was.
                val flag = o1 as Boolean
                val str = o2 as String
                if (flag) {
                    valueState.value = false
                }
                return Unit
            }

            9 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // Index 9 uses StateResetAction code 26 with betaSlot19 content and caches
                        // the action once, like index 3.
                        cached = StateResetAction(26, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, betaSlot19, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 10 differs from the other button branches: it also rebuilds the action
                    // when valueState differs from the value recorded on the last pass. An
                    // instance holding a different state object at this position therefore gets an
                    // action bound to its own state rather than the old one.
                    val zG = impl.changed(valueState)
                    var cached = impl.rememberedValue()
                    // Either condition triggers a rebuild. On the first composition the slot is
                    // empty, so the action is built anyway.
                    if (zG || cached === ComposerKt.emptySlot) {
                        cached = StateResetAction(28, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit,
                        null, false, null, null, null,
                        betaSlot24, composer, 805306368, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // Indexes 11 to 13 share this shape. They differ only in the
                        // ResetBooleanAction code (23, 15, 16) and the button content
                        // (deltaSlot11, deltaSlot13, deltaSlot5).
                        cached = ResetBooleanAction(23, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, deltaSlot11, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 15 with deltaSlot13 content, and the action is
                        // built only when the slot is still empty.
                        cached = ResetBooleanAction(15, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, deltaSlot13, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 16 with deltaSlot5 content and follows the same
                        // one-time caching.
                        cached = ResetBooleanAction(16, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, deltaSlot5, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 14 expects valueState to hold a nullable Long. A non-null value is
                    // treated as milliseconds for java.util.Date and formatted as abbreviated
                    // month, day and four-digit year in the current locale.
                    val lLongValue = valueState.value as Long?
                    val strValueOf =
                        if (lLongValue != null) java.text.SimpleDateFormat("MMM d, yyyy", LanguageManager.getCurrentLocale()).format(
                            java.util.Date(lLongValue.toLong())
                        ) else null
                    // A null state falls back to the translated "Pick date" label, and either text
                    // is drawn at size 11.
                    ConfirmDialog.render(
                        strValueOf ?: Strings.translate("Pick date"), null, 0L, CollectionUtils.textSize(
                            11
                        ), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 15 chooses the name label by exact match with "INCOME": that value
                    // gives the income label, and any other String gives the bill label.
                    ConfirmDialog.render(
                        if ((valueState.value as String) == "INCOME") Strings.translate("Income Name") else Strings.translate(
                            "Bill Name"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // This is the same exact-match test as index 15, but it chooses example
                    // placeholder text instead of a label.
                    ConfirmDialog.render(
                        if ((valueState.value as String) == "INCOME") Strings.translate("e.g. Monthly Salary") else Strings.translate(
                            "e.g. Rent, Wifi, Home EMI"
                        ),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 17 follows the clear-button pattern of index 1, using
                    // ResetFieldsAction code 9 and epsilonSlot9. The two replace-group keys again
                    // keep the branches' slots apart.
                    if ((valueState.value as String).length > 0) {
                        impl.startReplaceGroup(784133883)
                        var cached = impl.rememberedValue()
                        if (cached === ComposerKt.emptySlot) {
                            cached = ResetFieldsAction(9, valueState)
                            impl.updateRememberedValue(cached)
                        }
                        ModalSheetContent.iconButton(cached as () -> Unit, null,
                            false, null, null, epsilonSlot9, composer,
                            1572870, 62
                        )
                    } else {
                        impl.startReplaceGroup(770088837)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 18 draws the select icon with the description "Select several", and
                    // its color depends on getFlagValue(valueState).
                    IconButtonRow.icon(Strings.selectIcon(), Strings.translate("Select several"), null,
                        if (getFlagValue(valueState)) {
                            // The accent branch wraps its theme read in its own replace group, and
                            // the muted helper receives impl and a different key. The two color
                            // paths therefore occupy distinct groups when the flag flips.
                            impl.startReplaceGroup(782041988)
                            val gG = AppTheme.accentColor(composer)
                            impl.end(false)
                            gG
                        } else StringBuilderUtil.mutedColor(impl, 782042622, composer, false), composer, 0, 4)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 19 builds a row node with padding of 4 and start-aligned children,
                    // following the same node protocol as index 6.
                    val modifierZ = PaddingFactory.padding(ModifierCompanion, 4)
                    val modifierB = RowLayout.measurePolicy(Alignment.start, Alignments.rowAlignment, composer, 0)
                    val hashCodeI32 = impl.compoundKeyHash.hashCode()
                    val composerContextCT = impl.currentLocalMap()
                    val modifierC = ModifierFactory.materialize(composer, modifierZ)

                    // Emit (or reuse) the layout node and apply its settings
                    val colorRole = ColorRoles.nodeFactory
                    impl.startNode()
                    if (impl.inserting) {
                        impl.createNode(colorRole)
                    } else {
                        impl.useNode()
                    }
                    ComposeStates.set(composer, modifierB, ColorRoles.measurePolicySetter)
                    ComposeStates.set(composer, composerContextCT, ColorRoles.localsSetter)
                    ComposeStates.set(composer, hashCodeI32, ColorRoles.keyHashSetter)
                    ComposeStates.updateKeyHash(composer, ColorRoles.keyHashUpdater)
                    ComposeStates.set(composer, modifierC, ColorRoles.modifierSetter)

                    // The loop of cards is wrapped in one replace group. That group closes at the
                    // first end(false) after the loop, before end(true) closes the row node.
                    impl.startReplaceGroup(495222758)
                    // There are two fixed options in this order: the key LENT with its translated
                    // label, then BORROWED. Each iteration emits one card.
                    for (pair in CollectionUtils.asList(
                        Pair("LENT", Strings.translate("I Lent")),
                        Pair("BORROWED", Strings.translate("I Borrowed"))
                    )) {
                        val strA = pair.first
                        val strA2 = pair.second
                        // Selection is an exact String comparison. For example, state "LENT" marks
                        // the first card selected and the second not, and a state matching neither
                        // key leaves both unselected.
                        val z = (valueState.value as String) == strA
                        // Both changed() calls always run because `or` on Booleans does not
                        // short-circuit. Each call takes a slot, so skipping one would shift the
                        // slot read for the remembered action.
                        val aKS = impl.changed(valueState) or impl.changed(strA)
                        var cached = impl.rememberedValue()
                        // The click action is rebuilt when the state or the option key changed,
                        // and is otherwise reused from the slot.
                        if (aKS || cached === ComposerKt.emptySlot) {
                            cached = StringStateSetter(strA, valueState, 10)
                            impl.updateRememberedValue(cached)
                        }
                        val onClick = cached as () -> Unit
                        // WeightModifier below receives 1.0f, and a weight must be greater than
                        // zero. With this constant the check never fails.
                        if (!(1.0f > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero")
                        }

                        // Each card takes an equal share of the row width through weight 1.0 with
                        // fill true and has rounded corners of 8. Its content is built by
                        // TransactionItemContent from the selection flag, key and label.
                        Card.render(
                            onClick,
                            WeightModifier(1.0f, true),
                            false,
                            Shapes.rounded(8),
                            if (z) {
                                // Both color branches open a replace group with distinct keys,
                                // even the unselected one that reads nothing. Flipping selection
                                // therefore swaps one group for the other.
                                impl.startReplaceGroup(555743506)
                                val qG = AppTheme.selectedColor(composer)
                                impl.end(false)
                                qG
                            } else {
                                impl.startReplaceGroup(555744242)
                                impl.end(false)
                                ColorValues.unselectedColor
                            },
                            0L, 0.0f,
                            0.0f, null, null,
                            ComposableLambda2.lambda(-658896932, TransactionItemContent(z, strA, strA2, 3), composer),
                            composer,
                            0, 996
                        )
                    }
                    // This closes the replace group around the loop.
                    impl.end(false)
                    // This closes the row node opened by startNode.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 20 expects a Boolean state. true shows the toggled icon and false the
                    // search icon, while the description stays "Search debts" either way.
                    IconButtonRow.icon(
                        if (valueState.value as Boolean) Icons.toggledIcon() else IconCatalog.searchIcon(),
                        Strings.translate("Search debts"),
                        null,
                        AppTheme.iconColor(composer),
                        composer,
                        0,
                        4
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 21 repeats the clear-button pattern with ResetFieldsAction code 24 and
                    // epsilonSlot20. Nothing is drawn while the String is empty.
                    if ((valueState.value as String).length > 0) {
                        impl.startReplaceGroup(1415606757)
                        var cached = impl.rememberedValue()
                        if (cached === ComposerKt.emptySlot) {
                            cached = ResetFieldsAction(24, valueState)
                            impl.updateRememberedValue(cached)
                        }
                        ModalSheetContent.iconButton(cached as () -> Unit, null,
                            false, null, null, epsilonSlot20, composer,
                            1572870, 62
                        )
                    } else {
                        impl.startReplaceGroup(1407116043)
                    }
                    impl.end(false)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // Indexes 22, 23, 24, 27 and 28 share this button shape with
                        // StateResetAction2. Their codes are 0, 5, 4, 15 and 16, and their content
                        // slots are etaSlot4, etaSlot10, etaSlot7, etaSlot15 and etaSlot13.
                        cached = StateResetAction2(0, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot4, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 5 with etaSlot10 content, and the action is
                        // created once and then reused.
                        cached = StateResetAction2(5, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot10, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 4 with etaSlot7 content, and the action is created
                        // once and then reused.
                        cached = StateResetAction2(4, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot7, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // Index 25 uses StateResetAction2 code 14 for an icon button whose icon is
                        // drawn by this same class.
                        cached = StateResetAction2(14, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    // The icon content is a new ComposeContentLambda with index 26 and the same
                    // valueState, so the icon reads the state that the action is built around. It
                    // is wrapped under a fixed key by ComposableLambda2.lambda.
                    ModalSheetContent.iconButton(cached as () -> Unit, null, false, null, null,
                        ComposableLambda2.lambda(1483994382, ComposeContentLambda(26, valueState), composer), composer,
                        1572870, 62
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    // Index 26 expects a Boolean state. true gives the hide-password icon with
                    // "Hide password", and false gives the show-password icon with "Show
                    // password".
                    IconButtonRow.icon(
                        if (valueState.value as Boolean) IconCache.hidePasswordIcon() else VisibilityIcons.showPasswordIcon(),
                        if (valueState.value as Boolean) Strings.translate("Hide password") else Strings.translate(
                            "Show password"
                        ), null, 0L, composer, 0, 12
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 15 with etaSlot15 content, and the action is
                        // created only when the slot is empty.
                        cached = StateResetAction2(15, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot15, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        // This branch uses code 16 with etaSlot13 content, and the action is
                        // created only when the slot is empty.
                        cached = StateResetAction2(16, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot13, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // This branch is reached for index 29 and above or any negative index. It draws a
                // button with ClearAction code 0 and etaSlot23 content, caching the action like
                // the other button branches.
                val composer = o1 as Composer
                val changed = o2 as Int
                val shouldExecute = (changed and 3) != 2
                val bit = changed and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(bit, shouldExecute)) {
                    var cached = impl.rememberedValue()
                    if (cached === ComposerKt.emptySlot) {
                        cached = ClearAction(0, valueState)
                        impl.updateRememberedValue(cached)
                    }
                    ModalSheetContent.button(cached as () -> Unit, null, false, null, null,
                        null, etaSlot23, composer, 805306374, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
