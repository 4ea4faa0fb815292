/*
 * Fills chart cards from a shared list. Kind 0 draws account balances, kind 1 category net amounts
 * and kind 3 period movers, each as a showList of BarContent rows scaled to the largest absolute
 * value. Kind 2 wraps a kind 3 instance in a section card with a title and a comparison subtitle.
 * p1 is never read, p2 is the composer and p3 the change mask, and Unit is always returned; kinds
 * 0 and 1 show a caption instead when the list is empty.
 */
package app.budget

import c1.*
import app.finance.AccountBalanceRow
import app.finance.CategoryNetBalanceRow
import app.finance.PeriodMoverRow
import app.language.Strings
import app.coroutine.l0_2
import app.coroutine.m_2
import kotlin.math.abs

/**
 * items is handed unchanged to whichever list or nested card the kind draws.
 */
class ChartCardContent(
    @JvmField val items: List<*>,
    @JvmField val formatter: CurrencyFormatter,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                // With no g step here, paramsChanged is false only when the 0x11 bits read exactly
                // 16; e.g. 16 gives false and 17 gives true, after which T decides and W runs when
                // it declines.
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val accounts = items
                    // The empty and non-empty branches open b0 with different keys and each closes
                    // with its own q(false).
                    if (accounts.isEmpty()) {
                        composerImpl.b0(287462147)
                        BudgetUiGlueKt.showCaption(
                            Strings.localize("Add an account to see where your money is."),
                            composer,
                            0,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(287583760)
                        // Bars are scaled to the largest absolute balance, never below 1
                        val biggest = accounts.maxOf { abs((it as AccountBalanceRow).baseBalanceMinor) }
                            .coerceAtLeast(1L)
                        // biggest is captured with tag 0 in a fresh BarContent; e.g. balances
                        // -30000 and 12000 give 30000, and an all-zero list gives 1.
                        BudgetUiGlueKt.showList(
                            accounts,
                            5,
                            false,
                            m1.l_2.d(933597257, BarContent(formatter, biggest, 0), composer),
                            composer,
                            3120,
                            4,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
            }

            1 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val spending = items
                    if (spending.isEmpty()) {
                        composerImpl.b0(15025767)
                        BudgetUiGlueKt.showCaption(
                            Strings.localize("No categorised activity in this period."),
                            composer,
                            0,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(15134298)
                        // Same scaling as for accounts but over netMinor, so a negative net counts
                        // by its size; BarContent gets tag 1.
                        val biggest = spending.maxOf { abs((it as CategoryNetBalanceRow).netMinor) }
                            .coerceAtLeast(1L)
                        BudgetUiGlueKt.showList(
                            spending,
                            5,
                            false,
                            m1.l_2.d(-1776734918, BarContent(formatter, biggest, 1), composer),
                            composer,
                            3120,
                            4,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
            }

            // Nests a new ChartCardContent with kind 3 over the same items and formatter, which
            // reaches the else branch below.
            2 -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    BudgetUiGlueKt.showSectionCard(
                        Strings.localize("Biggest changes in spending"),
                        null,
                        0L,
                        Strings.localize("Against the period before"),
                        m1.l_2.d(-427139098, ChartCardContent(items, formatter, 3), composer),
                        composer,
                        196608,
                        22,
                    )
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                val composer = p2 as m_2
                val changed = p3 as Int
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val movers = items
                    // Movers are scaled by absolute deltaMinor with the same floor of 1; unlike
                    // kinds 0 and 1 there is no empty-list caption, and showList gets 4 instead of
                    // 5.
                    val biggest = movers.maxOf { abs((it as PeriodMoverRow).deltaMinor) }
                        .coerceAtLeast(1L)
                    BudgetUiGlueKt.showList(
                        movers,
                        4,
                        false,
                        m1.l_2.d(1997362348, BarContent(formatter, biggest, 2), composer),
                        composer,
                        3120,
                        4,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
        return Unit
    }
}
