/*
 * Implements one two-argument callback class that runs one of several bodies chosen by caseIndex
 * and reads its five captured values with casts specific to that case. Most bodies are composable
 * content. In those, p1 is the composer and p2 the changed-flags integer. Some build layout nodes
 * inline: the category row, the type chips, the holding editor and the dropdown box. Others
 * forward the captured values to another composable with fixed flags. Case 3 is instead a
 * confirmation callback taking a Boolean and a string. The secondary constructors fix caseIndex
 * and reorder their arguments into the capture slots, so each body's casts must match the
 * constructor that built it.
 */
package app.category

import c1.*
import app.budget.ReportComponentsKt
import app.collections.SetUtils
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.coroutine.ComposerKt
import app.coroutine.MutableState
import app.finance.CurrencyFormatter
import app.ui.lambda.StringUtils
import app.layout.Arrangements
import app.layout.BoxPolicy
import app.layout.ColumnPolicy
import app.layout.Paddings
import app.layout.RowPolicy
import app.layout.Sizing
import app.layout.WeightModifier
import app.layout.Weights
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity
import app.ledger.ui.DashboardScreenKt
import app.ledger.ui.DropdownBinder
import app.ledger.ui.HoldingLabel
import app.ledger.ui.ValueChangeHandler
import app.support.NodeUpdates
import app.text.TextUtils
import app.theme.AppTheme
import app.layout.Alignment
import app.ui.core.Alignments
import app.ui.core.Modifier
import app.ui.core.ModifierMaterializer
import app.ui.core.ModifierRoot
import app.ui.draw.Clipping
import app.ui.foundation.Foundation
import app.ui.graphics.ColorValues
import app.ui.graphics.GraphicsShapes
import app.ui.icons.AppIcons
import app.ui.input.KeyboardSettings
import app.ui.lambda.ComposableLambda
import app.ui.lambda.ComposableLambda2
import app.ui.material.Buttons
import app.ui.material.ClickableSurface
import app.ui.material.MaterialIcon
import app.ui.material.MaterialText
import app.ui.material.TextFields
import app.ui.measure.LayoutCallbacks
import app.ui.measure.ScaleMode
import app.ui.node.NodeOps
import app.ui.paint.ImagePainter
import app.ui.shape.Shapes
import app.ui.text.FontWeights
import app.ui.unit.TextUnits
import app.layout.function.IconButtonRow
import app.util.Preconditions

/**
 * Each capturedN slot holds a value whose type depends on caseIndex. If a value of the wrong type
 * sits in a slot, the cast in invoke throws ClassCastException; a null only passes in slots cast
 * to a nullable type.
 */
