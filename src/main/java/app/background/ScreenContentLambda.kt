/*
 * Emits composable content for four layouts from one class, whose constructor picks a mode and
 * fills eight untyped slots. Mode 0 forwards its slots to a navigation host. Mode 1 emits a column
 * holding a row of filter chips for three asset types and six outlined text fields bound to
 * mutable states. Mode 2 emits a row with a round listen button and a weighted status text, and
 * any other mode forwards to a date input. Modes 1 and 2 emit layout nodes directly through the
 * composer and keep their handlers in remembered slots, rebuilding them only when their keys
 * change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.background

import c1.*
import app.theme.activeColor
import app.theme.inactiveColor
import app.theme.textColor
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import app.animation.NodeHelpers
import app.layout.Alignment
import app.compose.Modifier
import app.compose.ModifierMaterializer
import app.coroutine.ComposeStates
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.coroutine.MutableState
import app.coroutine.State
import app.focus.FocusTarget
import app.forms.ListenLambda
import app.forms.SelectLambda
import app.forms.TextLambda
import app.keyboard.KeyboardOptions
import app.lambda.ComposableLambdas
import app.layout.Arrangement
import app.layout.Columns
import app.layout.IconContentLambda
import app.layout.Paddings
import app.layout.Rows
import app.layout.Sizes
import app.layout.Weights
import app.material.Chips
import app.material.DateInputs
import app.material.DatePickerColors
import app.material.DatePickerFormatter
import app.material.SelectableDates
import app.material.Surfaces
import app.material.TextFields
import app.material.Texts
import app.navhost.NavHostContent
import app.navigation.NavigationHost
import app.node.ComposeUiNodes
import app.ranges.YearRange
import app.screens.FilteredSetterLambda
import app.screens.FormLambdas
import app.screens.StateSetterLambda
import app.shape.Shapes
import app.theme.AppColors
import app.ui.CalendarModel
import app.util.Helpers

/**
 * What each slot holds depends on the mode: the same field holds a host, a label string, a color
 * set or a date, and invoke casts it to the type its branch expects.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (Any?, Any?) -> Any? {
    /**
     * Set once by a constructor. The two typed constructors fix 0 and 3, while the untyped one
     * takes i, so it can select 1, 2 or any other value, which falls to the date-input branch.
     */
    val mode: Int
    val owner: Any?
    val modifier: Any?
    val arrangement: Any?
    val onSelect: Any?
    val onShow: Any?
    val titleState: Any?
    val bodyState: Any?
    val footerState: Any?

    constructor(
        owner: NavigationHost,
        modifier: Modifier,
        arrangement: Alignment,
        onSelect: (Any?) -> Any?,
        onShow: (Any?) -> Any?,
        titleState: (Any?) -> Any?,
        bodyState: (Any?) -> Any?,
        footerState: (Any?) -> Any?,
        i: Int,
    ) {
        // This constructor always selects the navigation host branch.
        this.mode = 0
        this.owner = owner
        this.modifier = modifier
        this.arrangement = arrangement
        this.onSelect = onSelect
        this.onShow = onShow
        this.titleState = titleState
        this.bodyState = bodyState
        this.footerState = footerState
    }

    /**
     * o is the composer and o1 the changed flags, in the order Compose passes them to a
     * two-argument composable lambda.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (mode) {
            0 -> {
                val host = owner as NavigationHost
                val hostModifier = modifier as Modifier
                val contentAlignment = arrangement as Alignment
                val enterTransition = onSelect as (Any?) -> Any?
                val exitTransition = onShow as (Any?) -> Any?
                val popEnterTransition = titleState as (Any?) -> Any?
                val popExitTransition = bodyState as (Any?) -> Any?
                val sizeTransform = footerState as (Any?) -> Any?
                val composer = o as Composer
                // The incoming flags are cast but not forwarded; the host receives new flags
                // computed by updateChangedFlags(49).
                o1 as Int
                NavHostContent.navHost(
                    host, hostModifier, contentAlignment, enterTransition, exitTransition, popEnterTransition,
                    popExitTransition, sizeTransform, composer, ComposeStates.updateChangedFlags(49),
                )
            }
            1 -> {
                // In this mode the owner slot holds the label text shared by the price and cost
                // fields, and the seven other slots hold the form's states.
                val labelText = owner as String
                val typeState = modifier as MutableState<Any?>
                val symbolState = arrangement as MutableState<Any?>
                val nameState = onSelect as MutableState<Any?>
                val exchangeState = onShow as MutableState<Any?>
                val quantityState = titleState as MutableState<Any?>
                val priceState = bodyState as MutableState<Any?>
                val costState = footerState as MutableState<Any?>
                val composer = o as Composer
                val changed = o1 as Int
                val composerImpl = composer as ComposerImpl
                // shouldExecute decides from the low bits of changed whether to emit. When it
                // declines, the else branch calls skipToGroupEnd so the earlier output and slot
                // positions are kept.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column holding the type chips and the text fields
                    val columnPolicy = Columns.measurePolicy(Arrangement.spacedBy(8f), Alignment.Start, composer, 6)
                    val columnHash = composerImpl.compositeKeyHash.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap()
                    val emptyModifier = Modifier
                    val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    val nodeFactory = ComposeUiNodes.nodeFactory
                    // Starting a reusable node, then either creating it while inserting or reusing
                    // the existing one on recomposition, has to happen before the setters below,
                    // which apply to the current node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNodes.setMeasurePolicy
                    // The row below repeats the same setter sequence: measure policy, composition
                    // locals, key hash and its apply step, then modifier.
                    ComposeStates.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNodes.setLocals
                    ComposeStates.set(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNodes.setCompositeKeyHash
                    ComposeStates.set(composer, columnHash, setKeyHash)
                    val applyKeyHash = ComposeUiNodes.applyKeyHash
                    ComposeStates.apply(composer, applyKeyHash)
                    val setModifier = ComposeUiNodes.setModifier
                    ComposeStates.set(composer, columnModifier, setModifier)
                    // Row of type chips
                    val rowPolicy = Rows.measurePolicy(Arrangement.spacedBy(6f), Alignment.Top, composer, 6)
                    val rowHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeStates.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeStates.set(composer, rowLocals, setLocals)
                    NodeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash)
                    ComposeStates.set(composer, rowModifier, setModifier)
                    // The replace group wraps the chip loop so its slots form one group;
                    // end(false) closes it before end(true) closes the row node.
                    composerImpl.startReplaceGroup(565753833)
                    val empty = Composer.Empty
                    // Three chips are emitted in this order. Each compares its type with
                    // typeState, so at most one shows as selected, and none when the state holds
                    // null or another string.
                    for (type in Helpers.listOf("STOCKS", "CRYPTO", "FOREX")) {
                        val isSelected = (typeState.value as String?) == type
                        val typeChanged = composerImpl.changed(type)
                        // rememberedValue reads the next slot; Composer.Empty there means nothing
                        // has been stored yet.
                        var onClick = composerImpl.rememberedValue()
                        // The click handler is rebuilt when the type key changed or nothing is
                        // remembered yet; otherwise the stored one, built for the same type and
                        // state, is reused.
                        if (typeChanged || onClick === empty) {
                            onClick = SelectLambda(type, typeState, 11)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        Chips.filterChip(
                            isSelected, onClick as () -> Any?,
                            ComposableLambdas.remember(-2121530122, TextLambda(27, type), composer), null, false, null,
                            null, null, null, composer, 384, 4088,
                        )
                    }
                    composerImpl.end(false)
                    // Closes the chip row, so the fields below become further children of the
                    // column.
                    composerImpl.end(true)
                    val symbol = symbolState.value as String
                    var onSymbolChange = composerImpl.rememberedValue()
                    // No key is checked here, so the setter is created on first composition and
                    // reused afterward.
                    if (onSymbolChange === empty) {
                        onSymbolChange = StateSetterLambda(22, symbolState)
                        composerImpl.updateRememberedValue(onSymbolChange)
                    }
                    TextFields.outlinedTextField(
                        symbol, onSymbolChange as (Any?) -> Any?, null, false, null, FormLambdas.symbolLabel,
                        FormLambdas.symbolPlaceholder, null, null, null, null, false, null, null, null, true, 0, 0,
                        null, null, composer, 14155824, 12582912, 8257340,
                    )
                    val name = nameState.value as String
                    var onNameChange = composerImpl.rememberedValue()
                    if (onNameChange === empty) {
                        onNameChange = StateSetterLambda(23, nameState)
                        composerImpl.updateRememberedValue(onNameChange)
                    }
                    TextFields.outlinedTextField(
                        name, onNameChange as (Any?) -> Any?, null, false, null, FormLambdas.nameLabel, null, null,
                        null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912,
                        12582912, 8257468,
                    )
                    val exchange = exchangeState.value as String
                    var onExchangeChange = composerImpl.rememberedValue()
                    if (onExchangeChange === empty) {
                        onExchangeChange = StateSetterLambda(24, exchangeState)
                        composerImpl.updateRememberedValue(onExchangeChange)
                    }
                    TextFields.outlinedTextField(
                        exchange, onExchangeChange as (Any?) -> Any?, null, false, null, FormLambdas.exchangeLabel,
                        null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                        1572912, 12582912, 8257468,
                    )
                    val quantity = quantityState.value as String
                    var onQuantityChange = composerImpl.rememberedValue()
                    if (onQuantityChange === empty) {
                        onQuantityChange = StateSetterLambda(21, quantityState)
                        composerImpl.updateRememberedValue(onQuantityChange)
                    }
                    // Quantity, price and cost pass the same keyboard options, while symbol, name
                    // and exchange pass none.
                    TextFields.outlinedTextField(
                        quantity, onQuantityChange as (Any?) -> Any?, null, false, null, FormLambdas.quantityLabel,
                        FormLambdas.quantityPlaceholder, null, null, null, null, false, null,
                        KeyboardOptions(9, 0, 123), null, true, 0, 0, null, null, composer, 14155824, 12779520,
                        8224572,
                    )
                    val price = priceState.value as String
                    val priceLabelChanged = composerImpl.changed(labelText)
                    var onPriceChange = composerImpl.rememberedValue()
                    // Price and cost setters capture labelText and are rebuilt when it changes.
                    // Each changed call reads its own slot, so each field does its own check.
                    if (priceLabelChanged || onPriceChange === empty) {
                        onPriceChange = FilteredSetterLambda(labelText, priceState, 9)
                        composerImpl.updateRememberedValue(onPriceChange)
                    }
                    // The label and placeholder lambdas are remembered under fixed keys, and both
                    // receive labelText.
                    TextFields.outlinedTextField(
                        price, onPriceChange as (Any?) -> Any?, null, false, null,
                        ComposableLambdas.remember(1426500585, TextLambda(24, labelText), composer),
                        ComposableLambdas.remember(458539656, TextLambda(25, labelText), composer), null, null, null,
                        null, false, null, KeyboardOptions(9, 0, 123), null, true, 0, 0, null, null, composer,
                        14155776, 12779520, 8224572,
                    )
                    val cost = costState.value as String
                    val costLabelChanged = composerImpl.changed(labelText)
                    var onCostChange = composerImpl.rememberedValue()
                    if (costLabelChanged || onCostChange === empty) {
                        onCostChange = FilteredSetterLambda(labelText, costState, 10)
                        composerImpl.updateRememberedValue(onCostChange)
                    }
                    TextFields.outlinedTextField(
                        cost, onCostChange as (Any?) -> Any?, null, false, null,
                        ComposableLambdas.remember(-332859286, TextLambda(26, labelText), composer),
                        FormLambdas.costPlaceholder, null, null, null, null, false, null, KeyboardOptions(9, 0, 123),
                        null, true, 0, 0, null, null, composer, 14155776, 12779520, 8224572,
                    )
                    // Closes the column node opened at the top of this branch.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val colors = owner as AppColors
                val launcher = modifier as ManagedActivityResultLauncher<*, *>
                // The launcher, recognizer array and stop callback go to the click handler
                // together with the listening, title and body states; the status state is only
                // read for the text.
                val recognizers = arrangement as Array<SpeechRecognizer?>
                val onStop = onSelect as () -> Any?
                val listening = onShow as MutableState<*>
                val titleState = this.titleState as MutableState<*>
                val bodyState = this.bodyState as MutableState<*>
                val statusState: State<*> = footerState as MutableState<*>
                val composer = o as Composer
                val changed = o1 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val emptyModifier = Modifier
                    // The row fills the full width and is padded through Paddings.padding with the
                    // same 12 spacing. Its children are spaced 12 apart and centered vertically.
                    val fullWidth = Sizes.fillMaxWidth(emptyModifier, 1.0f)
                    val spacing = 12f
                    val rowModifier = Paddings.padding(fullWidth, spacing, 10)
                    val centerVertically = Alignment.CenterVertically
                    val rowPolicy = Rows.measurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 54)
                    val rowHash = composerImpl.compositeKeyHash.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = ComposeUiNodes.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeStates.set(composer, rowPolicy, ComposeUiNodes.setMeasurePolicy)
                    ComposeStates.set(composer, rowLocals, ComposeUiNodes.setLocals)
                    ComposeStates.set(composer, rowHash, ComposeUiNodes.setCompositeKeyHash)
                    ComposeStates.apply(composer, ComposeUiNodes.applyKeyHash)
                    ComposeStates.set(composer, materialized, ComposeUiNodes.setModifier)
                    val circle = Shapes.circle
                    // The button color switches between active and inactive on each composition
                    // that reads the listening state.
                    val buttonColor = if (listening.value as Boolean) colors.activeColor else colors.inactiveColor
                    val buttonModifier = Sizes.size(emptyModifier, 42f)
                    // The non-short-circuit or makes all three changed checks run every time,
                    // keeping the slot reads in the same order. If any of them returns true, the
                    // handler is rebuilt.
                    val inputsChanged = composerImpl.changedInstance(launcher) or
                        composerImpl.changedInstance(recognizers) or composerImpl.changed(onStop)
                    var onClick = composerImpl.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = ListenLambda(launcher, onStop, titleState, listening, recognizers, bodyState)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    // A circular surface of size 42 acts as the button; its content lambda
                    // receives the colors, the title state and the listening state.
                    Surfaces.surface(
                        onClick as () -> Any?, buttonModifier, false, circle, buttonColor, 0L, 0.0f, 0.0f, null, null,
                        ComposableLambdas.remember(1367439688, IconContentLambda(colors, titleState, listening, 16), composer),
                        composer, 48, 996,
                    )
                    val status = statusState.value as String
                    val fontSize = Helpers.sp(12)
                    val textColor = colors.textColor
                    // The status text gets weight 1, so it fills the rest of the row beside the
                    // button.
                    Texts.text(
                        status, Weights.weight(1.0f), textColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 24576, 0, 262120,
                    )
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any mode other than 0, 1 and 2 lands here. The slots must then hold the
                // date-input types, as set by the constructor that fixes mode 3.
                val selectedMillis = owner as Long?
                val onDateSelectionChange = onSelect as (Any?) -> Any?
                val calendarModel = modifier as CalendarModel
                val yearRange = arrangement as YearRange
                val dateFormatter = onShow as DatePickerFormatter
                val selectableDates = titleState as SelectableDates
                val colors = bodyState as DatePickerColors
                val focusTarget = footerState as FocusTarget
                val composer = o as Composer
                // The incoming flags are cast but unused; new flags from updateChangedFlags(1) go
                // to the date input.
                o1 as Int
                DateInputs.dateInputContent(
                    selectedMillis, onDateSelectionChange, calendarModel, yearRange, dateFormatter, selectableDates,
                    colors, focusTarget, composer, ComposeStates.updateChangedFlags(1),
                )
            }
        }
        // The navigation host and date-input branches fall through to this return; modes 1 and 2
        // return Unit themselves.
        return Unit
    }

    constructor(
        owner: Long?,
        onSelect: (Any?) -> Any?,
        modifier: CalendarModel,
        arrangement: YearRange,
        onShow: DatePickerFormatter,
        titleState: SelectableDates,
        bodyState: DatePickerColors,
        footerState: FocusTarget,
        i: Int,
    ) {
        // Fixes mode 3. The parameter order differs from the field order: onSelect is second and
        // modifier is third.
        this.mode = 3
        this.owner = owner
        this.onSelect = onSelect
        this.modifier = modifier
        this.arrangement = arrangement
        this.onShow = onShow
        this.titleState = titleState
        this.bodyState = bodyState
        this.footerState = footerState
    }

    constructor(
        owner: Any?,
        modifier: Any?,
        arrangement: Any?,
        onSelect: Any?,
        onShow: MutableState<*>,
        titleState: MutableState<*>,
        bodyState: MutableState<*>,
        footerState: MutableState<*>,
        i: Int,
    ) {
        // This is the one constructor that takes the mode from i. It requires the last four slots
        // to be mutable states, which modes 1 and 2 read as such.
        this.mode = i
        this.owner = owner
        this.modifier = modifier
        this.arrangement = arrangement
        this.onSelect = onSelect
        this.onShow = onShow
        this.titleState = titleState
        this.bodyState = bodyState
        this.footerState = footerState
    }
}
