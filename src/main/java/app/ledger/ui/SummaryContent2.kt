/*
 * Draws a net worth summary from an AccountSummaryMetrics, using two modes of one Function3 class.
 * Mode 0 builds a Card.CleanCard whose content is a new SummaryContent2 with the same summary,
 * currencyCode and compact but mode 1, so the card and its content always show the same data. Any
 * other mode shows a label, then the net worth as large amount text colored by its sign, then a
 * row of two weighted columns for assets and debt, each with a label above an amount. Every amount
 * goes through MoneyFormatter.format with currencyCode and compact.
 */
package app.ledger.ui

import c1.*
import app.category.Card
import app.finance.AccountSummaryMetrics
import finance.MoneyFormatter
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

class SummaryContent2(
    val summary: AccountSummaryMetrics,
    val currencyCode: String,
    val compact: Boolean,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Wraps the summary (mode 1 of this class) in a card
                    Card.CleanCard(
                        null, 0L, 0L, 16, null,
                        m1.l_2.d(2111066860, SummaryContent2(summary, currencyCode, compact, 1), composer),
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
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as c1.l0_2
                val applier = composerImpl.a_3
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    val label = Strings.translate("Net worth")
                    val labelSize = cd.l_2.z(12)
                    l8_2.b(
                        label, null, AppTheme.secondaryText(composer), labelSize, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24576, 0, 262122
                    )
                    val symbols = MoneyFormatter.symbols
                    // netWorth is compared with 0L below; its text and its color are worked out
                    // separately from the same value.
                    val netWorthText = MoneyFormatter.format(summary.netWorth, currencyCode, false, compact, 4)
                    val numberFont = AppTheme.numberFont
                    val amountSize = cd.l_2.z(28)
                    // Example: netWorth = -500 takes its color from i3.n_2.b, while 0 or 250 take
                    // it from i3.n_2.x, so zero counts as non-negative.
                    val amountColor = if (summary.netWorth < 0L) {
                        i3.n_2.b(composerImpl, 1510701015, composer, false)
                    } else {
                        i3.n_2.x(composerImpl, 1510701556, composer, false)
                    }
                    val modifierCompanion = s1.n_2.a
                    Card.AmountText(
                        netWorthText, numberFont, amountSize, amountColor, c0.f2_2.d(modifierCompanion, 1.0f), null, 0L,
                        composer, 25008
                    )
                    // spacing sets both the gap above the row and the gap between the two columns,
                    // so changing it moves both.
                    val spacing = 12f
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, spacing))
                    // Row holding the assets and debt columns
                    val rowMeasurePolicy = c0.z1_2.a(c0.h_2.h(spacing), s1.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocalMap = composerImpl.m()
                    val rowModifier = s1.a_2.c(composer, modifierCompanion)
                    val rowFactory = s2.g_2.b
                    // This e0 is closed by the final q(true), and the b0 before the loop by the
                    // q(false) ahead of it; each column opens and closes its own pair inside the
                    // loop.
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(rowFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, rowMeasurePolicy, s2.g_2.f_2)
                    c1.s_2.D(composer, rowLocalMap, s2.g_2.e_2)
                    c1.s_2.D(composer, rowKeyHash, s2.g_2.g)
                    c1.s_2.z(composer, s2.g_2.h)
                    c1.s_2.D(composer, rowModifier, s2.g_2.d)
                    composerImpl.b0(-522304071)
                    // Assets always come first and Debt second. Both are drawn the same way, and
                    // debt goes to the formatter exactly as stored in summary.
                    val entries = listOf(
                        Pair(Strings.translate("Assets"), summary.assets),
                        Pair(Strings.translate("Debt"), summary.debt)
                    )
                    for (entry in entries) {
                        val entryLabel = entry.first
                        val amount = (entry.second as Number).toLong()
                        if (!(1.0f > 0.0)) {
                            d0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Column taking an equal share of the row
                        val weightModifier = c0.j1_2(1.0f, true)
                        // The column measure policy and its setup calls are built again on each
                        // pass of the loop.
                        val columnMeasurePolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                        val columnKeyHash = composerImpl.T.hashCode()
                        val columnLocalMap = composerImpl.m()
                        val columnModifier = s1.a_2.c(composer, weightModifier)
                        val columnFactory = s2.g_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(columnFactory)
                        } else {
                            composerImpl.o0()
                        }
                        c1.s_2.D(composer, columnMeasurePolicy, s2.g_2.f_2)
                        c1.s_2.D(composer, columnLocalMap, s2.g_2.e_2)
                        c1.s_2.D(composer, columnKeyHash, s2.g_2.g)
                        c1.s_2.z(composer, s2.g_2.h)
                        c1.s_2.D(composer, columnModifier, s2.g_2.d)
                        val entryLabelSize = cd.l_2.z(12)
                        l8_2.b(
                            entryLabel, null, AppTheme.secondaryText(composer), entryLabelSize, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 24576, 0, 262122
                        )
                        // Unlike net worth, each amount uses the primary text color whatever its
                        // sign, at size 16 against 28 for net worth.
                        Card.AmountText(
                            MoneyFormatter.format(amount, currencyCode, false, compact, 4), AppTheme.numberFont,
                            cd.l_2.z(16), AppTheme.primaryText(composer), c0.f2_2.d(modifierCompanion, 1.0f), null, 0L,
                            composer, 25008
                        )
                        // Closing each column before the next iteration keeps the pairs nested.
                        // Moving this call after the loop would leave the first column open when
                        // the second starts.
                        composerImpl.q(true)
                    }
                    composerImpl.q(false)
                    // q(false) matches the b0 before the loop and q(true) matches the row's e0,
                    // closing them in reverse order of opening.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