class ContentLambda5(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The mask argument is accepted and discarded; only caseIndex selects the behaviour.
     */
    constructor(
        captured0: Any?,
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        mask: Int,
        caseIndex: Int
    ) : this(captured0, captured1, captured2, captured3, captured4, caseIndex)

    /**
     * Builds a case 3 callback. idSetState goes to captured0 and paymentId to captured1, which is
     * the order case 3 reads them back.
     */
    constructor(
        paymentId: String?,
        idSetState: MutableState<*>,
        showDialogState: MutableState<*>,
        firstPendingState: MutableState<*>,
        secondPendingState: MutableState<*>
    ) : this(idSetState, paymentId, showDialogState, firstPendingState, secondPendingState, 3)

    /**
     * Builds a case 5 instance. onClick is stored first in captured0, the four strings follow in
     * captured1 to captured4, and mask is ignored.
     */
    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        onClick: Function0<*>,
        mask: Int
    ) : this(onClick, first, second, third, fourth, 5)

    /**
     * Builds a case 7 instance with items in captured0, the two strings next and the two callbacks
     * last; mask is ignored.
     */
    constructor(
        first: String?,
        second: String?,
        items: List<*>,
        onFirst: Function0<*>,
        onSecond: Function0<*>,
        mask: Int
    ) : this(items, first, second, onFirst, onSecond, 7)

    /**
     * Dispatches on caseIndex. For composable cases p1 must be a Composer and p2 an Int; for case
     * 3 p1 must be a Boolean. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifierRoot = ModifierRoot
        // Sentinel compared with rememberedValue() results to detect a slot that has not been
        // filled yet. Finding it triggers building and storing a new callback.
        val empty = ComposeStates.empty
        return when (caseIndex) {
            0 -> {
                val category = captured0 as CategoryEntity?
                val selectedKey = captured1 as String?
                val emptyText = captured2 as String
                val missingText = captured3 as String
                val pathText = captured4 as String
                val composer = p1 as Composer
                val flags = p2 as Int
                // Low two bits equal to 2 mark the parameters as unchanged: flags 2 gives changed
                // false, while flags 0 or 3 give true. Bit 0 is passed along as well, and the
                // composer decides whether the body runs or the whole group is skipped.
                val changed = (flags and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    // Row: category icon (or placeholder), label and chooser icon
                    val fullWidth = Sizing.fillWidth(modifierRoot, 1.0f)
                    val spacing = 10f
                    // Pads with 12 and the spacing value 10. The same 10 also sets the gap between
                    // row children and, in the placeholder branch, the rounded corner shape.
                    val rowModifier = Paddings.symmetric(fullWidth, 12f, spacing)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowPolicy.measurePolicy(Arrangements.spacedBy(spacing), centerVertically, composer, 54)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val create = NodeOps.create
                    // Node setup order: open a reusable node, create it only when inserting new
                    // content and reuse the existing one otherwise. Then write the measure policy,
                    // composition locals, key hash and modifier before emitting children. The
                    // matching endGroup(true) closes the node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposerKt.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposerKt.setNodeValue(composer, localMap, setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    ComposerKt.setNodeValue(composer, keyHash, setKeyHash)
                    val applyKeyHash = NodeOps.applyKeyHash
                    ComposerKt.applyToNode(composer, applyKeyHash)
                    val setModifier = NodeOps.setModifier
                    ComposerKt.setNodeValue(composer, rowMaterialized, setModifier)
                    // A resolved category shows its own icon with name and path lines; otherwise a
                    // muted placeholder box is drawn. Each branch opens its own replace group so
                    // the slots of the two layouts are kept apart.
                    if (category != null) {
                        composerImpl.startReplaceGroup(-1455738911)
                        CategoryIcon(category.icon, category.color, 30f, composer, 384)
                        // The text column gets weight 1.0 and is the only weighted child in this
                        // branch.
                        val columnModifier = Weights.weight(1.0f)
                        val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                        val columnLocalMap = composerImpl.currentCompositionLocalMap()
                        val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(create)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposerKt.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                        ComposerKt.setNodeValue(composer, columnLocalMap, setLocalMap)
                        // Same key-hash write and apply as for the row, done through one helper
                        // call.
                        NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        ComposerKt.setNodeValue(composer, columnMaterialized, setModifier)
                        val name = category.name
                        val titleSize = TextUnits.sp(13)
                        val titleWeight = FontWeights.titleWeight
                        MaterialText.text(
                            name, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 2,
                            false, 1, 0, null, null, composer, 1597440, 24960, 241578
                        )
                        // The path line is only shown for nested categories
                        if (TextUtils.includes(pathText, "\u203a", false)) {
                            composerImpl.startReplaceGroup(-604991329)
                            val pathSize = TextUnits.sp(11)
                            MaterialText.text(
                                pathText, null, AppTheme.textSecondary(composer), pathSize, null, 0L, null, null, 0L, 2,
                                false, 1, 0, null, null, composer, 24576, 24960, 241642
                            )
                        } else {
                            // The empty replace group keeps the group count the same whether or
                            // not the path line is drawn, so the single endGroup below always
                            // closes a group.
                            composerImpl.startReplaceGroup(-610678837)
                        }
                        composerImpl.endGroup(false)
                        // Closes the text column node, then the replace group opened for the
                        // category branch.
                        composerImpl.endGroup(true)
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(-1454660638)
                        // A 30-size box, clipped to a rounded shape built from the spacing value
                        // 10 and filled with the muted surface colour. It centres a 16-size
                        // placeholder icon.
                        val boxModifier = Foundation.background(
                            Clipping.clip(Sizing.size(modifierRoot, 30f), Shapes.rounded(spacing)),
                            AppTheme.surfaceMuted(composer),
                            GraphicsShapes.rectangle
                        )
                        val boxPolicy = BoxPolicy.measurePolicy(Alignments.center, false)
                        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
                        val boxLocalMap = composerImpl.currentCompositionLocalMap()
                        val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(create)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposerKt.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                        ComposerKt.setNodeValue(composer, boxLocalMap, setLocalMap)
                        NodeUpdates.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                        ComposerKt.setNodeValue(composer, boxMaterialized, setModifier)
                        val placeholderIcon = StringUtils.placeholderIcon()
                        val iconTint = AppTheme.iconMuted(composer)
                        MaterialIcon.icon(placeholderIcon, null, Sizing.size(modifierRoot, 16f), iconTint, composer, 432, 0)
                        composerImpl.endGroup(true)
                        // A null key means nothing was chosen and shows emptyText. A non-null key
                        // here means a key was given but no category object came with it, so
                        // missingText is shown.
                        val placeholderText = if (selectedKey == null) emptyText else missingText
                        val textSize = TextUnits.sp(13)
                        val labelWeight = FontWeights.labelWeight
                        val textColor = AppTheme.textPrimary(composer)
                        MaterialText.text(
                            placeholderText, Weights.weight(1.0f), textColor, textSize, labelWeight, 0L, null, null, 0L,
                            2, false, 1, 0, null, null, composer, 1597440, 24960, 241576
                        )
                        composerImpl.endGroup(false)
                    }
                    // Drawn in both branches, after the icon-and-text part, as the last child of
                    // the row.
                    val chooserIcon = AppIcons.chooserIcon()
                    val description = StringUtils.localize("Choose category")
                    val descriptionColor = AppTheme.textSecondary(composer)
                    MaterialIcon.icon(chooserIcon, description, Sizing.size(modifierRoot, 18f), descriptionColor, composer, 384, 0)
                    // Closes the row node. When the composer decides not to execute, the else path
                    // calls skipToGroupEnd and the previous output stays in place.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Each entry of items becomes one chip. Its string is compared with
                // selectedType.value to mark the selected chip and is also handed to that chip's
                // click action.
                val items = captured0 as List<String>
                val transaction = captured1 as TransactionEntity
                val selectedType = captured2 as MutableState<String?>
                val categoryState = captured3 as MutableState<Any?>
                val subcategoryState = captured4 as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    val rowModifier = Paddings.all(modifierRoot, 4f)
                    val rowPolicy = RowPolicy.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val create = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    ComposerKt.setNodeValue(composer, localMap, NodeOps.setLocalMap)
                    ComposerKt.setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                    ComposerKt.applyToNode(composer, NodeOps.applyKeyHash)
                    ComposerKt.setNodeValue(composer, rowMaterialized, NodeOps.setModifier)

                    // One replace group wraps the whole loop, so the remembered click actions
                    // below occupy consecutive slots in item order. Changing the list length or
                    // order changes which slot each chip reads.
                    composerImpl.startReplaceGroup(-1802260839)

                    for (tab in items) {
                        val selected = selectedType.value == tab

                        // Only the exact strings INCOME and TRANSFER get their own labels;
                        // anything else, including unknown values, is labelled as an expense.
                        // Example: INCOME on a credit-card transaction shows Credit / Refund,
                        // otherwise Income / Credit.
                        val labelText: String = when (tab) {
                            "INCOME" -> if (transaction.isCreditCard) {
                                StringUtils.localize("Credit / Refund")
                            } else {
                                StringUtils.localize("Income / Credit")
                            }
                            "TRANSFER" -> StringUtils.localize("Transfer")
                            else -> StringUtils.localize("Expense / Debit")
                        }

                        // Uses the non-short-circuit or, so every changed() call runs on each
                        // pass. The click action is rebuilt when any of the four keys differs or
                        // the slot is still empty.
                        val wasChanged = composerImpl.changed(selectedType) or
                                composerImpl.changed(tab) or
                                composerImpl.changed(categoryState) or
                                composerImpl.changed(subcategoryState)
                        var onClick = composerImpl.rememberedValue()
                        if (wasChanged || onClick === empty) {
                            // The action captures this chip's own tab string together with the
                            // three states, so each chip's click carries its own value.
                            onClick = CategoryPickerAction(tab, selectedType, categoryState, subcategoryState, 0)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as Function0<Unit>
                        if (!(1.0f > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                        }
                        // Every chip carries the same weight of 1.0, so none is favoured over
                        // another in the row.
                        val weightModifier = WeightModifier(1.0f, true)
                        val chipShape = Shapes.rounded(8f)
                        val chipColor: Long
                        // Both branches open and close a replace group, including the empty one,
                        // so the group structure stays the same when the selection flips.
                        if (selected) {
                            composerImpl.startReplaceGroup(-2144620843)
                            chipColor = AppTheme.accent(composer)
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startReplaceGroup(-2144620107)
                            composerImpl.endGroup(false)
                            chipColor = ColorValues.unselected
                        }

                        // The chip content is a remembered lambda with a fixed key, carrying
                        // selected, the tab string and the resolved label text.
                        ClickableSurface.surface(
                            onClickAction,
                            weightModifier,
                            false,
                            chipShape,
                            chipColor,
                            0L,
                            0.0f,
                            0.0f,
                            null,
                            null,
                            ComposableLambda2.rememberLambda(-894308513, ContentLambda4(selected, tab, labelText, 1), composer),
                            composer,
                            0,
                            996
                        )
                    }

                    // Closes the loop's replace group and then the row node.
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val debt = captured0 as DebtEntity
                val settlements = captured1 as String?
                val recurrence = captured2 as String?
                val onSplitChange = captured3 as Function1<Any?, Unit>
                val onCategoryChange = captured4 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Forwards the five captures unchanged. p2 is only type-checked, and a fixed flag
                // value is passed in place of the incoming one.
                UpiQrSheet(debt, settlements, recurrence, onSplitChange, onCategoryChange, composer, ComposerKt.updateChangedFlags(1))
                Unit
            }
            3 -> {
                val paymentId = captured1 as String?
                val idSetState = captured0 as MutableState<Set<String>>
                val showDialogState = captured2 as MutableState<Boolean>
                val firstPendingState = captured3 as MutableState<Any?>
                val secondPendingState = captured4 as MutableState<Any?>
                // Used as a result callback: p1 is the confirmation flag and p2 a string that is
                // type-checked but unused. A false flag leaves all four states untouched.
                val confirmed = p1 as Boolean
                p2 as String?
                if (confirmed) {
                    // A null paymentId still closes the dialog and clears both pending values;
                    // only the id set is left as it was.
                    if (paymentId != null) {
                        idSetState.value = SetUtils.updated(idSetState.value, paymentId)
                    }
                    showDialogState.value = false
                    firstPendingState.value = null
                    secondPendingState.value = null
                }
                Unit
            }
            4 -> {
                val viewModel = captured0 as MainViewModel
                val deletionMode = captured1 as Set<String>
                val isSelectMode = captured2 as List<String>
                val onToggleSelectMode = captured3 as Function0<Unit>
                val onSelectAll = captured4 as Function1<Any?, Unit>
                val composer = p1 as Composer
                p2 as Int
                // Delegates to the selection bar with the captures in slot order and a constant
                // flag value instead of p2.
                DashboardScreenKt.selectionBar(viewModel, deletionMode, isSelectMode, onToggleSelectMode, onSelectAll, composer, ComposerKt.updateChangedFlags(3073))
                Unit
            }
            5 -> {
                val currencyCode = captured1 as String?
                val exchangeRate = captured2 as String?
                val subcategory = captured3 as String?
                val merchantCategorizer = captured4 as String?
                val merchant = captured0 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Delegates to the summary header; the callback held in captured0 is passed last,
                // after the four strings.
                DashboardScreenKt.summaryHeader(currencyCode, exchangeRate, subcategory, merchantCategorizer, merchant, composer, ComposerKt.updateChangedFlags(1))
                Unit
            }
            6 -> {
                val holding = captured0 as HoldingEntity
                val inputState = captured1 as MutableState<String>
                val viewModel = captured2 as MainViewModel
                val firstState = captured3 as MutableState<Any?>
                val secondState = captured4 as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    // Column with spacing 10 holding the summary text, the amount input and the
                    // action button, in that order.
                    val columnPolicy = ColumnPolicy.measurePolicy(Arrangements.spacedBy(10f), Alignments.start, composer, 6)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, modifierRoot)
                    val create = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    ComposerKt.setNodeValue(composer, localMap, NodeOps.setLocalMap)
                    ComposerKt.setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                    ComposerKt.applyToNode(composer, NodeOps.applyKeyHash)
                    ComposerKt.setNodeValue(composer, columnMaterialized, NodeOps.setModifier)

                    // Combines the holding's symbol with its average price formatted in the
                    // holding's own currency.
                    val summary = StringUtils.localize(
                        "%s \u2022 Avg Buy: %s",
                        holding.symbol,
                        CurrencyFormatter.format(holding.averagePrice, holding.currency)
                    )
                    val summarySize = TextUnits.sp(12)
                    MaterialText.text(
                        summary, null, AppTheme.textSecondary(composer), summarySize, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262122
                    )

                    val inputValue = inputState.value
                    // The change handler is rebuilt when either the input state or the holding
                    // changes, so edits go to the handler built for the current pair.
                    val inputChanged = composerImpl.changed(inputState) or composerImpl.changed(holding)
                    var onValueChange = composerImpl.rememberedValue()
                    if (inputChanged || onValueChange === empty) {
                        onValueChange = ValueChangeHandler(5, holding, inputState)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    // The field shows inputState's current value and sends typing through the
                    // remembered handler. Its label is a remembered lambda built from the holding.
                    TextFields.outlinedField(
                        inputValue, onValueChange as Function1<Any?, Unit>, null, false, null,
                        ComposableLambda2.rememberLambda(-1280254039, HoldingLabel(holding, 0), composer), null,
                        null, null, null, null, false, null, KeyboardSettings(9, 0, 123), null, true, 0, 0, null,
                        null, composer, 1572864, 12779520, 8224700
                    )

                    // viewModel is checked with changedInstance and holding with changed. A new
                    // HoldingAction is stored when either differs or the slot is still empty.
                    val actionChanged = composerImpl.changed(holding) or composerImpl.changedInstance(viewModel)
                    var onAction = composerImpl.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = HoldingAction(holding, viewModel, firstState, secondState, 7)
                        composerImpl.updateRememberedValue(onAction)
                    }
                    // Full-width button that runs the remembered action; its content comes from
                    // DashboardScreenKt.holdingButtonContent.
                    Buttons.button(
                        onAction as Function0<Unit>, Sizing.fillWidth(modifierRoot, 1.0f), false, null, null, null,
                        null, DashboardScreenKt.holdingButtonContent, composer, 805306416, 508
                    )
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val viewBy = captured1 as String?
                val period = captured2 as String?
                val types = captured0 as List<String>
                val providers = captured3 as Function0<Unit>
                val onRemoveProvider = captured4 as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                // Delegates to the report header with the two strings first, then the list and the
                // two callbacks, using a fixed flag value.
                ReportComponentsKt.reportHeader(viewBy, period, types, providers, onRemoveProvider, composer, ComposerKt.updateChangedFlags(1))
                Unit
            }
            8 -> {
                val chip = captured0 as Modifier
                val typeState = captured1 as MutableState<Any?>
                val indicatorTab = captured2 as ComposableLambda
                val icon = captured3 as IconButtonRow
                val onClick = captured4 as Function0<Unit>
                val composer = p1 as Composer
                val flags = p2 as Int
                val changed = (flags and 3) != 2
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, changed)) {
                    // No keys are checked, so the DropdownBinder over typeState is created on the
                    // first pass and reused afterwards, even if other captures change.
                    var onPlaced = composerImpl.rememberedValue()
                    if (onPlaced === empty) {
                        onPlaced = DropdownBinder(20, typeState)
                        composerImpl.updateRememberedValue(onPlaced)
                    }
                    // Wraps the captured chip modifier with the onPlaced callback before it is
                    // materialized for the box.
                    val placedModifier = LayoutCallbacks.onPlaced(chip, onPlaced as Function1<Any?, Unit>)
                    val boxPolicy = BoxPolicy.measurePolicy(Alignments.topStart, true)
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(composer, placedModifier)
                    val create = NodeOps.create
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(create)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    ComposerKt.setNodeValue(composer, localMap, NodeOps.setLocalMap)
                    ComposerKt.setNodeValue(composer, keyHash, NodeOps.setKeyHash)
                    ComposerKt.applyToNode(composer, NodeOps.applyKeyHash)
                    ComposerKt.setNodeValue(composer, boxMaterialized, NodeOps.setModifier)

                    // The indicator is emitted before the icon content, so it is the first child
                    // of the box.
                    indicatorTab.invoke(composer, 0)
                    icon.content(onClick, composer, 6)

                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Covers caseIndex 9 and any other value not matched above. It forwards the image
                // parameters with a fixed flag value.
                val painter = captured0 as ImagePainter
                val contentDescription = captured1 as String?
                val modifier = captured2 as Modifier
                val alignment = captured3 as Alignment
                val contentScale = captured4 as ScaleMode
                val composer = p1 as Composer
                p2 as Int
                Foundation.image(
                    painter,
                    contentDescription,
                    modifier,
                    alignment,
                    contentScale,
                    composer,
                    ComposerKt.updateChangedFlags(393)
                )
                Unit
            }
        }
    }
}
