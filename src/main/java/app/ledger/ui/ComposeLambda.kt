/*
 * Renders a set of Compose UI fragments for the ledger screens and handles two amount-entry
 * callbacks, all behind one three-argument function object. The three captured values are stored
 * in capturedR, capturedS and capturedQ, and invoke uses caseIndex to pick a branch, which casts
 * them to the types it expects. The composable branches ignore p1 and take the Composer from p2
 * and the changed flags from p3. They draw chip rows (accounts, date presets, reminder types,
 * review filters, option groups), a section header, label and value rows with two buttons, a
 * summary card and a weekday/weekend split. Cases 3 and 5 instead treat p1, p2 and p3 as an
 * amount, a note and a flag, forward them to MainViewModel and then clear a captured MutableState.
 */
package app.ledger.ui

import c1.*
import app.category.amountTextStyle
import app.category.textPrimary
import app.category.textSecondary
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.language.Strings
import app.ledger.actions.GoalContributionJob
import app.ledger.actions.MainViewModel
import app.ledger.charts.AmountFormatter
import app.ledger.charts.ChartParts
import app.ledger.charts.StatRow
import app.ledger.data.BillStats
import app.finance.DatePreset
import app.ledger.data.OptionGroup
import app.ledger.data.SpendingSummary
import app.ledger.data.WeekSplit
import app.ledger.data.Words
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.widgets.AccountClick
import app.ledger.widgets.AccountLabel
import app.ledger.widgets.CheckableLabel
import app.ledger.widgets.Headers
import app.ledger.widgets.TextLabel
import app.theme.AppTheme
import app.layout.function.l8_2

