/*
 * Renders a card where the user picks how a parsed statement should affect an account's balance:
 * keep the current balance, set it to the statement's closing balance, or add the entries on top.
 * One class plays two roles, chosen by variant. Variant 0 passes a new variant-1 instance of
 * itself through m1.l_2.d into CleanCard. Variant 1 draws one row per option. Every row reads the
 * shared selection state and writes it on click, so the chosen row follows selection.value.
 */
package app.ledger.ui

import c1.*
import app.finance.AccountCategories
import app.finance.AccountTypes
import app.finance.StatementBalance
import app.finance.CurrencyFormatter
import app.finance.ParsedStatement
import app.language.Strings
import app.ledger.model.AccountEntity
import app.theme.AppTheme
import app.ui.card.CleanCardKt
import kotlin.math.abs
import app.layout.function.l8_2

/**
 * variant picks the role, and any value other than 0 behaves as the card content.
 */
class BalanceEntriesCard(
    val balanceState: ParsedStatement,
    val currencyInfo: AccountEntity,
    val selection: androidx.compose.runtime.MutableState<StatementBalance>,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                // The second argument to T comes from the changed flags: with changed = 0x10 the
                // masked value is 16 and the argument is false, and with changed = 0x11 it is 17
                // and true. When T returns false, only W runs and nothing is drawn.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    CleanCardKt.CleanCard(
                        null, 0L, 0L, 8, null,
                        m1.l_2.d(367021407, BalanceEntriesCard(balanceState, currencyInfo, selection, 1), composer),
                        composer, 199680, 23
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val statementBalance = balanceState.closingBalance
                    val keepLabel = Pair(
                        AccountTypes.KEEP,
                        Strings.translate("Keep the balance at %s", CurrencyFormatter.format(currencyInfo.balance, currencyInfo.currency))
                    )
                    // Without a closing balance, matchLabel is null and listOfNotNull drops it, so
                    // only the keep and apply rows appear.
                    val matchLabel = if (statementBalance != null) {
                        // For a debt account, amounts 2500 and -2500 both become -2500. For any
                        // other type the sign from the statement is kept.
                        val amount = statementBalance.toLong()
                        // debt-type accounts show the statement balance as negative
                        val bal = if (AccountCategories.isDebtAccount(currencyInfo.type)) -abs(amount) else amount
                        Pair(
                            AccountTypes.MATCH_STATEMENT,
                            Strings.translate("Set it to the statement's closing %s", CurrencyFormatter.format(bal, currencyInfo.currency))
                        )
                    } else {
                        null
                    }
                    val applyLabel = Pair(AccountTypes.APPLY, Strings.translate("Add these entries on top of the balance"))
                    // Row order is always keep, match, apply. Each pair gives the option type
                    // stored into selection and the text shown beside the selector.
                    listOfNotNull(keepLabel, matchLabel, applyLabel).forEach { (type, label) ->
                        val rowModifier = c0.f2_2.d(s1.n_2.a, 1.0F)
                        val selected = selection.value == type
                        val role = a3.j_2(3)
                        val selectionChanged = composerImpl.g(selection)
                        // Kotlin's or on Booleans does not short-circuit, so e is called for every
                        // row even when selectionChanged is already true.
                        val invalid = composerImpl.e(type.ordinal) or selectionChanged
                        var onClick = composerImpl.Q()
                        // A new StateSetterLambda bound to this row's type is built only when
                        // invalid is true or Q returned c1.l_2.a. Otherwise the value Q returned
                        // is reused as the click handler.
                        if (invalid || onClick === c1.l_2.a) {
                            onClick = StateSetterLambda(2, type, selection)
                            composerImpl.l0(onClick)
                        }
                        val rowPadded = c0.f2_2.g(i0.c_2.b(rowModifier, selected, role, onClick as () -> Any?), 48, 0.0F, 2)
                        val measurePolicy = c0.z1_2.a(c0.h_2.h(10), s1.b_2.z, composer, 54)
                        val compositeKeyHash = composerImpl.T.hashCode()
                        val localMap = composerImpl.m()
                        val materialized = s1.a_2.c(composer, rowPadded)
                        val constructor = s2.g_2.b
                        // emit the row layout node
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, measurePolicy, s2.g_2.f_2)
                        c1.s_2.D(composer, localMap, s2.g_2.e_2)
                        c1.s_2.D(composer, compositeKeyHash, s2.g_2.g)
                        c1.s_2.z(composer, s2.g_2.h)
                        c1.s_2.D(composer, materialized, s2.g_2.d)
                        // checked repeats the test used for selected, so the selector and the
                        // clickable row agree on which option is chosen.
                        val checked = selection.value == type
                        z0.n6_2.a(checked, null, null, false, null, composer, 48, 60)
                        val fontSize = cd.l_2.z(13)
                        l8_2.b(label, null, AppTheme.textColor(composer), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            24576, 0, 262122)
                        composerImpl.q(true)
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
