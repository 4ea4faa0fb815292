/*
 * Draws a scrollable form for editing or reviewing one draft transaction. From top to bottom it
 * shows a header with a title, the formatted date and a status chip, an optional notice card and a
 * type selector card. Next come payee, date, account and (for transfers) destination inputs, note
 * and amount fields, a category section that is skipped for transfers, a memo field, and a
 * two-button row. Every editable value sits in a caller-owned StateCell; the sheet reads those
 * cells while drawing and passes them to handlers that it caches in the composer. The save handler
 * captures the draft, onDismiss and all input cells at once.
 */
package app.category

import c1.*
import app.modifier.*
import app.category.entry.ForecastEntry
import app.category.blank.isBlank
import app.color.ColorValues
import app.coroutine.ComposeHost
import app.coroutine.ComposeStates
import app.coroutine.ComposerCore
import app.coroutine.ComposerSentinel
import app.coroutine.StateCell
import app.finance.CategorySuggester
import app.finance.CategorySuggestion
import app.finance.SuggestionSource
import app.foundation.Scroll
import app.group.GroupedColors
import app.helper.HashCombiner
import app.keyboard.InputOptions
import app.ui.screens.StateUpdater
import app.lambda.ComposableLambda2
import app.language.Strings
import app.layout.Arrangements
import app.layout.ColumnArea
import app.layout.ColumnPolicies
import app.layout.ComposeMemo
import app.layout.Dimens
import app.layout.PaddingFactory
import app.category.PickerResultHandler
import app.layout.SwitchLambda
import app.layout.WeightModifier
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.material.AssistChipStyle
import app.material.ButtonStyle
import app.material.ChipPalette
import app.material.Chips
import app.material.Controls
import app.material.FilterChipStyle
import app.material.Labels
import app.material.SchemeLocals
import app.material.Surfaces
import app.material.TextFields
import app.material.ThemeScheme
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.modifier.ModifierFactory
import app.node.NodeSetters
import app.shape.CornerShapes
import app.style.Weights
import app.text.TextWeight
import app.theme.AppTheme
import app.ui.ActionLambda2
import app.ui.lambda.CollectionUtils
import app.util.Preconditions
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Bottom sheet content that edits or reviews a transaction.
 */
