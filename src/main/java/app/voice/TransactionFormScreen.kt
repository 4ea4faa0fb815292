/*
 * Renders a transaction entry form as a two-argument function that takes a composer and an Int
 * change mask. One column holds, in order: a header row with expense and income chips plus a
 * microphone button and a close button, an optional status line, the amount field, account chips,
 * a category chooser, the description field, an optional error line, and a cancel and save footer.
 * Inputs come from constructor fields, many of them c1.g1_2 holders read through value. Click and
 * edit handlers are wrapped in action objects. Each action object is reused from the value Q
 * returns and is rebuilt only when the inputs it is keyed on change.
 */
package app.voice

import c1.*
import c1.generic.c1
import eb.*
import app.theme.*
import app.ui.w1_2
import android.speech.SpeechRecognizer
import androidx.activity.compose.ManagedActivityResultLauncher
import app.category.ValueSetter
import app.category.VoiceInputActions
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.ui.CategoryChipsContent
import app.ledger.ui.FieldUpdater
import app.ledger.ui.InvokeCallbackAction
import app.ledger.ui.SelectValueAction
import app.ledger.ui.TextContent
import app.ledger.ui.ToggleStateAction
import app.theme.AppColors
import app.theme.AppTypography
import app.layout.f2_2
import app.layout.z1_2
import app.layout.function.b8_2
import app.layout.function.c6_2
import app.layout.function.k3_2
import app.layout.function.l8_2
import app.layout.function.p6_2

/**
 * Plain fields such as showAmountHint, hintValue, categoryPath, selectedAccount and rootCategories
 * are fixed for one instance. The c1.g1_2 holders are read through value on each invoke and are
 * also handed to the action objects. The account chip highlight comes from the plain
 * selectedAccount field, while the account click handler receives the accountSelection holder
 * instead.
 */