// Several composable and callback lambdas merged into one class; caseIndex selects the body.
class ComposeLambda(
    @JvmField val capturedR: Any?,
    @JvmField val capturedS: Any?,
    @JvmField val capturedQ: Any?,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments into the primary constructor, whose order is R, S, Q, index: the
     * first parameter becomes capturedR, the second capturedQ and the third capturedS.
     */
    constructor(capturedR: MutableState<*>?, capturedQ: Any?, capturedS: MutableState<*>?, caseIndex: Int) :
        this(capturedR as Any?, capturedS as Any?, capturedQ, caseIndex)

    /**
     * Here the first parameter becomes capturedQ, the second capturedR and the third capturedS,
     * and the index is passed through unchanged.
     */
    constructor(capturedQ: Any?, capturedR: MutableState<*>?, capturedS: MutableState<*>?, caseIndex: Int) :
        this(capturedR as Any?, capturedS as Any?, capturedQ, caseIndex)

    /**
     * Here the first parameter becomes capturedS, the second capturedQ and the third capturedR,
     * and only the third must be a MutableState.
     */
    constructor(capturedS: Any?, capturedQ: Any?, capturedR: MutableState<*>?, caseIndex: Int) :
        this(capturedR as Any?, capturedS, capturedQ, caseIndex)

    /**
     * Fixes caseIndex at 6 to match branch 6, which reads capturedQ as the summary string,
     * capturedS as the header callback and capturedR as the holdings state.
     */
    constructor(capturedQ: String?, capturedS: Function0<*>?, capturedR: MutableState<*>?) :
        this(capturedR as Any?, capturedS as Any?, capturedQ as Any?, 6)

    /**
     * Reads caseIndex once and runs one branch. For the composable branches, p2 must be a Composer
     * that is also a c1.l0_2 and p3 must be an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The Modifier companion is the base modifier that the layout calls in case 7, case 9,
        // case 10 and the final branch build on.
        val modifier = Modifier
        // Each result of composerImpl.Q() is compared with this object by identity to decide
        // whether a new click handler has to be made.
        val empty = c1.l_2.a
        when (caseIndex) {
            // Account chips built from a state holding a list of AccountEntity. Each click goes
            // through AccountClick with tag 9, which also receives the selection state.
            0 -> {
                val accounts: State<*> = capturedR as MutableState<*>
                val selectedId = capturedQ as String
                val selection = capturedS as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                // Runs the body only when inputs changed or the group cannot be skipped.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // accounts.value is cast to List<AccountEntity>, so the state must hold such a
                    // list; a null value throws at the cast.
                    for (account in accounts.value as List<AccountEntity>) {
                        // Highlighting compares the captured selectedId, not selection.value, so
                        // it follows the id this object was built with. With ids a and b and
                        // selectedId b, only the second chip is selected.
                        val selected = selectedId == account.id
                        // Uses `or` rather than `||`, so composerImpl.g runs for both selection
                        // and account on every pass, even when the first call returns true.
                        val invalid = composerImpl.g(selection) or composerImpl.g(account)
                        var onClick = composerImpl.Q()
                        // The object from Q() is reused as the handler unless invalid is true or
                        // it is the same object as empty. In either of those cases a new
                        // AccountClick is made and handed to l0.
                        if (invalid || onClick === empty) {
                            onClick = AccountClick(account, selection, 9)
                            composerImpl.l0(onClick)
                        }
                        val label = m1.l_2.d(-518418212, AccountLabel(account, 9), composer)
                        // Custom chip colors come from z0.k3_2.a using accentContainer and
                        // onAccentContainer; case 1 passes null in this position instead.
                        z0.u0_2.e(selected, onClick as Function0<*>, label, null, false, null,
                            z0.k3_2.a(0L, AppTheme.accentContainer(composer), AppTheme.onAccentContainer(composer), composer, 3455),
                            null, null, composer, 384, 3832)
                    }
                } else {
                    composerImpl.W()
                }
            }
            // The same chip loop as case 0, but over an ArrayList captured directly with no state
            // read. It uses tag 10 for AccountClick and AccountLabel and has no custom colors.
            1 -> {
                val accounts = capturedS as ArrayList<*>
                val selectedId = capturedQ as String
                val selection = capturedR as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    for (element in accounts) {
                        // Each element is cast to AccountEntity, so an element of any other type
                        // throws ClassCastException.
                        val account = element as AccountEntity
                        val selected = selectedId == account.id
                        val invalid = composerImpl.g(selection) or composerImpl.g(account)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = AccountClick(account, selection, 10)
                            composerImpl.l0(onClick)
                        }
                        z0.u0_2.e(selected, onClick as Function0<*>, m1.l_2.d(-1918013814, AccountLabel(account, 10), composer),
                            null, false, null, null, null, null, composer, 384, 4088)
                    }
                } else {
                    composerImpl.W()
                }
            }
            // Draws one menu item per DatePreset entry, in declaration order. The label comes from
            // c0.t_2 with the preset and the current preset; the click comes from a1.d0_2 with
            // onSelect, the preset and the expanded state.
            2 -> {
                val onSelect = capturedS as Function1<*, *>?
                val current = capturedQ as DatePreset?
                val expanded = capturedR as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    for (preset in DatePreset.entries) {
                        val label = m1.l_2.d(-201827003, c0.t_2(14, preset, current), composer)
                        // The preset enters the rebuild check through its ordinal via
                        // composerImpl.e, while the callback goes through g.
                        val invalid = composerImpl.g(onSelect) or composerImpl.e(preset.ordinal)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = a1.d0_2(onSelect, preset, expanded, 8)
                            composerImpl.l0(onClick)
                        }
                        z0.n_2.b(label, onClick as Function0<*>, null, false, null, null, composer, 6)
                    }
                } else {
                    composerImpl.W()
                }
            }
            3 -> {
                val viewModel = capturedS as MainViewModel
                val goal = capturedQ as SavingsGoalEntity
                val openContribution = capturedR as MutableState<Any?>
                // Here p1 to p3 are the amount, the note and the flag, not a Composer. A null
                // amount or flag fails its non-null cast.
                val amount = p1 as Long
                val note = p2 as String?
                val checked = p3 as Boolean
                val goalId = goal.id
                // Zero and negative amounts never reach the job. Amount 0 sends the message text
                // to viewModel.messages through t.s0_2.x; amount 2500 builds a GoalContributionJob
                // with the goal id, amount, note and flag and passes it to dc.x_2.w.
                if (amount <= 0L) {
                    val messages = viewModel.messages
                    t.s0_2.x("Enter a positive contribution amount", arrayOfNulls<Any>(0), messages, null)
                } else {
                    dc.x_2.w(androidx.lifecycle.r0_2.g(viewModel), null, null,
                        GoalContributionJob(viewModel, goalId, amount, note, checked, null, 0), 3)
                }
                // Runs after both branches, so the captured state is set to null even when the
                // amount was rejected.
                openContribution.value = null
            }
            // Chips for reminder types from ReminderForm.reminderTypes; each entry is a Triple of
            // key, label and a numeric value.
            4 -> {
                val selectedType = capturedR as MutableState<*>
                val reminder = capturedQ as ReminderEntity?
                val auxiliary = capturedS as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    for (option in ReminderForm.reminderTypes as List<Triple<*, *, *>>) {
                        val key = option.first as String?
                        val label = option.second as String?
                        val optionValue = (option.third as Number).toInt()
                        // A null key matches a null selectedType value, so an option with a null
                        // key shows as selected when nothing is chosen.
                        val selected = (selectedType.value as String?) == key
                        // All five values that ReminderTypeClick captures take part in the rebuild
                        // check; the Int value goes through e rather than g.
                        val invalid = composerImpl.g(selectedType) or composerImpl.g(key) or composerImpl.g(reminder) or
                            composerImpl.g(auxiliary) or composerImpl.e(optionValue)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = ReminderTypeClick(key, reminder, optionValue, selectedType, auxiliary)
                            composerImpl.l0(onClick)
                        }
                        z0.u0_2.e(selected, onClick as Function0<*>, m1.l_2.d(1831729982, TextLabel(21, label), composer),
                            null, false, null, null, null, null, composer, 384, 4088)
                    }
                } else {
                    composerImpl.W()
                }
            }
            // Debt payment callback. It passes the amount first and the debt id second to payDebt,
            // then clears openPayment.
            5 -> {
                val viewModel = capturedS as MainViewModel
                val debt = capturedQ as DebtEntity
                val openPayment = capturedR as MutableState<Any?>
                val amount = p1 as Long
                val note = p2 as String?
                val checked = p3 as Boolean
                // The amount is passed on as received; this branch does no range check of its own.
                viewModel.payDebt(amount, debt.id, note, checked)
                openPayment.value = null
            }
            // Investments section header, the branch that the caseIndex-6 constructor targets.
            6 -> {
                val summary = capturedQ as String?
                val onClick = capturedS as Function0<*>?
                val holdings: State<*> = capturedR as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The subtitle is built by t.s0_2.z from the pluralized holdings count, a
                    // bullet separator and summary. With three holdings, Words.pluralize receives
                    // 3 and "holding"; only the list size is read from holdings.value.
                    Headers.sectionHeader(Strings.localized("Investments"), onClick, null,
                        t.s0_2.z(Words.pluralize((holdings.value as List<*>).size, "holding"), " \u2022 ", summary),
                        null, null, null, composer, 0, 116)
                } else {
                    composerImpl.W()
                }
            }
            // Review filter chips laid out in a row. filter.value marks the selected key, and each
            // click goes through a1.i0_2 with viewModel and that key.
            7 -> {
                val pending = capturedR as State<*>
                val viewModel = capturedS as MainViewModel?
                val filter = capturedQ as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The pending label carries a count only when the pending list is non-empty.
                    // With 4 pending items, localizedFormat gets "Pending (%s)" and 4; with none,
                    // the plain "Pending" text is used.
                    val pendingLabel = if (!(pending.value as List<*>).isEmpty())
                        Strings.localizedFormat("Pending (%s)", (pending.value as List<*>).size)
                    else
                        Strings.localized("Pending")
                    // Six key and label pairs, shown in this order. The keys are the values
                    // compared against filter.value.
                    val filters = cd.l_2.J(arrayOf(
                        Pair("ALL", Strings.localized("All")),
                        Pair("PENDING_REVIEW", pendingLabel),
                        Pair("AUTO", Strings.localized("Auto-Detected")),
                        Pair("MANUAL", Strings.localized("Manual")),
                        Pair("PLANNED", Strings.localized("Planned")),
                        Pair("IMPORT", Strings.localized("Imported"))
                    ))
                    val rowModifier = w.n_2.r(c0.f2_2.d(modifier, 1.0f), w.n_2.q(composer), false)
                    val measurePolicy = c0.z1_2.a(c0.h_2.h(8), s1.b_2.y, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, rowModifier)
                    val constructor = s2.g_2.b
                    // Cases 7, 9 and 10 share one sequence: e0(), the branch on S, the c1.s_2
                    // setter calls and the closing q(false) and q(true) at the end of the block.
                    // Keep that sequence whole and in order when editing any of them.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    composerImpl.b0(-461281432)
                    for (entry in filters as Iterable<Pair<*, *>>) {
                        val key = entry.first as String?
                        val label = entry.second as String?
                        val selected = (filter.value as String?) == key
                        // viewModel enters the rebuild check through i, while key goes through g.
                        val invalid = composerImpl.i(viewModel) or composerImpl.g(key)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = a1.i0_2(27, viewModel, key)
                            composerImpl.l0(onClick)
                        }
                        val chipLabel = m1.l_2.d(-1522172502, TextLabel(28, label), composer)
                        z0.u0_2.e(selected, onClick as Function0<*>, chipLabel, null, false, null,
                            z0.k3_2.a(0L, AppTheme.primary(composer), AppTheme.onPrimary(composer), composer, 3455),
                            null, null, composer, 384, 3832)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            // Chips for the options of an OptionGroup. Each label is a CheckableLabel given the
            // option and whether it is selected.
            8 -> {
                val group = capturedQ as OptionGroup
                val selection = capturedR as MutableState<*>
                val other = capturedS as MutableState<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    for (option in group.options as List<String?>) {
                        // A null option matches when selection.value is null.
                        val selected = (selection.value as String?) == option
                        // The rebuild check covers only selection and option. other is passed to
                        // OptionSelectAction, but a different other alone does not cause a new
                        // action to be made.
                        val invalid = composerImpl.g(selection) or composerImpl.g(option)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = OptionSelectAction(option, selection, other, 1)
                            composerImpl.l0(onClick)
                        }
                        val label = m1.l_2.d(-1781825, CheckableLabel(option, selected, 8), composer)
                        z0.u0_2.e(selected, onClick as Function0<*>, label, null, false, null,
                            z0.k3_2.a(0L, AppTheme.accentContainer(composer), AppTheme.onAccentContainer(composer), composer, 3455),
                            null, null, composer, 384, 3832)
                    }
                } else {
                    composerImpl.W()
                }
            }
            // Account picker with three parts in order: a title, a row of account chips, then a
            // note that appears only when recorded is non-empty.
            9 -> {
                val recorded = capturedQ as Set<*>
                val accounts: State<*> = capturedR as MutableState<*>
                val selection = capturedS as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = c0.w_2.a(c0.h_2.h(6), s1.b_2.B, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, modifier)
                    val constructor = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, locals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, keyHash, setKeyHash)
                    val initNode = s2.g_2.h
                    c1.s_2.z(composer, initNode)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, materialized, setModifier)
                    val title = Strings.localized("Which account is this?")
                    val titleSize = cd.l_2.z(13)
                    val titleWeight = h3.k_2.t
                    l8_2.b(title, null, AppTheme.textPrimary(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 1597440, 0, 262058)
                    val rowModifier = w.n_2.r(modifier, w.n_2.q(composer), false)
                    val rowPolicy = c0.z1_2.a(c0.h_2.h(8), s1.b_2.y, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, rowLocals, setLocals)
                    // t.s0_2.r receives the key hash, the composer twice and the two setters that
                    // the other blocks apply through separate c1.s_2.D and c1.s_2.z calls.
                    t.s0_2.r(rowKeyHash, composer, setKeyHash, composer, initNode)
                    c1.s_2.D(composer, rowMaterialized, setModifier)
                    composerImpl.b0(-1446504033)
                    for (account in accounts.value as List<AccountEntity>) {
                        // Unlike case 0, this compares against selection.value, so the highlight
                        // follows the current state value rather than a fixed id.
                        val selected = (selection.value as String?) == account.id
                        val invalid = composerImpl.g(selection) or composerImpl.g(account)
                        var onClick = composerImpl.Q()
                        if (invalid || onClick === empty) {
                            onClick = AccountClick(account, selection, 16)
                            composerImpl.l0(onClick)
                        }
                        z0.u0_2.e(selected, onClick as Function0<*>, m1.l_2.d(-970677451, AccountLabel(account, 19), composer),
                            null, false, null, null, null, null, composer, 384, 4088)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    // Both branches call b0 with their own key, and the q(false) below follows
                    // either one. With 2 recorded entries the format text receives 2; with none,
                    // no note is drawn.
                    if (!(recorded as Collection<*>).isEmpty()) {
                        composerImpl.b0(1123733537)
                        val note = Strings.localizedFormat("%d look already recorded and are unticked.", recorded.size)
                        val noteSize = cd.l_2.z(13)
                        l8_2.b(note, null, AppTheme.textSecondary(composer), noteSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24576, 0, 262122)
                    } else {
                        composerImpl.b0(1113898973)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            // Label and value rows followed by a row of two buttons. onPrimary goes to z0.p6_2.b
            // and onSecondary goes to z0.p6_2.h.
            10 -> {
                val rows = capturedR as List<*>?
                val onPrimary = capturedS as Function0<*>?
                val onSecondary = capturedQ as Function0<*>?
                val composer = p2 as Composer
                val changed = p3 as Int
                val centerVertically = s1.b_2.y
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    composerImpl.b0(2017037229)
                    // rows must not be null, because casting a null capturedR to Iterable throws.
                    // An empty list draws no rows but still draws the buttons.
                    for (row in rows as Iterable<Pair<*, *>>) {
                        val label = row.first as String?
                        val value = row.second as String?
                        val rowModifier = c0.b_2.B(c0.f2_2.d(modifier, 1.0f), 0.0f, 4, 1)
                        val rowPolicy = c0.z1_2.a(c0.h_2.f, centerVertically, composer, 6)
                        val keyHash = java.lang.Long.hashCode(composerImpl.T)
                        val locals = composerImpl.m()
                        val materialized = s1.a_2.c(composer, rowModifier)
                        val constructor = s2.g_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, rowPolicy, s2.g_2.f_2)
                        c1.s_2.D(composer, locals, s2.g_2.e_2)
                        c1.s_2.D(composer, keyHash, s2.g_2.g)
                        c1.s_2.z(composer, s2.g_2.h)
                        c1.s_2.D(composer, materialized, s2.g_2.d)
                        val labelSize = cd.l_2.z(14)
                        l8_2.b(label, null, AppTheme.textSecondary(composer), labelSize, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 24576, 0, 262122)
                        // The value text gets AppTheme.amountTextStyle, the primary text color and
                        // the bold weight; the label uses the secondary color with no style.
                        val valueStyle = AppTheme.amountTextStyle
                        val valueSize = cd.l_2.z(14)
                        val valueWeight = h3.k_2.t
                        l8_2.b(value, null, AppTheme.textPrimary(composer), valueSize, valueWeight, 0L, null, null, 0L, 0, false, 0, 0,
                            null, valueStyle, composer, 1597440, 12582912, 130986)
                        // Called once per row, after that row's two texts, to end the block that
                        // row's e0() began.
                        composerImpl.q(true)
                    }
                    // Runs once after the loop and is matched with the single b0 made before it.
                    composerImpl.q(false)
                    c0.b_2.g(composer, c0.f2_2.f(modifier, 14))
                    val buttonsPolicy = c0.z1_2.a(c0.h_2.h(10), centerVertically, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composerImpl.T)
                    val locals = composerImpl.m()
                    val materialized = s1.a_2.c(composer, modifier)
                    val constructor = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, buttonsPolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, locals, s2.g_2.e_2)
                    c1.s_2.D(composer, keyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, materialized, s2.g_2.d)
                    // Both buttons receive c0.c2_2.a(1.0f). Their contents come from
                    // ChartParts.primaryButtonContent and ChartParts.secondaryButtonContent.
                    val primaryModifier = c0.c2_2.a(1.0f)
                    z0.p6_2.b(onPrimary, primaryModifier, false, null,
                        z0.u_2.a(AppTheme.primary(composer), AppTheme.onPrimary(composer), 0L, 0L, composer, 12), null,
                        null, null, ChartParts.primaryButtonContent, composer, 805306368, 492)
                    z0.p6_2.h(onSecondary, c0.c2_2.a(1.0f), false, null, null, null, null, ChartParts.secondaryButtonContent,
                        composer, 805306368, 508)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            // Delegates to ChartParts.summaryCard with the captured summary, chart state and
            // formatter, all of which may be null here.
            11 -> {
                val summary = capturedR as SpendingSummary?
                val chartState = capturedS as c2.a_2?
                val formatter = capturedQ as AmountFormatter?
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    ChartParts.summaryCard(summary, chartState, formatter, composer, 0)
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                // Weekday versus weekend spending bars followed by one stat row. This branch runs
                // for every caseIndex outside 0 to 11, including negative values.
                val split = capturedR as WeekSplit
                val formatter = capturedS as AmountFormatter
                val bills = capturedQ as BillStats
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val weekdays = split.weekdayTotal
                    val weekends = split.weekendTotal
                    val max = Math.max(weekdays, weekends)
                    // Keeps the divisor at least 1 so empty weeks do not divide by zero.
                    val scale = if (max < 1L) 1L else max
                    val weekdaysLabel = Strings.localized("Weekdays")
                    val weekdaysValue = formatter.format(weekdays)
                    // Each bar fraction is a Long total divided by the Float scale. Weekdays 300
                    // and weekends 100 give scale 300 and fractions 1.0 and about 0.33; both at
                    // zero give scale 1 and fractions 0.
                    val divisor = scale.toFloat()
                    // Weekdays take color index 2 of chartColors and weekends index 1, so the two
                    // bars are drawn in different colors.
                    ChartParts.shareBar(weekdaysLabel, weekdaysValue, weekdays / divisor,
                        (AppTheme.palette(composer).chartColors.get(2) as z1.t_2).a, null, 0L, composer, 0, 48)
                    // get(2) above and get(1) here need chartColors to hold at least three
                    // entries.
                    ChartParts.shareBar(Strings.localized("Weekends"), formatter.format(weekends), weekends / divisor,
                        (AppTheme.palette(composer).chartColors.get(1) as z1.t_2).a, null, 0L, composer, 0, 48)
                    c0.b_2.g(composer, c0.f2_2.f(modifier, 8))
                    // A single stat row showing the yearly scheduled bill amount, formatted with
                    // the same formatter as the bars.
                    ChartParts.statRows(
                        arrayOf(StatRow(Strings.localized("Scheduled bills per year"), formatter.format(bills.yearlyAmount), null)),
                        composer, 0)
                } else {
                    composerImpl.W()
                }
            }
        }
        // Every branch ends here, so callers always receive Unit, including from the callback
        // branches 3 and 5.
        return Unit
    }
}