class TransactionEditSheet(
    val draft: TransactionEntity,
    val payeeState: StateCell<String>,
    val baseCurrency: String,
    val amountMinor: Long,
    val dateState: StateCell<Long>,
    val noteState: StateCell<String>,
    val amountTextState: StateCell<String>,
    val categories: List<CategoryEntity>,
    val suggestionProvider: CategorySuggester?,
    val categoryState: StateCell<String?>,
    val categoryOverrideState: StateCell<String?>,
    val typeState: StateCell<String>,
    val isReview: Boolean,
    val dateFormat: SimpleDateFormat,
    val accountOptions: List<String>,
    val counterpartyState: StateCell<String>,
    val accountState: StateCell<String>,
    val accountChoices: ArrayList<AccountEntity>,
    val destinationState: StateCell<String>,
    val categoryTreeState: StateCell<String>,
    val categoryPaths: List<String>,
    val onDraftChange: (TransactionEntity) -> Unit,
    val onDismiss: app.callback.TransactionWriter,
    val notesState: StateCell<String>,
    val isEnabled: Boolean,
) : (Any?, Any?, Any?) -> Any {

    /**
     * The three untyped arguments are cast to ColumnArea, ComposeHost (then ComposerCore) and Int,
     * so a caller passing other types gets a ClassCastException. The body runs only when
     * shouldExecute accepts bit 0 of flags together with the result of comparing flags masked with
     * 0x11 against 16. Otherwise skipToGroupEnd is called and nothing is redrawn. Each if/else
     * below opens a keyed replaceable group in both branches and closes it afterwards, even when a
     * branch draws nothing, so both paths leave the composer at the same group depth.
     */
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any {
        // categoryId and currency are taken from the draft, not from the editing cells. The later
        // currency note and the also-filed check therefore compare against the draft's own values
        // rather than the user's current edits.
        val transaction = draft
        val categoryId = transaction.categoryId
        val currency = transaction.currency
        val columnArea = scope as ColumnArea
        val composer = composerArg as ComposeHost
        val changedFlags = flags as Int
        val startAlignment = Alignments.Start
        val centerAlignment = Alignments.Center
        // Only these two derived values feed shouldExecute; flags is not read anywhere else in the
        // method.
        val hasChanges = (changedFlags and 0x11) != 16
        val forceFlag = changedFlags and 1
        val composerImpl = composer as ComposerCore
        if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
            val modifier = ModifierCompanion.instance
            var sheetModifier = PaddingFactory.paddingSymmetric(Scroll.verticalScroll(Dimens.fillWidth(modifier, 1.0F), Scroll.rememberScroll(composer), true), 20f, 0.0F, 2)
            sheetModifier = PaddingFactory.paddingEach(sheetModifier, 0.0F, 0.0F, 0.0F, 28f, 7)
            // This 12 is used for the column spacing and also as the corner radius of the type
            // card, each text field and the secondary and save buttons, so changing it changes all
            // of them.
            val gap = 12f
            val columnSpacing = Arrangements.spacedBy(gap)
            val horizontalAlignment = Alignments.Top
            val columnPolicy = ColumnPolicies.column(columnSpacing, horizontalAlignment, composer, 6)
            val keyHash = java.lang.Long.hashCode(composerImpl.contextKey)
            val localMap = composerImpl.currentCompositionLocalMap()
            val columnModifier = ModifierFactory.materializeModifier(composer, sheetModifier)
            // Every layout node in this method follows the same sequence: create a node when the
            // composer is inserting, otherwise reuse the existing one, then set measure policy,
            // composition locals, key hash and modifier.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeSetters.nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            ComposeStates.set(composer, localMap, NodeSetters.setLocalMap)
            ComposeStates.set(composer, keyHash, NodeSetters.setKeyHash)
            ComposeStates.reconcile(composer, NodeSetters.applyKeyHash)
            ComposeStates.set(composer, columnModifier, NodeSetters.setModifier)
            // The header row spreads its children with spaceBetween and centers them vertically.
            // It holds a weighted column with the title and date, followed by the status chip.
            val headerModifier = Dimens.fillWidth(modifier, 1.0F)
            val spaceBetween = Arrangements.spaceBetween
            val headerPolicy = ComposeMemo.rowContent(spaceBetween, centerAlignment, composer, 54)
            val headerKeyHash = java.lang.Long.hashCode(composerImpl.contextKey)
            val headerLocalMap = composerImpl.currentCompositionLocalMap()
            val headerNodeModifier = ModifierFactory.materializeModifier(composer, headerModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeSetters.nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, headerPolicy, NodeSetters.setMeasurePolicy)
            ComposeStates.set(composer, headerLocalMap, NodeSetters.setLocalMap)
            HashCombiner.apply(headerKeyHash, composer, NodeSetters.setKeyHash, composer, NodeSetters.applyKeyHash)
            ComposeStates.set(composer, headerNodeModifier, NodeSetters.setModifier)
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            val weightModifier = WeightModifier(1.0F, true)
            val titlePolicy = ColumnPolicies.column(Arrangements.top, horizontalAlignment, composer, 0)
            val titleKeyHash = java.lang.Long.hashCode(composerImpl.contextKey)
            val titleLocalMap = composerImpl.currentCompositionLocalMap()
            val titleNodeModifier = ModifierFactory.materializeModifier(composer, weightModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeSetters.nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, titlePolicy, NodeSetters.setMeasurePolicy)
            ComposeStates.set(composer, titleLocalMap, NodeSetters.setLocalMap)
            HashCombiner.apply(titleKeyHash, composer, NodeSetters.setKeyHash, composer, NodeSetters.applyKeyHash)
            ComposeStates.set(composer, titleNodeModifier, NodeSetters.setModifier)
            val review = isReview
            // The review flag changes three things: this title, the status chip text and colors
            // below, and the save button label built with SaveButtonLabel at the bottom.
            val title = if (review) Strings.get("Review & Classify Payment") else Strings.get("Edit Transaction")
            val titleSize = CollectionUtils.sp(18)
            val titleWeight = TextWeight.bold
            Labels.text(title, null, AppTheme.onSurface(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
            // dateState holds epoch milliseconds and is formatted with the supplied dateFormat on
            // every pass. The header text therefore follows changes made through the date field
            // further down, which writes the same cell.
            val date = Date(dateState.value)
            val dateText = dateFormat.format(date)
            val dateSize = CollectionUtils.sp(12)
            Labels.text(dateText, null, AppTheme.secondary(composer), dateSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
            composerImpl.endReplaceableGroup(true)
            // Review mode gives "Pending Review" in primary on a danger background. Otherwise the
            // chip reads "Confirmed" in accent, on a background returned by
            // GroupedColors.colorInGroup.
            val status = if (review) Strings.get("Pending Review") else Strings.get("Confirmed")
            val statusColor: Long
            if (review) {
                composerImpl.startReplaceableGroup(241401782)
                statusColor = AppTheme.primary(composer)
            } else {
                composerImpl.startReplaceableGroup(241402264)
                statusColor = AppTheme.accent(composer)
            }
            composerImpl.endReplaceableGroup(false)
            val statusBackground: Long
            if (review) {
                composerImpl.startReplaceableGroup(241404278)
                statusBackground = AppTheme.danger(composer)
                composerImpl.endReplaceableGroup(false)
            } else {
                // This branch makes no start or end group calls of its own; the review branch
                // opens and closes its group explicitly.
                statusBackground = GroupedColors.colorInGroup(composerImpl, 241404760, composer, false)
            }
            ForecastEntry.statusChip(status, statusColor, statusBackground, null, null, composer, 0, 24)
            composerImpl.endReplaceableGroup(true)
            val notesBlank = transaction.notes.isBlank()
            val amount = amountMinor
            // The notice card is drawn when any of these holds: notes are non-blank,
            // originalCurrency or convertedCurrency is non-blank, or isRefundOrReversal is true.
            // With all three strings blank and the flag false, only an empty group is emitted. The
            // card content is RefundCardContent built from the draft and amountMinor.
            if (notesBlank && transaction.originalCurrency.isBlank() && transaction.convertedCurrency.isBlank() && !transaction.isRefundOrReversal) {
                composerImpl.startReplaceableGroup(1736981937)
                composerImpl.endReplaceableGroup(false)
            } else {
                composerImpl.startReplaceableGroup(1748987679)
                ForecastEntry.noticeCard(null, AppTheme.error(composer), 0L, 10, null, ComposableLambda2.remember(150068765, RefundCardContent(transaction, amount), composer), composer, 199680, 21)
                composerImpl.endReplaceableGroup(false)
            }
            val cardShape = CornerShapes.rounded(gap)
            val cardColor = AppTheme.error(composer)
            // These local names differ from the constructor names: selectedType is
            // counterpartyState, and memoState further down is typeState. Every TRANSFER check
            // below reads counterpartyState, and the memo field edits typeState.
            val selectedType = counterpartyState
            val selectedCategory = categoryState
            val categoryOverride = categoryOverrideState
            // The type selector card receives accountOptions, the draft, and the same type,
            // category and override cells that the transfer checks, category prompt and suggestion
            // chip below read.
            Surfaces.card(Dimens.fillWidth(modifier, 1.0F), cardShape, cardColor, 0L, 0.0F, 0.0F, null,
                ComposableLambda2.remember(-69163306, TypeSelectorContent(accountOptions, transaction, selectedType, selectedCategory, categoryOverride, 1), composer), composer, 12582918, 120)
            val payee = payeeState
            val payeeText = payee.value
            val payeeOptions = InputOptions(9, 0, 123)
            val payeeModifier = Dimens.fillWidth(modifier, 1.0F)
            val payeeShape = CornerShapes.rounded(gap)
            // The payee setter is rebuilt only when the payee cell or the draft reports a change,
            // or when the remembered slot still holds ComposerSentinel.empty on the first pass.
            // Every cached handler in this method follows the same rule, each with its own set of
            // inputs.
            val payeeChanged = composerImpl.changed(payee) or composerImpl.changed(transaction)
            var payeeSetter = composerImpl.rememberedValue()
            val empty = ComposerSentinel.empty
            if (payeeChanged || payeeSetter == empty) {
                payeeSetter = SwitchLambda(28, transaction, payee)
                composerImpl.updateRememberedValue(payeeSetter)
            }
            TextFields.outlined(payeeText, payeeSetter as (String) -> Unit, payeeModifier, false, null, ComposableLambda2.remember(128179127, PayeeFieldLabel(transaction, 0), composer), null, null, null,
                null, null, false, null, payeeOptions, null, true, 0, 0, payeeShape, null, composer, 1573248, 12779520, 6127544)
            val baseCurrencyCode = baseCurrency
            // Example: a draft in EUR with a base currency of USD and an amountMinor of 1500 shows
            // the note. If the currency equals the base, or amountMinor is 0 or negative, an empty
            // group is emitted instead.
            if (currency != baseCurrencyCode && amount > 0L) {
                composerImpl.startReplaceableGroup(1753104107)
                val currencyNote = Strings.get("Original currency %s \u2022 Stored in %s with %s equivalent", currency, currency, baseCurrencyCode)
                val currencyNoteSize = CollectionUtils.sp(11)
                Labels.text(currencyNote, null, AppTheme.secondary(composer), currencyNoteSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                composerImpl.endReplaceableGroup(false)
            } else {
                composerImpl.startReplaceableGroup(1736981937)
                composerImpl.endReplaceableGroup(false)
            }
            val dateMillis = dateState.value
            // The date setter depends only on the identity of dateState, so a new cell object
            // replaces it, while a changed date value does not.
            val dateChanged = composerImpl.changed(dateState)
            var dateSetter = composerImpl.rememberedValue()
            if (dateChanged || dateSetter == empty) {
                dateSetter = StateUpdater(9, dateState)
                composerImpl.updateRememberedValue(dateSetter)
            }
            ForecastEntry.dateField(dateMillis, dateSetter as (Long) -> Unit, null, composer, 0)
            val accountHeaderModifier = Dimens.fillWidth(modifier, 1.0F)
            val accountHeaderPolicy = ComposeMemo.rowContent(spaceBetween, centerAlignment, composer, 54)
            val accountHeaderKeyHash = java.lang.Long.hashCode(composerImpl.contextKey)
            val accountHeaderLocalMap = composerImpl.currentCompositionLocalMap()
            val accountHeaderNodeModifier = ModifierFactory.materializeModifier(composer, accountHeaderModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeSetters.nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, accountHeaderPolicy, NodeSetters.setMeasurePolicy)
            ComposeStates.set(composer, accountHeaderLocalMap, NodeSetters.setLocalMap)
            ComposeStates.set(composer, accountHeaderKeyHash, NodeSetters.setKeyHash)
            ComposeStates.reconcile(composer, NodeSetters.applyKeyHash)
            ComposeStates.set(composer, accountHeaderNodeModifier, NodeSetters.modifierSetter())
            val accountLabel = Strings.get("Account")
            val accountLabelSize = CollectionUtils.sp(12)
            val accountLabelWeight = Weights.labelWeight()
            Labels.text(accountLabel, null, AppTheme.onSurface(composer), accountLabelSize, accountLabelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
            // This header row puts the Account label on the left. When the account cell holds a
            // blank string, it adds an "Unassigned Account" chip on the right.
            val account = accountState
            if (account.value.isBlank()) {
                composerImpl.startReplaceableGroup(1674450090)
                ForecastEntry.statusChip(Strings.get("Unassigned Account"), AppTheme.primary(composer), AppTheme.danger(composer), null, null, composer, 0, 24)
            } else {
                composerImpl.startReplaceableGroup(1657569164)
            }
            // This closes whichever keyed group the branch above opened; endNode then closes the
            // account header row.
            composerImpl.endGroup()
            composerImpl.endNode()
            // This horizontally scrolling row shows one filter chip per entry in accountChoices,
            // spaced 8 apart. A chip is selected when its id equals the account cell value, so
            // several can be selected only if ids repeat.
            val accountRowModifier = Scroll.horizontalScroll(modifier, Scroll.rememberScroll(composer))
            val chipGap = 8f
            val accountRowPolicy = ComposeMemo.rowContent(Arrangements.spacedBy(chipGap), startAlignment, composer, 6)
            val accountRowKeyHash = java.lang.Long.hashCode(ComposeStates.currentContextKey(composer))
            val accountRowLocals = composerImpl.compositionLocals()
            val accountRowNodeModifier = ModifierFactory.materializeModifier(composer, accountRowModifier)
            val accountRowFactory = NodeSetters.factory()
            composerImpl.startNode()
            if (composerImpl.isInserting()) {
                composerImpl.createNode(accountRowFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, accountRowPolicy, NodeSetters.measurePolicySetter())
            ComposeStates.set(composer, accountRowLocals, NodeSetters.localMapSetter())
            ComposeStates.set(composer, accountRowKeyHash, NodeSetters.keyHashSetter())
            ComposeStates.reconcile(composer, NodeSetters.keyHashApplier())
            ComposeStates.set(composer, accountRowNodeModifier, NodeSetters.modifierSetter())
            composerImpl.startReplaceableGroup(-649177605)
            val accounts = accountChoices
            val accountCount = accounts.size
            var accountIndex = 0
            while (accountIndex < accountCount) {
                val choice = accounts[accountIndex]
                accountIndex++
                val selected = account.value == choice.id
                // Each chip's click handler is cached separately and rebuilt when the account cell
                // or that choice reports a change. ValueSetter gets mode 0 here and mode 1 for
                // destination chips.
                val choiceChanged = composerImpl.changed(account) or composerImpl.changed(choice)
                var onSelect = composerImpl.rememberedValue()
                if (choiceChanged || onSelect == empty) {
                    onSelect = ValueSetter(choice, account, 0)
                    composerImpl.updateRememberedValue(onSelect)
                }
                // Account chips pass explicit FilterChipStyle colors built from accent and
                // onAccent; destination chips below pass null for that argument.
                val onClick = onSelect as () -> Unit
                val chipLabel = ComposableLambda2.remember(-1755899607, AccountChipLabel(choice, 0), composer)
                val chipHeight = FilterChipStyle.height
                Chips.filterChip(selected, onClick, chipLabel, null, false, null, FilterChipStyle.colors(0L, AppTheme.accent(composer), AppTheme.onAccent(composer), composer, 3455), null,
                    null, composer, 384, 3832)
            }
            composerImpl.endGroup()
            composerImpl.endNode()
            // The destination section appears only when counterpartyState holds exactly
            // "TRANSFER". The comparison is case-sensitive, so any other spelling hides the
            // section.
            val isTransfer = selectedType.value == "TRANSFER"
            val destination = destinationState
            if (isTransfer) {
                composerImpl.startReplaceableGroup(1754921854)
                val destinationLabel = Strings.get("Destination Account")
                val destinationLabelSize = CollectionUtils.sp(12)
                val mediumWeight = TextWeight.medium
                val destinationLabelWeight = Weights.labelWeight()
                Labels.text(destinationLabel, null, AppTheme.onSurface(composer), destinationLabelSize, destinationLabelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                val destinationRowModifier = Scroll.horizontalScroll(modifier, Scroll.rememberScroll(composer))
                val destinationRowPolicy = ComposeMemo.rowContent(Arrangements.spacedBy(chipGap), startAlignment, composer, 6)
                val destinationRowKeyHash = java.lang.Long.hashCode(ComposeStates.currentContextKey(composer))
                val destinationRowLocals = composerImpl.compositionLocals()
                val destinationRowNodeModifier = ModifierFactory.materializeModifier(composer, destinationRowModifier)
                val destinationRowFactory = NodeSetters.factory()
                composerImpl.startNode()
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(destinationRowFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeStates.set(composer, destinationRowPolicy, NodeSetters.measurePolicySetter())
                ComposeStates.set(composer, destinationRowLocals, NodeSetters.localMapSetter())
                ComposeStates.set(composer, destinationRowKeyHash, NodeSetters.keyHashSetter())
                ComposeStates.reconcile(composer, NodeSetters.keyHashApplier())
                ComposeStates.set(composer, destinationRowNodeModifier, NodeSetters.modifierSetter())
                composerImpl.startReplaceableGroup(1750445776)
                // Every account except the one money leaves from
                val otherAccounts = ArrayList<AccountEntity>()
                // Example: with accounts A, B and C and a source of B, the chips are A and C. If
                // the source cell is blank, no id equals it (unless an account id is blank), so
                // every account is listed.
                val allCount = accounts.size
                var filterIndex = 0
                while (filterIndex < allCount) {
                    val candidate = accounts[filterIndex]
                    filterIndex++
                    if (candidate.id != account.value) {
                        otherAccounts.add(candidate)
                    }
                }
                val otherCount = otherAccounts.size
                var otherIndex = 0
                while (otherIndex < otherCount) {
                    val target = otherAccounts[otherIndex]
                    otherIndex++
                    val targetSelected = destination.value == target.id
                    val targetChanged = composerImpl.changed(destination) or composerImpl.changed(target)
                    var onTarget = composerImpl.rememberedValue()
                    if (targetChanged || onTarget == empty) {
                        onTarget = ValueSetter(target, destination, 1)
                        composerImpl.updateRememberedValue(onTarget)
                    }
                    Chips.filterChip(targetSelected, onTarget as () -> Unit, ComposableLambda2.remember(-1490187666, AccountChipLabel(target, 1), composer), null, false, null, null,
                        null, null, composer, 384, 4088)
                }
                composerImpl.endGroup()
                composerImpl.endNode()
            } else {
                composerImpl.startReplaceableGroup(1736981937)
            }
            composerImpl.endGroup()
            val note = noteState
            val noteText = note.value
            val noteModifier = Dimens.fillParent(modifier)
            val noteShape = CornerShapes.rounded(gap)
            // The note setter is tied to the note cell alone; the field fills the parent through
            // Dimens.fillParent.
            val noteChanged = composerImpl.changed(note)
            var noteSetter = composerImpl.rememberedValue()
            if (noteChanged || noteSetter == empty) {
                noteSetter = StateUpdater(10, note)
                composerImpl.updateRememberedValue(noteSetter)
            }
            TextFields.outlined(noteText, noteSetter as (String) -> Unit, noteModifier, false, null, ForecastEntry.noteLabel, ForecastEntry.notePlaceholder, null, null, null, null, false, null, null,
                null, true, 0, 0, noteShape, null, composer, 14156160, 12582912, 6160184)
            val amountText = amountTextState
            val amountValue = amountText.value
            val amountModifier = Dimens.fillParent(modifier)
            val amountShape = CornerShapes.rounded(gap)
            val amountChanged = composerImpl.changed(amountText)
            var amountSetter = composerImpl.rememberedValue()
            // The amount field edits the raw text in amountTextState. amountMinor is a separate
            // constructor value and is not derived from this text anywhere in the sheet.
            if (amountChanged || amountSetter == empty) {
                amountSetter = StateUpdater(11, amountText)
                composerImpl.updateRememberedValue(amountSetter)
            }
            TextFields.outlined(amountValue, amountSetter as (String) -> Unit, amountModifier, false, null, ComposableLambda2.remember(1356099519, AmountFieldLabel(2, selectedType), composer), ForecastEntry.amountPlaceholder, null,
                null, null, null, false, null, null, null, true, 0, 0, amountShape, null, composer, 14156160, 12582912, 6160184)
            val transferSelected = selectedType.value == "TRANSFER"
            val memoState = typeState
            // The category header, picker, suggestion chip, also-filed note and path chips are
            // drawn only when the type is not TRANSFER.
            if (!transferSelected) {
                composerImpl.startReplaceableGroup(1756690063)
                val categoryHeaderModifier = Dimens.fillParent(modifier)
                val categoryHeaderPolicy = ComposeMemo.rowContent(Arrangements.betweenArrangement(), centerAlignment, composer, 54)
                val categoryHeaderKeyHash = java.lang.Long.hashCode(ComposeStates.currentContextKey(composer))
                val categoryHeaderLocals = composerImpl.compositionLocals()
                val categoryHeaderNodeModifier = ModifierFactory.materializeModifier(composer, categoryHeaderModifier)
                val categoryHeaderFactory = NodeSetters.factory()
                composerImpl.startNode()
                if (composerImpl.isInserting()) {
                    composerImpl.createNode(categoryHeaderFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeStates.set(composer, categoryHeaderPolicy, NodeSetters.measurePolicySetter())
                ComposeStates.set(composer, categoryHeaderLocals, NodeSetters.localMapSetter())
                ComposeStates.set(composer, categoryHeaderKeyHash, NodeSetters.keyHashSetter())
                ComposeStates.reconcile(composer, NodeSetters.keyHashApplier())
                ComposeStates.set(composer, categoryHeaderNodeModifier, NodeSetters.modifierSetter())
                val categoryLabel = Strings.get("Category (Required)")
                val categoryLabelSize = CollectionUtils.sp(12)
                val mediumWeight = TextWeight.medium
                val categoryLabelWeight = Weights.labelWeight()
                Labels.text(categoryLabel, null, AppTheme.onSurface(composer), categoryLabelSize, categoryLabelWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                // The "Select a category" prompt appears only while the category cell is null. An
                // empty-string value counts as chosen and hides the prompt.
                if (selectedCategory.value == null) {
                    composerImpl.startReplaceableGroup(-1894664353)
                    ForecastEntry.statusChip(Strings.get("Select a category"), AppTheme.alert(composer), AppTheme.alertContainer(composer), null, null, composer, 0, 24)
                } else {
                    composerImpl.startReplaceableGroup(-1914664375)
                }
                composerImpl.endGroup()
                composerImpl.endNode()
                val selectedValue = selectedCategory.value
                val browseHint = Strings.get("Tap to browse full category tree")
                // The browse action has no change check and is built only while the slot is empty.
                // It keeps the categoryTreeState it captured on the first pass, even if a
                // different cell is passed later.
                var browseAction = composerImpl.rememberedValue()
                if (browseAction == empty) {
                    browseAction = ShowTreeAction(0, categoryTreeState)
                    composerImpl.updateRememberedValue(browseAction)
                }
                val onBrowse = browseAction as () -> Unit
                val categoryList = categories
                ForecastEntry.categoryPicker("", selectedValue, categoryList, browseHint, null, null, onBrowse, composer, 1572870)
                val noteValue = note.value
                val memoValue = memoState.value
                val typeValue = selectedType.value
                val suggester = suggestionProvider
                val suggesterChanged = composerImpl.changed(suggester)
                // The suggestion result itself is cached here, not a lambda. It is recomputed when
                // the note text, the typeState text, the type text or the suggester reports a
                // change, or when the slot is empty. With no suggester, null is stored, which
                // hides the suggestion chip. Because these checks are joined with or, every
                // changed() call runs on each pass.
                val inputsChanged = composerImpl.changed(noteValue) or suggesterChanged or composerImpl.changed(memoValue) or composerImpl.changed(typeValue)
                var rememberedSuggestion = composerImpl.rememberedValue()
                if (inputsChanged || rememberedSuggestion == empty) {
                    val computed: CategorySuggestion?
                    if (suggester != null) {
                        // The arguments are passed in this order: note text, counterpartyState
                        // text, then typeState text.
                        computed = suggester.suggest(note.value, selectedType.value, memoState.value)
                    } else {
                        computed = null
                    }
                    composerImpl.updateRememberedValue(computed)
                    rememberedSuggestion = computed
                }
                val suggestion = rememberedSuggestion as CategorySuggestion?
                // Resolve the suggested id to a known category
                var suggestedCategory: CategoryEntity? = null
                // This is a linear scan of categories that stops at the first id match. If the
                // suggested id is absent from the list, the loop ends with null and the chip below
                // is not drawn.
                if (suggestion != null) {
                    val iterator = categoryList.iterator()
                    while (true) {
                        var candidate: Any?
                        if (iterator.hasNext()) {
                            candidate = iterator.next()
                            if ((candidate as CategoryEntity).id != suggestion.categoryId) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        suggestedCategory = candidate as CategoryEntity?
                        break
                    }
                }
                // The chip shows only while no category is chosen and the suggestion maps to a
                // known category. Choosing any category hides it.
                if (selectedCategory.value == null && suggestion != null && suggestedCategory != null) {
                    composerImpl.startReplaceableGroup(1757903930)
                    val reason: String
                    // Examples: a RULE source gives "your rule". A timesUsed of 1 gives "used once
                    // before", 4 gives "used 4 times before", and 0 or a negative count gives
                    // "common for this payee".
                    if (suggestion.source == SuggestionSource.RULE) {
                        reason = Strings.get("your rule")
                    } else {
                        val timesUsed = suggestion.timesUsed
                        reason = if (timesUsed == 1) Strings.get("used once before")
                        else if (timesUsed > 1) Strings.get("used %d times before", timesUsed)
                        else Strings.get("common for this payee")
                    }
                    // The apply handler captures the suggested category and both the category and
                    // override cells. It is rebuilt when any of the three reports a change.
                    val applyChanged = composerImpl.changed(selectedCategory) or composerImpl.changed(suggestedCategory) or composerImpl.changed(categoryOverride)
                    var applyAction = composerImpl.rememberedValue()
                    if (applyChanged || applyAction == empty) {
                        applyAction = ApplySuggestionAction(suggestedCategory, selectedCategory, categoryOverride, 0)
                        composerImpl.updateRememberedValue(applyAction)
                    }
                    val onApply = applyAction as () -> Unit
                    val suggestionLabel = ComposableLambda2.remember(-8177345, PickerResultHandler(9, suggestedCategory, reason), composer)
                    val suggestionHeight = AssistChipStyle.height
                    val containerColor = AppTheme.accent(composer)
                    val labelColor = AppTheme.onAccent(composer)
                    val unspecified = ColorValues.unspecified
                    val localScheme = SchemeLocals.localColorScheme
                    val defaults = AssistChipStyle.defaultColors(composerImpl.consume(localScheme) as ThemeScheme)
                    // Each chip color falls back to the matching field of defaults whenever its
                    // value equals 16L. Container and label start from accent and onAccent; the
                    // six icon and disabled colors start from ColorValues.unspecified.
                    val container = if (containerColor == 16L) defaults.containerColor else containerColor
                    val label = if (labelColor != 16L) labelColor else defaults.labelColor
                    val leadingIcon = if (unspecified != 16L) unspecified else defaults.leadingIconColor
                    val trailingIcon = if (unspecified != 16L) unspecified else defaults.trailingIconColor
                    val disabledContainer = if (unspecified != 16L) unspecified else defaults.disabledContainerColor
                    val disabledLabel = if (unspecified != 16L) unspecified else defaults.disabledLabelColor
                    val disabledLeadingIcon = if (unspecified != 16L) unspecified else defaults.disabledLeadingIconColor
                    val disabledTrailingIcon = if (unspecified != 16L) unspecified else defaults.disabledTrailingIconColor
                    Chips.assistChip(onApply, suggestionLabel, null, false, null, ChipPalette(container, label, leadingIcon, trailingIcon, disabledContainer, disabledLabel, disabledLeadingIcon, disabledTrailingIcon), null, null, composer,
                        48, 1916)
                } else {
                    composerImpl.startReplaceableGroup(1736981937)
                }
                composerImpl.endGroup()
                // Other categories this transaction is also filed under
                val idList = transaction.categoryIds
                // Example: categoryIds "c1, c2 ,,c3" with a categoryId of c1 trims to c1, c2, ""
                // and c3. Dropping empty parts and the primary id leaves c2 and c3. An empty
                // categoryIds splits to a single empty part, which yields nothing.
                val idParts = idList.split(',')
                val trimmedIds = ArrayList<String>(idParts.size)
                for (part in idParts) {
                    trimmedIds.add(part.trim().toString())
                }
                val otherIds = ArrayList<String>()
                val trimmedCount = trimmedIds.size
                var trimmedIndex = 0
                while (trimmedIndex < trimmedCount) {
                    val idText = trimmedIds[trimmedIndex]
                    trimmedIndex++
                    if (idText.length > 0 && idText != categoryId) {
                        otherIds.add(idText)
                    }
                }
                val otherNames = ArrayList<String>()
                val otherIdCount = otherIds.size
                var otherIdIndex = 0
                // Each remaining id is looked up by linear scan in categories. Ids with no
                // matching category are skipped, so the note can list fewer names than there were
                // ids.
                while (otherIdIndex < otherIdCount) {
                    val idText = otherIds[otherIdIndex]
                    otherIdIndex++
                    val iterator = categoryList.iterator()
                    var match: Any?
                    do {
                        if (!iterator.hasNext()) {
                            match = null
                            break
                        }
                        match = iterator.next()
                    } while ((match as CategoryEntity).id != idText)
                    val category = match as CategoryEntity?
                    val name: String?
                    name = category?.name
                    if (name != null) {
                        otherNames.add(name)
                    }
                }
                // The note needs at least one resolved name, and the user must still have the
                // draft's own category and the draft's type selected; changing either hides it.
                // joinToString uses its default ", " separator, so Food and Travel read "Also
                // filed under Food, Travel."
                if (!otherNames.isEmpty() && selectedCategory.value == categoryId && selectedType.value == transaction.type) {
                    composerImpl.startReplaceableGroup(1759160329)
                    val alsoFiled = Strings.get("Also filed under %s. Choosing another category replaces them.",
                        otherNames.joinToString())
                    val alsoFiledSize = CollectionUtils.sp(12)
                    Labels.text(alsoFiled, null, AppTheme.secondary(composer), alsoFiledSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                        0, 262122)
                } else {
                    composerImpl.startReplaceableGroup(1736981937)
                }
                composerImpl.endGroup()
                // This flow row of path chips uses spacings of 8 and 6 and receives categoryPaths
                // together with the override and category cells.
                PaddingFactory.flowRow(null, Arrangements.spacedBy(chipGap), Arrangements.spacedBy(6f), null, 0, 0,
                    ComposableLambda2.remember(-636772616, CategoryPathChips(categoryPaths, categoryOverride, selectedCategory, 0), composer), composer, 1573296, 57)
            } else {
                composerImpl.startReplaceableGroup(1736981937)
            }
            composerImpl.endGroup()
            // The memo field is drawn for every type, transfers included, and its setter writes
            // typeState.
            val memoText = memoState.value
            val memoModifier = Dimens.fillParent(modifier)
            val memoShape = CornerShapes.rounded(gap)
            val memoChanged = composerImpl.changed(memoState)
            var memoSetter = composerImpl.rememberedValue()
            if (memoChanged || memoSetter == empty) {
                memoSetter = StateUpdater(8, memoState)
                composerImpl.updateRememberedValue(memoSetter)
            }
            TextFields.outlined(memoText, memoSetter as (String) -> Unit, memoModifier, false, null, ForecastEntry.memoLabel, ForecastEntry.memoPlaceholder, null, null, null, null, false, null, null,
                null, false, 3, 2, memoShape, null, composer, 14156160, 905969664, 5504824)
            Controls.divider(null, 0.0F, AppTheme.divider(composer), composer, 0, 3)
            val buttonRowModifier = Dimens.fillParent(modifier)
            val buttonRowPolicy = ComposeMemo.rowContent(Arrangements.betweenArrangement(), centerAlignment, composer, 54)
            val buttonRowKeyHash = java.lang.Long.hashCode(ComposeStates.currentContextKey(composer))
            val buttonRowLocals = composerImpl.compositionLocals()
            val buttonRowNodeModifier = ModifierFactory.materializeModifier(composer, buttonRowModifier)
            val buttonRowFactory = NodeSetters.factory()
            composerImpl.startNode()
            if (composerImpl.isInserting()) {
                composerImpl.createNode(buttonRowFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeStates.set(composer, buttonRowPolicy, NodeSetters.measurePolicySetter())
            ComposeStates.set(composer, buttonRowLocals, NodeSetters.localMapSetter())
            ComposeStates.set(composer, buttonRowKeyHash, NodeSetters.keyHashSetter())
            ComposeStates.reconcile(composer, NodeSetters.keyHashApplier())
            ComposeStates.set(composer, buttonRowNodeModifier, NodeSetters.modifierSetter())
            val draftCallback = onDraftChange
            // The secondary button's handler is built from onDraftChange and the draft and is
            // rebuilt when either changes. Its border is 1 wide, in alertContainer at 0.45 alpha.
            val secondaryChanged = composerImpl.changed(draftCallback) or composerImpl.changed(transaction)
            var secondaryAction = composerImpl.rememberedValue()
            if (secondaryChanged || secondaryAction == empty) {
                secondaryAction = ActionLambda2(14, draftCallback, transaction)
                composerImpl.updateRememberedValue(secondaryAction)
            }
            Controls.outlinedButton(secondaryAction as () -> Unit, null, false, CornerShapes.rounded(gap), null, Scroll.border(1f, ColorValues.withAlpha(0.45F, AppTheme.alertContainer(composer))), null,
                ForecastEntry.secondaryButtonLabel, composer, 805306368, 438)
            val buttonPadding = ButtonStyle.contentPadding
            val saveColors = ButtonStyle.colors(AppTheme.tertiary(composer), 0L, 0L, 0L, composer, 14)
            val saveShape = CornerShapes.rounded(gap)
            // The save handler captures twelve inputs: draft, category, type, onDismiss,
            // amountMinor, account, destination, amount text, note, memo, notes and date. Each one
            // has a changed check here. A new captured input needs its own check, or the cached
            // handler keeps the object it captured earlier. The checks use or, so all of them run
            // on each pass.
            val saveChanged = composerImpl.changed(transaction) or composerImpl.changed(selectedCategory) or composerImpl.changed(selectedType)
            val onSave = onDismiss
            val saveChangedMore = saveChanged or composerImpl.changed(onSave) or composerImpl.changedLong(amount) or composerImpl.changed(account) or composerImpl.changed(destination) or
                composerImpl.changed(amountText) or composerImpl.changed(note) or composerImpl.changed(memoState)
            val notes = notesState
            val saveChangedAll = saveChangedMore or composerImpl.changed(notes) or composerImpl.changed(dateState)
            var saveAction = composerImpl.rememberedValue()
            if (saveChangedAll || saveAction == empty) {
                saveAction = SaveActionLambda(transaction, onSave, amount, selectedCategory, selectedType, account, destination, amountText, note, memoState, notes, dateState)
                composerImpl.updateRememberedValue(saveAction)
            }
            val onSaveClick = saveAction as () -> Unit
            val saveLabel = ComposableLambda2.remember(16828580, SaveButtonLabel(0, review), composer)
            // The save button's enabled state comes only from isEnabled. A missing category or an
            // unassigned account does not disable it here.
            Controls.button(onSaveClick, null, isEnabled, saveShape, saveColors, null, null, null, saveLabel, composer, 805306368, 482)
            // These two calls close the button row and then the outer column opened at the top of
            // the body.
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            // Skipped passes leave the previously drawn sheet unchanged; the cached handlers and
            // suggestion are not touched.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