class TransactionFormScreen(
    val showAmountHint: Boolean,
    val colors: AppColors,
    val onSave: () -> Unit,
    val amountFocusRequester: x1.u_2,
    val amountLabel: String,
    val transactionType: c1.g1_2<String>,
    val selectedCategoryState: c1.g1_2<CategoryEntity?>,
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val recognizerHolder: Array<SpeechRecognizer?>,
    val onStartListening: () -> Unit,
    val onDismiss: () -> Unit,
    val isListening: c1.g1_2<Boolean>,
    val voiceError: c1.g1_2<String?>,
    val statusMessage: c1.g1_2<String?>,
    val amountText: c1.g1_2<String>,
    val amountEdited: c1.g1_2<Boolean>,
    val hintValue: Long,
    val hintText: String,
    val amountError: c1.g1_2<String?>,
    val accounts: c1.g1_2<List<AccountEntity>>,
    val selectedAccount: AccountEntity?,
    val accountSelection: c1.g1_2<AccountEntity?>,
    val categories: c1.g1_2<List<CategoryEntity>>,
    val categoryPath: String,
    val showCategoryPicker: c1.g1_2<Boolean>,
    val rootCategories: List<CategoryEntity>,
    val selectedCategory: CategoryEntity?,
    val categoryLabels: Map<*, *>,
    val description: c1.g1_2<String>,
    val isSaving: c1.g1_2<Boolean>,
    val saveBlocked: c1.g1_2<Boolean>,
) : (Any?, Any?) -> Any? {

    /**
     * p1 is cast to c1.m_2 and p2 to Int, so arguments of any other type fail with a
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c1.m_2
        val changed = p2 as Int
        val rowAlignment = s1.b_2.y
        val columnAlignment = s1.b_2.B
        val centeredRowAlignment = s1.b_2.z
        // Only the low two bits of the mask decide this flag: changed = 2 gives false, while 0, 1
        // or 3 give true. forceBit keeps just bit 0, so 3 yields 1 and 2 yields 0.
        val shouldRender = (changed and 3) != 2
        val forceBit = changed and 1
        val composerImpl = composer as c1.l0_2
        // When T returns false, the whole form is skipped and only W runs, in the else branch at
        // the end.
        if (composerImpl.T(forceBit, shouldRender)) {
            val modifier = s1.n_2.a
            // The outer column takes full width (fraction 1.0) with padding arguments 18 and 16,
            // and its policy spaces children 11 apart.
            val columnModifier = c0.b_2.A(f2_2.d(modifier, 1.0f), 18f, 16f)
            val columnPolicy = c0.w_2.a(c0.h_2.h(11f), columnAlignment, composer, 6)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.m()
            val columnMaterialized = s1.a_2.c(composer, columnModifier)
            val nodeFactory: s2.f = s2.g_2.b
            // Every row and column below repeats this node sequence: e0, then l with nodeFactory
            // when S is true or o0 otherwise, then D with the measure policy, the locals and the
            // key hash, z with applyKeyHash, and finally D with the materialized modifier. The
            // setter objects captured here are reused by all later layouts.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val setMeasurePolicy: s2.e = s2.g_2.f_2
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocals: s2.e = s2.g_2.e_2
            c1.s_2.D(composer, columnLocals, setLocals)
            val setKeyHash: s2.e = s2.g_2.g
            c1.s_2.D(composer, columnKeyHash, setKeyHash)
            val applyKeyHash: s2.d_2 = s2.g_2.h
            c1.s_2.z(composer, applyKeyHash)
            val setModifier: s2.e = s2.g_2.d
            c1.s_2.D(composer, columnMaterialized, setModifier)

            // Header: type chips on the left, voice and close buttons on the right
            val headerModifier = f2_2.d(modifier, 1.0f)
            val headerPolicy = z1_2.a(c0.h_2.f, centeredRowAlignment, composer, 54)
            val layoutComposer = composer as c1.l0_2
            val headerKeyHash = layoutComposer.T.hashCode()
            val headerLocals = composerImpl.m()
            val headerMaterialized = s1.a_2.c(composer, headerModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, headerPolicy, setMeasurePolicy)
            c1.s_2.D(composer, headerLocals, setLocals)
            // t.s0_2.r takes the key hash together with setKeyHash and applyKeyHash, in place of
            // the separate D and z calls used for the outer column.
            t.s0_2.r(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
            c1.s_2.D(composer, headerMaterialized, setModifier)
            val spacing = 8f
            val chipRowPolicy = z1_2.a(c0.h_2.h(spacing), rowAlignment, composer, 6)
            val chipRowKeyHash = layoutComposer.T.hashCode()
            val chipRowLocals = composerImpl.m()
            val chipRowMaterialized = s1.a_2.c(composer, modifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, chipRowPolicy, setMeasurePolicy)
            c1.s_2.D(composer, chipRowLocals, setLocals)
            t.s0_2.r(chipRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            c1.s_2.D(composer, chipRowMaterialized, setModifier)
            composerImpl.b0(1098654963)
            // Each pair's first element is the stored key and its second is the chip label. A chip
            // counts as selected when transactionType.value equals its key, so a value other than
            // "EXPENSE" or "INCOME" leaves both chips unselected.
            val typeOptions = cd.l_2.J(arrayOf(eb.j_2("EXPENSE", "Expense"), eb.j_2("INCOME", "Income")))
                .iterator()
            val theme = colors
            val typeState = transactionType
            val categoryState = selectedCategoryState
            val empty = c1.l_2.a
            while (typeOptions.hasNext()) {
                val option = typeOptions.next() as eb.j_2<*, *>
                val key = option.p as String
                val label = option.q as String
                val selected = typeState.value == key
                val keyChanged = composerImpl.g(key)
                var onTypeClick = composerImpl.Q()
                // The object Q returned is kept unless g reports that key changed or Q gave the
                // empty marker c1.l_2.a. In either of those cases, a SelectValueAction over key,
                // transactionType and selectedCategoryState is built and passed to l0. Every
                // handler below follows the same test-then-rebuild shape.
                if (keyChanged || onTypeClick === empty) {
                    onTypeClick = SelectValueAction(key, typeState, categoryState, 3)
                    composerImpl.l0(onTypeClick)
                }
                val chipLabel = m1.l_2.d(-1860408777, TextContent(label, 11, 0.toByte()), composer)
                val selectedColor = theme.chipSelected
                val accentColor = theme.accent
                z0.u0_2.e(selected, onTypeClick as () -> Unit, chipLabel, null, false, null,
                    k3_2.a(theme.textSecondary, selectedColor, accentColor, composer, 3453), null, null, composer, 384, 3832)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            val smallSpacing = 6f
            val actionsPolicy = z1_2.a(c0.h_2.h(smallSpacing), centeredRowAlignment, composer, 54)
            val actionsKeyHash = layoutComposer.T.hashCode()
            val actionsLocals = composerImpl.m()
            val actionsMaterialized = s1.a_2.c(composer, modifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, actionsPolicy, setMeasurePolicy)
            c1.s_2.D(composer, actionsLocals, setLocals)
            c1.s_2.D(composer, actionsKeyHash, setKeyHash)
            c1.s_2.z(composer, applyKeyHash)
            c1.s_2.D(composer, actionsMaterialized, setModifier)
            val micShape = j0.e.a
            val listeningState = isListening
            // While isListening is true, both the fill and the border of the 34-size mic button
            // use theme.accent. Otherwise the fill is theme.surface and the border is
            // theme.border. The border width is 1 either way.
            val buttonColor = if (listeningState.value) theme.accent else theme.surface
            val borderWidth = 1f
            val borderColor = if (listeningState.value) theme.accent else theme.border
            val micBorder = w.n_2.a(borderWidth, borderColor)
            val micModifier = f2_2.m(modifier, 34f)
            val launcher = permissionLauncher
            val launcherChanged = composerImpl.i(launcher)
            val recognizers = recognizerHolder
            val recognizersChanged = launcherChanged or composerImpl.i(recognizers)
            val startListening = onStartListening
            // The mic handler is rebuilt only when i reports a change for the launcher or the
            // recognizer array, or g reports one for onStartListening. voiceError and isListening
            // are captured by the VoiceInputActions built at that moment and are not part of the
            // check.
            val micInputsChanged = recognizersChanged or composerImpl.g(startListening)
            var onMicClick = composerImpl.Q()
            if (micInputsChanged || onMicClick === empty) {
                onMicClick = VoiceInputActions(launcher, startListening, voiceError, listeningState, recognizers)
                composerImpl.l0(onMicClick)
            }
            b8_2.c(onMicClick as () -> Unit, micModifier, false, micShape, buttonColor, 0L, 0.0f, 0.0f, micBorder, null,
                m1.l_2.d(-1935028877, VoiceButtonContent(0, theme, listeningState), composer), composer, 48, 740)
            val closeModifier = f2_2.m(modifier, 32f)
            val closeIcon = m1.l_2.d(-1639509434, ColoredIconContent(theme, 1), composer)
            val dismiss = onDismiss
            // onDismiss drives this close button and also the cancel button in the footer.
            p6_2.e(dismiss, closeModifier, false, null, null, closeIcon, composer, 1572912, 60)
            composerImpl.q(true)
            composerImpl.q(true)

            val status = statusMessage.value
            // A null statusMessage draws nothing. Otherwise the text is drawn at size 11, in
            // theme.accent while listening and theme.textSecondary otherwise. Each branch opens
            // with its own b0 key and ends with q(false).
            if (status == null) {
                composerImpl.b0(2097553953)
                composerImpl.q(false)
            } else {
                composerImpl.b0(2097553954)
                val statusSize = cd.l_2.z(11)
                l8_2.b(status, null, if (listeningState.value) theme.accent else theme.textSecondary, statusSize,
                    h3.k_2.s, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                composerImpl.q(false)
            }

            // Amount field
            val amountState = amountText
            val amount = amountState.value
            val showHint = showAmountHint
            val editedState = amountEdited
            val amountSupport: m1.g_2?
            if (showHint && !editedState.value) {
                composerImpl.b0(2098282516)
                amountSupport = m1.l_2.d(428827276, w1_2(3, hintValue, hintText), composer)
                composerImpl.q(false)
            } else {
                composerImpl.b0(2098417893)
                composerImpl.q(false)
                amountSupport = null
            }
            val baseStyle = AppTypography.body
            val amountSize = cd.l_2.z(24)
            val boldWeight = h3.k_2.u
            // The amount text style takes AppTypography.body and applies theme.textPrimary, size
            // 24 and weight h3.k_2.u. boldWeight is reused for the ACCOUNT label below.
            val amountStyle = d3.n0_2.a(baseStyle, theme.textPrimary, amountSize, boldWeight, null, 0L, 0L, null,
                16777208)
            val amountKeyboard = k0.n0_2(9, 7, 115)
            val save = onSave
            val saveChanged = composerImpl.g(save)
            var onAmountDone = composerImpl.Q()
            // The amount field's action object wraps onSave in an InvokeCallbackAction with 3 and
            // is passed to k0.m0_2. It is rebuilt only when g reports onSave changed, and the same
            // save callback also backs the footer button.
            if (saveChanged || onAmountDone === empty) {
                onAmountDone = InvokeCallbackAction(3, save)
                composerImpl.l0(onAmountDone)
            }
            val amountActions = k0.m0_2(onAmountDone as (Any?) -> Unit, null, 62)
            val amountModifier = x1.d_2.j(f2_2.d(modifier, 1.0f), amountFocusRequester)
            val cornerRadius = 14f
            val amountShape = j0.e.a(cornerRadius)
            val label = amountLabel
            val labelChanged = composerImpl.g(label)
            var onAmountChange = composerImpl.Q()
            val errorState = amountError
            // onAmountChange is keyed only on amountLabel. amountText, amountEdited and
            // amountError are captured when the f0.v_2 object is built and do not trigger a
            // rebuild.
            if (labelChanged || onAmountChange === empty) {
                onAmountChange = f0.v_2(label, amountState, editedState, errorState, 8)
                composerImpl.l0(onAmountChange)
            }
            c6_2.b(amount, onAmountChange as (String) -> Unit, amountModifier, false, amountStyle,
                m1.l_2.d(-227600189, TextContent(label, 12, 0.toByte()), composer),
                TransactionFormSingletons.amountPlaceholder, null, null, null, amountSupport, false, null,
                amountKeyboard, amountActions, true, 0, 0, amountShape, null, composer, 14155776, 12779520, 6057752)

            // Account chips
            val accountsState = accounts
            // The ACCOUNT label and chip row appear only when accounts.value holds at least one
            // entry. An empty list takes the else branch, which runs only b0 and q(false).
            if (!accountsState.value.isEmpty()) {
                composerImpl.b0(2099440056)
                val accountPolicy = c0.w_2.a(c0.h_2.h(5f), columnAlignment, composer, 6)
                val accountKeyHash = layoutComposer.T.hashCode()
                val accountLocals = composerImpl.m()
                val accountMaterialized = s1.a_2.c(composer, modifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, accountPolicy, setMeasurePolicy)
                c1.s_2.D(composer, accountLocals, setLocals)
                t.s0_2.r(accountKeyHash, composer, setKeyHash, composer, applyKeyHash)
                c1.s_2.D(composer, accountMaterialized, setModifier)
                val labelSize = cd.l_2.z(10)
                val labelSpacing = cd.l_2.y(0.6)
                l8_2.b("ACCOUNT", null, theme.textSecondary, labelSize, boldWeight, labelSpacing, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 102260742, 0, 261802)
                val accountRowModifier = w.n_2.r(f2_2.d(modifier, 1.0f), w.n_2.q(composer), false)
                val accountRowPolicy = z1_2.a(c0.h_2.h(spacing), rowAlignment, composer, 6)
                val accountRowKeyHash = layoutComposer.T.hashCode()
                val accountRowLocals = composerImpl.m()
                val accountRowMaterialized = s1.a_2.c(composer, accountRowModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, accountRowPolicy, setMeasurePolicy)
                c1.s_2.D(composer, accountRowLocals, setLocals)
                t.s0_2.r(accountRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                c1.s_2.D(composer, accountRowMaterialized, setModifier)
                composerImpl.b0(-1482326451)
                for (account in accountsState.value) {
                    val accountId = account.id
                    val current = selectedAccount
                    // A chip is highlighted when account.id equals selectedAccount's id. With
                    // selectedAccount null, the comparison is against null, so an account whose id
                    // is 4 stays unhighlighted. Each chip's ValueSetter is keyed on the account
                    // object through g.
                    val isSelected = accountId == (if (current != null) current.id else null)
                    val accountChanged = composerImpl.g(account)
                    var onAccountClick = composerImpl.Q()
                    if (accountChanged || onAccountClick === empty) {
                        onAccountClick = ValueSetter(account, accountSelection, 17)
                        composerImpl.l0(onAccountClick)
                    }
                    val accountLabel = m1.l_2.d(259837994, e5.a_2(account, isSelected), composer)
                    val selectedColor = theme.chipSelected
                    val accentColor = theme.accent
                    z0.u0_2.e(isSelected, onAccountClick as () -> Unit, accountLabel, null, false, null,
                        k3_2.a(theme.textPrimary, selectedColor, accentColor, composer, 3453), null, null, composer,
                        384, 3832)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.q(true)
                // Four closing calls unwind, innermost first: the chip loop's b0, the chip row
                // node, the section column node, and finally the section's own b0.
                composerImpl.q(false)
            } else {
                composerImpl.b0(2070799993)
                composerImpl.q(false)
            }

            // Category chooser
            val categoriesState = categories
            // The category section appears only when categories.value is non-empty. Both this
            // branch and the else branch end at the shared q(false) after the if. The else branch
            // reuses b0 key 2070799993 from the empty-accounts branch.
            if (!categoriesState.value.isEmpty()) {
                composerImpl.b0(2101060054)
                val categoryPolicy = c0.w_2.a(c0.h_2.h(5f), columnAlignment, composer, 6)
                val categoryKeyHash = layoutComposer.T.hashCode()
                val categoryLocals = composerImpl.m()
                val categoryMaterialized = s1.a_2.c(composer, modifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, categoryPolicy, setMeasurePolicy)
                c1.s_2.D(composer, categoryLocals, setLocals)
                c1.s_2.D(composer, categoryKeyHash, setKeyHash)
                c1.s_2.z(composer, applyKeyHash)
                c1.s_2.D(composer, categoryMaterialized, setModifier)
                val categoryHeaderModifier = f2_2.d(modifier, 1.0f)
                val categoryHeaderPolicy = z1_2.a(c0.h_2.f, centeredRowAlignment, composer, 54)
                val categoryHeaderKeyHash = layoutComposer.T.hashCode()
                val categoryHeaderLocals = composerImpl.m()
                val categoryHeaderMaterialized = s1.a_2.c(composer, categoryHeaderModifier)
                composerImpl.e0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composer, categoryHeaderPolicy, setMeasurePolicy)
                c1.s_2.D(composer, categoryHeaderLocals, setLocals)
                t.s0_2.r(categoryHeaderKeyHash, composer, setKeyHash, composer, applyKeyHash)
                c1.s_2.D(composer, categoryHeaderMaterialized, setModifier)
                val categoryLabelSize = cd.l_2.z(10)
                val categoryLabelWeight = h3.k_2.u
                val categoryLabelSpacing = cd.l_2.y(0.6)
                l8_2.b("CATEGORY (OPTIONAL)", null, theme.textSecondary, categoryLabelSize, categoryLabelWeight,
                    categoryLabelSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 102260742, 0, 261802)
                var onChooseCategory = composerImpl.Q()
                // This check has no input, so the ToggleStateAction over showCategoryPicker is
                // created only when Q returns the empty marker and is never rebuilt afterwards.
                if (onChooseCategory === empty) {
                    onChooseCategory = ToggleStateAction(19, showCategoryPicker)
                    composerImpl.l0(onChooseCategory)
                }
                b8_2.c(onChooseCategory as () -> Unit, null, false, j0.e.a(999f), theme.surface, 0L, 0.0f, 0.0f,
                    w.n_2.a(borderWidth, theme.border), null,
                    m1.l_2.d(-1962760928, ColoredIconContent(theme, 0), composer), composer, 6, 742)
                composerImpl.q(true)
                val path = categoryPath
                if (!ac.p_2.t0(path) && ac.p_2.i0(path, "\u203a", false)) {
                    composerImpl.b0(-1270362430)
                    val selectedText = "Selected: $path"
                    val selectedSize = cd.l_2.z(11)
                    l8_2.b(selectedText, null, theme.accent, selectedSize, h3.k_2.t, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 1597440, 24960, 241578)
                } else {
                    composerImpl.b0(-1302181295)
                }
                composerImpl.q(false)
                val categoryList = categoriesState.value
                val currentType = typeState.value
                val filterInputsChanged = composerImpl.g(categoryList) or composerImpl.g(currentType)
                var typeCategories = composerImpl.Q()
                // Only categories whose type equals transactionType.value and whose parentId is
                // null are kept. With "EXPENSE" selected, a category with type EXPENSE and
                // parentId null is kept, while one with EXPENSE and parentId 7, or one with INCOME
                // and null, is dropped. The list is rebuilt only when g reports the category list
                // or the current type changed.
                if (filterInputsChanged || typeCategories === empty) {
                    val allCategories = categoriesState.value
                    val matching = ArrayList<CategoryEntity>()
                    typeCategories = matching
                    // Top-level categories of the selected type
                    for (category in allCategories) {
                        if (category.type == typeState.value && category.parentId == null) {
                            matching.add(category)
                        }
                    }
                    composerImpl.l0(typeCategories)
                }
                val filteredCategories = typeCategories as List<*>
                val filteredChanged = composerImpl.g(filteredCategories)
                var groupedCategories = composerImpl.Q()
                // The map from d8.a_2.j over m4.g_2(9, filteredCategories) is recomputed only when
                // the filtered list changes, so unchanged categories and type reuse both the list
                // and the map.
                if (filteredChanged || groupedCategories === empty) {
                    groupedCategories = d8.a_2.j(m4.g_2(9, filteredCategories))
                    composerImpl.l0(groupedCategories)
                }
                val categoryMap = groupedCategories as Map<*, *>
                // CategoryChipsContent gets rootCategories and selectedCategory from the
                // constructor rather than the filtered list, along with the grouped map,
                // categoryLabels and the selectedCategoryState holder. The chip grid uses spacing
                // 6 and 4.
                c0.b_2.c(null, c0.h_2.h(smallSpacing), c0.h_2.h(4f), null, 0, 0,
                    m1.l_2.d(1495317654,
                        CategoryChipsContent(rootCategories, selectedCategory, theme, categoryState, categoryMap,
                            categoryLabels), composer), composer, 1573296, 57)
                composerImpl.q(true)
            } else {
                composerImpl.b0(2070799993)
            }
            composerImpl.q(false)

            // Description field
            val descriptionState = description
            val descriptionText = descriptionState.value
            val descriptionKeyboard = k0.n0_2(0, 7, 119)
            // The description field's action wraps the same onSave in an InvokeCallbackAction with
            // 2 instead of 3, and is keyed on onSave just like the amount field's action.
            val saveChangedForDescription = composerImpl.g(save)
            var onDescriptionDone = composerImpl.Q()
            if (saveChangedForDescription || onDescriptionDone === empty) {
                onDescriptionDone = InvokeCallbackAction(2, save)
                composerImpl.l0(onDescriptionDone)
            }
            val descriptionActions = k0.m0_2(onDescriptionDone as (Any?) -> Unit, null, 62)
            val descriptionModifier = f2_2.d(modifier, 1.0f)
            val descriptionShape = j0.e.a(cornerRadius)
            var onDescriptionChange = composerImpl.Q()
            // Like the picker toggle, the FieldUpdater over description is built once and never
            // rebuilt, because its check uses no input.
            if (onDescriptionChange === empty) {
                onDescriptionChange = FieldUpdater(21, descriptionState)
                composerImpl.l0(onDescriptionChange)
            }
            c6_2.b(descriptionText, onDescriptionChange as (String) -> Unit, descriptionModifier, false, null,
                TransactionFormSingletons.descriptionLabel, null, null, null, null, null, false, null,
                descriptionKeyboard, descriptionActions, true, 0, 0, descriptionShape, null, composer, 1573296,
                12779520, 6062008)
            val error = errorState.value
            // The error line reads amountError, the same holder captured by the amount change
            // handler. Null draws nothing. Otherwise the text is drawn in theme.error at size 12,
            // below the description field.
            if (error == null) {
                composerImpl.b0(2106435174)
                composerImpl.q(false)
            } else {
                composerImpl.b0(2106435175)
                val errorSize = cd.l_2.z(12)
                l8_2.b(error, null, theme.error, errorSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 24576, 0, 262122)
                composerImpl.q(false)
            }

            // Cancel and save buttons
            val footerModifier = f2_2.d(modifier, 1.0f)
            // The footer passes the s2.g_2 setters directly. These are the same objects held in
            // setMeasurePolicy, setLocals, setKeyHash, applyKeyHash and setModifier.
            val footerPolicy = z1_2.a(c0.h_2.b, centeredRowAlignment, composer, 54)
            val footerKeyHash = layoutComposer.T.hashCode()
            val footerLocals = composerImpl.m()
            val footerMaterialized = s1.a_2.c(composer, footerModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, footerPolicy, s2.g_2.f_2)
            c1.s_2.D(composer, footerLocals, s2.g_2.e_2)
            c1.s_2.D(composer, footerKeyHash, s2.g_2.g)
            c1.s_2.z(composer, s2.g_2.h)
            c1.s_2.D(composer, footerMaterialized, s2.g_2.d)
            p6_2.j(dismiss, null, false, null, null, null,
                m1.l_2.d(264608513, ColoredTextContent(theme, 0), composer), composer, 805306368, 510)
            // c0.b_2.g with f2_2.q(spacing), where spacing is 8, sits between the cancel and save
            // buttons.
            c0.b_2.g(composer, f2_2.q(spacing))
            val savingState = isSaving
            // Save is enabled only when neither isSaving nor saveBlocked is true. For example,
            // isSaving false with saveBlocked true disables it, and so does isSaving true alone.
            // The button content k0.b1_2 also receives the isSaving holder.
            val saveEnabled = !savingState.value && !saveBlocked.value
            val saveColors = z0.u_2.a(theme.accent, 0L, 0L, 0L, composer, 14)
            p6_2.b(save, null, saveEnabled, j0.e.a(12f), saveColors, null, null, null,
                m1.l_2.d(1263599860, k0.b1_2(20, theme, savingState), composer), composer, 805306368, 482)
            // These two calls close the footer row and then the outer column, matching the nodes
            // opened before the header.
            composerImpl.q(true)
            composerImpl.q(true)
        } else {
            composerImpl.W()
        }
        return Unit
    }
}
