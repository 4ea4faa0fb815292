/*
 * Renders a monthly safe-to-spend budget card from amounts and flags passed in at construction.
 * One class plays two roles, chosen by index. Index 0 wraps the content in a CleanCard whose
 * content is a new BudgetSummaryCard with the same values and index 1, and every other index draws
 * that content. The content runs from top to bottom: a title, a status pill whose text and colors
 * depend on isOverBudget and then on isWithinPace, a large balance line, a detail line, a
 * segmented bar of spent, bills and safe amounts, and a legend row that repeats those three
 * amounts.
 */
package app.ledger.ui

import c1.*
import s1.*
import app.category.CardTitle
import app.category.CleanCard
import app.coroutine.TextLocalizer
import app.finance.CurrencyFormatter
import app.theme.AppTheme
import kotlin.math.abs
import app.layout.function.l8_2

/**
 * Every value is a constructor field so that index 0 can forward them unchanged to the inner
 * instance. The amounts go straight to CurrencyFormatter.formatMoneyWithDefaults. overBy is always
 * passed through abs, so its sign never changes the text.
 */
class BudgetSummaryCard(
    val isOverBudget: Boolean,
    val isWithinPace: Boolean,
    val overBy: Long,
    val currency: String,
    val showDecimals: Boolean,
    val safeToSpend: Long,
    val dailyAllowance: Long,
    val daysRemaining: Int,
    val spent: Long,
    val bills: Long,
    val index: Int
) : (Any?, c1.m_2, Int) -> Unit {

    /**
     * Both branches first cast composer to c1.l0_2, so a composer of any other type throws
     * ClassCastException before anything is drawn. Both also apply the same bit tests on changed:
     * bit 0, and the 0x11 mask compared with 16.
     */
    override fun invoke(scope: Any?, composer: c1.m_2, changed: Int) {
        when (index) {
            // List item hosting the card
            0 -> {
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The inner card is rebuilt on each call with index 1 and every field in
                    // constructor order. A new field must be forwarded here as well, or the
                    // content branch cannot see it.
                    CleanCard(
                        null, 0L, 0L, 16, null,
                        m1.l_2.d(
                            498724813,
                            BudgetSummaryCard(
                                isOverBudget,
                                isWithinPace,
                                overBy,
                                currency,
                                showDecimals,
                                safeToSpend,
                                dailyAllowance,
                                daysRemaining,
                                spent,
                                bills,
                                1
                            ),
                            composer
                        ),
                        composer, 199680, 23
                    )
                } else {
                    composerImpl.W()
                }
            }
            // Card content
            else -> {
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val title = TextLocalizer.localize("Monthly Safe-to-Spend")
                    l8_2.b(
                        title, null, AppTheme.getInverseColor(composer), cd.l_2.z(12), h3.k_2.s,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058
                    )
                    val modifierCompanion = s1.n_2.a
                    // Four spacer calls use c0.f2_2.f on modifierCompanion. They take 6f after the
                    // title, 8f after the pill, 12f after the detail line and 8f after the bar.
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 6f))

                    // isOverBudget is checked first, so when both flags are true the pill reads
                    // the over-budget text. isWithinPace only matters when the card is not over
                    // budget, and both flags false gives the "Ahead" text.
                    val warningText = if (isOverBudget) {
                        TextLocalizer.localize("Over monthly budget")
                    } else if (isWithinPace) {
                        TextLocalizer.localize("Within monthly budget pace")
                    } else {
                        TextLocalizer.localize("Ahead of monthly budget pace")
                    }
                    val warningColor: Long
                    // The color follows the same order as the text: negative when over budget,
                    // warning when within pace, and accent otherwise. Each branch wraps its lookup
                    // in a b0 call with its own key, followed by q(false). Keep each pair inside
                    // its branch.
                    if (isOverBudget) {
                        composerImpl.b0(-1761770155)
                        warningColor = AppTheme.getNegativeColor(composer)
                        composerImpl.q(false)
                    } else if (isWithinPace) {
                        composerImpl.b0(-1761768040)
                        warningColor = AppTheme.getWarningColor(composer)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-1761766250)
                        warningColor = AppTheme.getAccentColor(composer)
                        composerImpl.q(false)
                    }
                    val warningBackground: Long
                    // The background uses the same three-way order. The first two cases come from
                    // i3.n_2 helpers, each called with composerImpl, a key and false. The last
                    // case uses AppTheme.getAccentContainerColor inside its own b0/q pair.
                    if (isOverBudget) {
                        warningBackground = i3.n_2.b(composerImpl, -1761761256, composer, false)
                    } else if (isWithinPace) {
                        warningBackground = i3.n_2.w(composerImpl, -1761759048, composer, false)
                    } else {
                        composerImpl.b0(-1761757258)
                        warningBackground = AppTheme.getAccentContainerColor(composer)
                        composerImpl.q(false)
                    }
                    // Text, foreground and background come from three separate chains with the
                    // same condition order. Reordering one chain alone would mismatch the pill.
                    CardTitle(warningText, warningColor, warningBackground, null, null, composer, 0, 24)

                    // spacing (8f) is used both for the spacers and as the second argument of the
                    // bar modifier, so changing it also changes the bar.
                    val spacing = 8f
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, spacing))

                    // Example: isOverBudget true with overBy -2500 formats abs(-2500) = 2500 into
                    // "%s over". When the card is not over budget, safeToSpend is formatted
                    // without abs into "%s left".
                    val balanceText = if (isOverBudget) {
                        TextLocalizer.localize(
                            "%s over",
                            CurrencyFormatter.formatMoneyWithDefaults(abs(overBy), currency, false, showDecimals, 4)
                        )
                    } else {
                        TextLocalizer.localize(
                            "%s left",
                            CurrencyFormatter.formatMoneyWithDefaults(safeToSpend, currency, false, showDecimals, 4)
                        )
                    }
                    val textStyle = AppTheme.defaultTextStyle
                    // The balance color depends on isOverBudget alone, through two i3.n_2 helpers,
                    // unlike the pill, which also checks isWithinPace.
                    l8_2.b(
                        balanceText,
                        null,
                        if (isOverBudget) i3.n_2.b(composerImpl, -1761732040, composer, false)
                        else i3.n_2.x(composerImpl, -1761731499, composer, false),
                        cd.l_2.z(28),
                        h3.k_2.u,
                        0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 1597440, 12582912, 130986
                    )
                    // The over-budget detail reuses abs(overBy). Otherwise dailyAllowance is
                    // formatted as money and daysRemaining fills the second %s as a raw Int. For
                    // example, 1500 and 10 fill "%s / day for remaining %s days".
                    val detailText = if (isOverBudget) {
                        TextLocalizer.localize(
                            "Monthly spending exceeded budgeted limit by %s",
                            CurrencyFormatter.formatMoneyWithDefaults(abs(overBy), currency, false, showDecimals, 4)
                        )
                    } else {
                        TextLocalizer.localize(
                            "%s / day for remaining %s days",
                            CurrencyFormatter.formatMoneyWithDefaults(dailyAllowance, currency, false, showDecimals, 4),
                            daysRemaining
                        )
                    }
                    l8_2.b(
                        detailText, null, AppTheme.getInverseColor(composer), cd.l_2.z(12), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 24576, 12582912, 131050
                    )
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 12f))

                    // Segmented bar: spent, bills and safe amounts
                    val barModifier = w1.g_2.a(
                        c0.f2_2.f(c0.f2_2.d(modifierCompanion, 1.0f), spacing),
                        j0.e.a(999)
                    )
                    // total only decides whether any segment is drawn, and each segment is still
                    // gated by its own amount. Example: spent 600, bills 200 and safeToSpend -100
                    // give a total of 700, so the spent and bills segments are drawn and the safe
                    // one is skipped. All three at zero give a total of 0 and an empty track.
                    val total = spent + bills + safeToSpend
                    val trackColor = AppTheme.getTrackColor(composer)
                    val fillShape = z1.z_2.b
                    val trackModifier = w.n_2.f(barModifier, trackColor, fillShape)
                    val startArrangement = c0.h_2.a
                    val verticalAlignment = s1.b_2.y
                    val barPolicy = c0.z1_2.a(startArrangement, verticalAlignment, composer, 0)
                    // The bar's policy, locals, key hash and materialized modifier are gathered
                    // before e0 is called, and then applied through c1.s_2 in a fixed order. The
                    // setter values read here (nodeFactory, setMeasurePolicy, setLocals,
                    // setKeyHash, applyKeyHash, setModifier) are reused by the legend row, so they
                    // must stay declared before it.
                    val barKeyHash = composerImpl.T.hashCode()
                    val barLocals = composerImpl.m()
                    val barModifierMaterialized = s1.a_2.c(composer, trackModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    c1.s_2.D(composer, barPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    c1.s_2.D(composer, barLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    c1.s_2.D(composer, barKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    c1.s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    c1.s_2.D(composer, barModifierMaterialized, setModifier)
                    // Every b0 in this block is closed by a q(false) before the next one opens.
                    // The outer key, or the else key, is closed by the q(false) after the block,
                    // and each segment's key by the q(false) after its own if. Every skipped case
                    // uses the same key, 1177982769.
                    if (total > 0L) {
                        composerImpl.b0(1194611603)
                        if (spent > 0L) {
                            composerImpl.b0(1008368664)
                            // Spent uses chartColors[1] and bills uses chartColors[2], each cast
                            // to z1.t_2. The palette therefore needs at least three entries, and
                            // those two must be of that type. The safe segment takes its color
                            // from AppTheme.getSafeColor instead.
                            c0.o_2.a(
                                w.n_2.f(
                                    c0.c2_2.a(spent).d(c0.f2_2.b),
                                    (AppTheme.getChartPalette(composer).chartColors[1] as z1.t_2).a,
                                    fillShape
                                ),
                                composer, 0
                            )
                        } else {
                            composerImpl.b0(1177982769)
                        }
                        composerImpl.q(false)
                        if (bills > 0L) {
                            composerImpl.b0(1008373882)
                            c0.o_2.a(
                                w.n_2.f(
                                    c0.c2_2.a(bills).d(c0.f2_2.b),
                                    (AppTheme.getChartPalette(composer).chartColors[2] as z1.t_2).a,
                                    fillShape
                                ),
                                composer, 0
                            )
                        } else {
                            composerImpl.b0(1177982769)
                        }
                        composerImpl.q(false)
                        if (safeToSpend > 0L) {
                            composerImpl.b0(1008379177)
                            c0.o_2.a(
                                w.n_2.f(
                                    c0.c2_2.a(safeToSpend).d(c0.f2_2.b),
                                    AppTheme.getSafeColor(composer),
                                    fillShape
                                ),
                                composer, 0
                            )
                        } else {
                            composerImpl.b0(1177982769)
                        }
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(1177982769)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)

                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, spacing))

                    // Legend row
                    val legendModifier = c0.f2_2.d(modifierCompanion, 1.0f)
                    // The legend uses c0.h_2.f where the bar uses c0.h_2.a, with the same
                    // verticalAlignment. It applies its key hash in one t.s0_2.r call with
                    // setKeyHash and applyKeyHash, instead of the bar's two separate calls.
                    val legendPolicy = c0.z1_2.a(c0.h_2.f, verticalAlignment, composer, 6)
                    val legendKeyHash = composerImpl.T.hashCode()
                    val legendLocals = composerImpl.m()
                    val legendModifierMaterialized = s1.a_2.c(composer, legendModifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    c1.s_2.D(composer, legendPolicy, setMeasurePolicy)
                    c1.s_2.D(composer, legendLocals, setLocals)
                    t.s0_2.r(legendKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    c1.s_2.D(composer, legendModifierMaterialized, setModifier)
                    // The legend always shows all three amounts, including zero or negative ones
                    // that the bar skips. Each uses the same currency and showDecimals as the
                    // lines above.
                    val spentText = TextLocalizer.localize(
                        "Spent %s",
                        CurrencyFormatter.formatMoneyWithDefaults(spent, currency, false, showDecimals, 4)
                    )
                    l8_2.b(
                        spentText, null, AppTheme.getSpentLabelColor(composer), cd.l_2.z(11), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    val billsText = TextLocalizer.localize(
                        "Bills %s",
                        CurrencyFormatter.formatMoneyWithDefaults(bills, currency, false, showDecimals, 4)
                    )
                    l8_2.b(
                        billsText, null, AppTheme.getBillsLabelColor(composer), cd.l_2.z(11), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    val safeText = TextLocalizer.localize(
                        "Safe %s",
                        CurrencyFormatter.formatMoneyWithDefaults(safeToSpend, currency, false, showDecimals, 4)
                    )
                    l8_2.b(
                        safeText, null, AppTheme.getSafeLabelColor(composer), cd.l_2.z(11), null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
