/*
 * Draws the add-funds sheet as one vertical column. It holds a title with the goal name, a
 * remaining-amount line and an amount text field. Below those come an optional fill-remaining
 * button, a row of account chips, an optional deduct toggle row and two buttons. The three mutable
 * states passed in are shared between the widgets and the handler objects built here, so a chip
 * click or toggle that changes a state reaches the deduct row and the confirm handler through that
 * same object. Each nested row or column repeats one setup sequence whose steps must keep their
 * order.
 */
package app.ledger.ui

import c1.*
import c1.generic.c1
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.components.AccountChipLabel
import app.ledger.components.FillRemainingLabel
import app.ledger.labels.GoalFieldLabel
import app.ledger.model.AccountEntity
import app.ledger.model.SavingsGoalEntity
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * Receives everything the sheet shows or changes as constructor values and runs as a
 * three-argument function. amountLeft drives both the remaining text and whether the fill button
 * appears, while expenseAmount alone decides whether confirm is enabled.
 */
class AddFundsSheetContent(
    val goal: SavingsGoalEntity,
    val amountLeft: Long,
    val sourceAccountState: c1.g1_2<String>,
    val selectedAccountState: c1.g1_2<String?>,
    val deductEnabledState: c1.g1_2<Boolean>,
    val accounts: List<AccountEntity>,
    val onAddFunds: () -> Unit,
    val expenseAmount: Long,
    val onExpenseConfirm: Function3<*, *, *, *>,
) : (c0.z_2, c1.m_2, Int) -> Unit {

    /**
     * The body runs only when composer2.T returns true. Its second argument is false just when v2
     * and 0x11 equals 16: v2 = 16 gives false, while v2 = 0 or 17 gives true. When T returns
     * false, composer2.W() is the only call made.
     */
    override fun invoke(v: c0.z_2, composer: c1.m_2, v2: Int) {
        // verticalAlignment is reused by the chips row and the button row, and horizontalAlignment
        // by the outer column and the deduct text column, so changing either value moves several
        // blocks.
        val verticalAlignment = s1.b_2.y
        val horizontalAlignment = s1.b_2.B
        val composer2 = composer as c1.l0_2
        if (composer2.T(v2 and 1, (v2 and 0x11) != 16)) {
            val modifier = s1.n_2.a
            val columnModifier = c0.b_2.C(c0.b_2.B(c0.f2_2.d(modifier, 1.0f), 20f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 28f, 7)
            // This 12f value sets the gap passed to c0.h_2.h for the outer column and is also used
            // for the text field shape and the confirm button shape.
            val spacing = 12f
            val columnPolicy = c0.w_2.a(c0.h_2.h(spacing), horizontalAlignment, composer, 6)
            val columnKeyHash = composer2.T.hashCode()
            val columnLocals = composer2.m()
            val columnMaterialized = s1.a_2.c(composer, columnModifier)
            // This starts the setup that every nested row and column below copies with its own
            // values. The steps are: e0, then l(constructor) when composer2.S is true or o0
            // otherwise, then policy, locals, key hash, key-hash update and modifier, each passed
            // through c1.s_2 with its s2.g_2 setter in that fixed order.
            val constructor = s2.g_2.b
            composer2.e0()
            if (composer2.S) {
                composer2.l(constructor)
            } else {
                composer2.o0()
            }
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(composer, columnLocals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(composer, columnKeyHash, setKeyHash)
            val updateKeyHash = s2.g_2.h
            c1.s_2.z(composer, updateKeyHash)
            val setModifier = s2.g_2.d
            c1.s_2.D(composer, columnMaterialized, setModifier)

            val goal = this.goal
            // goal.name fills the %s of the localized title.
            val title = Strings.localized("Add Funds \u2022 %s", goal.name)
            l8_2.b(title, null, AppTheme.textPrimary(composer), cd.l_2.z(18), h3.k_2.u, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                    262058)

            val amountLeft = this.amountLeft
            // The amount is formatted with goal.currency only when it is positive. For example,
            // 500 yields the formatted "left to reach target" text, while 0 or -20 yields the
            // reached message with no currency at all.
            val remainingText = if (amountLeft > 0L) {
                Strings.localized("%s left to reach target", CurrencyFormatter.format(amountLeft, goal.currency))
            } else {
                Strings.localized("Goal target already reached!")
            }
            val numberFont = AppTheme.numberFont
            l8_2.b(remainingText, null, AppTheme.textSecondary(composer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, numberFont, composer, 24576,
                    12582912, 131050)

            // sourceAccountState holds the text shown in the amount field. It is read here for
            // display and the same state object is handed to AmountChangeHandler, so edits go back
            // into it.
            val amountState = this.sourceAccountState
            val amountText = amountState.value
            val keyboardOptions = k0.n0_2(9, 0, 123)
            val fieldModifier = c0.f2_2.d(modifier, 1.0f)
            val fieldShape = j0.e.a(spacing)
            // The handler is rebuilt and passed to composer2.l0 when a composer2.g check on
            // amountState or goal returns true, or when composer2.Q() returns the marker c1.l_2.a.
            // Otherwise the earlier object is kept. Using or instead of || makes every check call
            // run on every pass. Every handler below follows this pattern, with the values it was
            // built from as the checks.
            val amountChanged = composer2.g(amountState) or composer2.g(goal)
            var onAmountChange = composer2.Q()
            val empty = c1.l_2.a
            if (amountChanged || onAmountChange === empty) {
                onAmountChange = AmountChangeHandler(1, goal, amountState)
                composer2.l0(onAmountChange)
            }
            z0.c6_2.b(amountText, onAmountChange as (String) -> Unit, fieldModifier, false, null, m1.l_2.d(-1929753860, GoalFieldLabel(21, goal), composer), null, null,
                    null, null, null, false, null, keyboardOptions, null, true, 0, 0, fieldShape, null, composer, 1573248, 12779520, 6127544)

            // This uses the same amountLeft > 0 test as the remaining text, so the fill button
            // appears exactly when the "left to reach target" line does. At 0 or below only b0
            // with a different number runs.
            if (amountLeft > 0L) {
                composer2.b0(1587182355)
                // JPY has no minor unit, other currencies are stored in hundredths
                val minorUnitFactor = if (goal.currency.equals("JPY", ignoreCase = true)) 1.0 else 100.0
                // amountLeft and minorUnitFactor are checked too, so a new amount or currency
                // rebuilds FillRemainingAction. The currency test ignores case, so "jpy" gives 1.0
                // and "EUR" gives 100.0.
                val fillChanged = composer2.g(amountState) or composer2.g(goal) or composer2.f(amountLeft) or composer2.c(minorUnitFactor)
                var onFillRemaining = composer2.Q()
                if (fillChanged || onFillRemaining === empty) {
                    onFillRemaining = FillRemainingAction(goal, amountLeft, minorUnitFactor, amountState)
                    composer2.l0(onFillRemaining)
                }
                z0.p6_2.h(onFillRemaining as () -> Unit, null, false, j0.e.a(10f), null, null, null,
                        m1.l_2.d(-1586217431, FillRemainingLabel(amountLeft, goal), composer), composer, 805306368, 502)
            } else {
                composer2.b0(1508122156)
            }
            // Both branches above call composer2.b0 with different numbers, and this single
            // q(false) follows whichever ran. Any new branch here must keep that pairing.
            composer2.q(false)

            l8_2.b(Strings.localized("Source Account (Optional)"), null, AppTheme.textSecondary(composer), cd.l_2.z(12), h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                    262058)

            // horizontally scrollable row of account chips
            val chipsModifier = w.n_2.r(modifier, w.n_2.q(composer), false)
            // The 8f gap is also used for the spacer between the two bottom buttons.
            val chipSpacing = 8f
            val chipsPolicy = c0.z1_2.a(c0.h_2.h(chipSpacing), verticalAlignment, composer, 6)
            val chipsKeyHash = composer2.T.hashCode()
            val chipsLocals = composer2.m()
            val chipsMaterialized = s1.a_2.c(composer, chipsModifier)
            composer2.e0()
            if (composer2.S) {
                composer2.l(constructor)
            } else {
                composer2.o0()
            }
            c1.s_2.D(composer, chipsPolicy, setMeasurePolicy)
            c1.s_2.D(composer, chipsLocals, setLocals)
            c1.s_2.D(composer, chipsKeyHash, setKeyHash)
            c1.s_2.z(composer, updateKeyHash)
            c1.s_2.D(composer, chipsMaterialized, setModifier)

            // The no-source chip shows as selected when the state is null. Each account chip shows
            // as selected when the state equals its id, so two accounts sharing an id would both
            // appear selected.
            val selectedAccount = this.selectedAccountState
            val noSourceSelected = selectedAccount.value == null
            val deductState = this.deductEnabledState
            // ClearSourceAccountAction receives both the selection state and the deduct state, so
            // its handler is rebuilt when either check reports a change.
            val clearChanged = composer2.g(selectedAccount) or composer2.g(deductState)
            var onClearSource = composer2.Q()
            if (clearChanged || onClearSource === empty) {
                onClearSource = ClearSourceAccountAction(selectedAccount, deductState, 3)
                composer2.l0(onClearSource)
            }
            z0.u0_2.e(noSourceSelected, onClearSource as () -> Unit, ComposableSingletons.noSourceChipLabel, null, false, null, null, null, null, composer, 384, 4088)
            // The account chips sit between this b0 and the q(false) below, in list order. An
            // empty accounts list leaves only the no-source chip.
            composer2.b0(1023489051)
            for (account in accounts) {
                val isSelected = selectedAccount.value == account.id
                val selectChanged = composer2.g(selectedAccount) or composer2.g(account) or composer2.g(deductState)
                var onSelect = composer2.Q()
                if (selectChanged || onSelect === empty) {
                    onSelect = SelectAccountAction(account, selectedAccount, deductState, 0)
                    composer2.l0(onSelect)
                }
                z0.u0_2.e(isSelected, onSelect as () -> Unit, m1.l_2.d(344721382, AccountChipLabel(account, 13), composer), null, false, null, null, null,
                        null, composer, 384, 4088)
            }
            composer2.q(false)
            // Each composer2.q(true) in this method follows a block that began with e0. This one
            // ends the chips row; later calls end the text column, the deduct row, the button row
            // and finally the outer column.
            composer2.q(true)

            // The deduct row exists only while an account is selected. Choosing the no-source chip
            // makes the value null, and on the next pass the else branch runs instead.
            if (selectedAccount.value != null) {
                composer2.b0(1588898701)
                val deductRowModifier = c0.f2_2.d(modifier, 1.0f)
                val deductRowPolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.z, composer, 54)
                val deductRowKeyHash = composer2.T.hashCode()
                val deductRowLocals = composer2.m()
                val deductRowMaterialized = s1.a_2.c(composer, deductRowModifier)
                composer2.e0()
                if (composer2.S) {
                    composer2.l(constructor)
                } else {
                    composer2.o0()
                }
                c1.s_2.D(composer, deductRowPolicy, setMeasurePolicy)
                c1.s_2.D(composer, deductRowLocals, setLocals)
                c1.s_2.D(composer, deductRowKeyHash, setKeyHash)
                c1.s_2.z(composer, updateKeyHash)
                c1.s_2.D(composer, deductRowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    d0.a_2.a("invalid weight; must be greater than zero")
                }
                val weightModifier = c0.j1_2(1.0f, true)
                val textColumnPolicy = c0.w_2.a(c0.h_2.c, horizontalAlignment, composer, 0)
                val textColumnKeyHash = composer2.T.hashCode()
                val textColumnLocals = composer2.m()
                val textColumnMaterialized = s1.a_2.c(composer, weightModifier)
                composer2.e0()
                if (composer2.S) {
                    composer2.l(constructor)
                } else {
                    composer2.o0()
                }
                c1.s_2.D(composer, textColumnPolicy, setMeasurePolicy)
                c1.s_2.D(composer, textColumnLocals, setLocals)
                c1.s_2.D(composer, textColumnKeyHash, setKeyHash)
                c1.s_2.z(composer, updateKeyHash)
                c1.s_2.D(composer, textColumnMaterialized, setModifier)
                l8_2.b(Strings.localized("Deduct from selected account"), null, AppTheme.textPrimary(composer), cd.l_2.z(13), h3.k_2.s, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                        262058)
                l8_2.b(Strings.localized("Records an Expense entry in your ledger"), null, AppTheme.textSecondary(composer), cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                        262122)
                composer2.q(true)
                // The switch shows deductState's current value, and ToggleStateAction writes
                // through the same deductState object.
                val deductEnabled = deductState.value
                val toggleChanged = composer2.g(deductState)
                var onDeductChange = composer2.Q()
                if (toggleChanged || onDeductChange === empty) {
                    onDeductChange = ToggleStateAction(9, deductState)
                    composer2.l0(onDeductChange)
                }
                z0.e8_2.a(deductEnabled, onDeductChange as (Boolean) -> Unit, null, false, z0.p6_2.k(0L, AppTheme.accent(composer), 0L, 0L, 0L, composer, 65533),
                        composer, 0, 92)
                composer2.q(true)
            } else {
                composer2.b0(1508122156)
            }
            composer2.q(false)

            // In the bottom row, the first button calls onAddFunds directly with
            // ComposableSingletons.cancelButtonLabel as its content, then an 8f spacer, then the
            // confirm button.
            val buttonsModifier = c0.f2_2.d(modifier, 1.0f)
            val buttonsPolicy = c0.z1_2.a(c0.h_2.b, verticalAlignment, composer, 6)
            val buttonsKeyHash = composer2.T.hashCode()
            val buttonsLocals = composer2.m()
            val buttonsMaterialized = s1.a_2.c(composer, buttonsModifier)
            composer2.e0()
            if (composer2.S) {
                composer2.l(constructor)
            } else {
                composer2.o0()
            }
            c1.s_2.D(composer, buttonsPolicy, setMeasurePolicy)
            c1.s_2.D(composer, buttonsLocals, setLocals)
            c1.s_2.D(composer, buttonsKeyHash, setKeyHash)
            c1.s_2.z(composer, updateKeyHash)
            c1.s_2.D(composer, buttonsMaterialized, setModifier)
            z0.p6_2.j(onAddFunds, null, false, null, null, null, ComposableSingletons.cancelButtonLabel, composer, 805306368, 510)
            c0.b_2.g(composer, c0.f2_2.q(chipSpacing))
            val expenseAmount = this.expenseAmount
            // confirming is only possible once a positive amount is entered
            val confirmEnabled = expenseAmount > 0L
            val confirmColors = z0.u_2.a(AppTheme.accent(composer), 0L, 0L, 0L, composer, 14)
            val confirmShape = j0.e.a(spacing)
            val onConfirm = this.onExpenseConfirm
            // ConfirmAddFundsAction is built from onExpenseConfirm, expenseAmount and both states.
            // A new expenseAmount therefore rebuilds it, so the handler always carries the amount
            // shown. With expenseAmount 0 the handler is still built, but the button is disabled.
            val confirmChanged = composer2.g(onConfirm) or composer2.f(expenseAmount) or composer2.g(selectedAccount) or composer2.g(deductState)
            var onConfirmClick = composer2.Q()
            if (confirmChanged || onConfirmClick === empty) {
                onConfirmClick = ConfirmAddFundsAction(onConfirm, expenseAmount, selectedAccount, deductState, 0)
                composer2.l0(onConfirmClick)
            }
            z0.p6_2.b(onConfirmClick as () -> Unit, null, confirmEnabled, confirmShape, confirmColors, null, null, null, ComposableSingletons.confirmButtonLabel, composer, 805306368, 482)
            composer2.q(true)
            // This ends the outer column opened at the start of the method.
            composer2.q(true)
        } else {
            composer2.W()
        }
    }
}
