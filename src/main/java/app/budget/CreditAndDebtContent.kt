/*
 * Shows the credit-utilization section. Kind 0 builds the summary card from a CreditAndDebtReport
 * and, when cards exist, nests a kind 1 instance as the card body, which draws one column per card
 * with a progress comparison and a clickable element. The 70 and 30 percent thresholds appear in
 * both kinds: they name the level in the summary hint and choose each card's bar tone. actions is
 * passed from the summary into each card's click handler, a LambdaDispatcher built over the
 * callback and the card.
 */
package app.budget

import c1.*
import app.finance.CardUtilizationRow
import app.finance.CreditAndDebtReport
import app.language.Strings
import app.ledger.ui.LambdaDispatcher
import app.ledger.ui.StateSetterCallback
import app.theme.AppTheme
import app.ui2.ComposeBlock
import app.layout.f2_2
import app.layout.w_2
import app.coroutine.l0_2
import app.coroutine.m_2
import app.coroutine.s_2
import t.s0_2
import app.layout.function.p6_2

class CreditAndDebtContent(
    @JvmField val credit: CreditAndDebtReport,
    @JvmField val formatter: CurrencyFormatter,
    @JvmField val actions: StateSetterCallback,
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
                val paramsChanged = (changed and 0x11) != 16
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val report = credit
                    val utilization = report.overallUtilizationPct
                    val cards = report.cards
                    val used = report.totalCreditUsedMinor
                    val title = Strings.localize("Credit in use")
                    // The value is the formatted utilization when overallUtilizationPct is
                    // present, otherwise the raw amount used.
                    val value: String =
                        utilization?.let { BudgetUiGlueKt.formatPercent(it) } ?: formatter.formatAmount(used)
                    // Three hint cases, checked in order: no cards, cards without utilization,
                    // then the used-of-limit line with a level word; e.g. 45.0 gives "moderate",
                    // exactly 70.0 gives "high" and 29.9 gives "low".
                    val hint: String =
                        if (cards.isEmpty()) {
                            Strings.localize("Add a credit card in Accounts to track this.")
                        } else if (utilization == null) {
                            Strings.localize("Set a card limit below to see this as a share of your credit.")
                        } else {
                            val usedText = formatter.formatAmount(used)
                            val limitText = formatter.formatAmount(report.totalCreditLimitMinor)
                            val percent: Float = utilization
                            Strings.localize(
                                "%s of %s \u2022 %s",
                                usedText,
                                limitText,
                                if (percent >= 70.0f) "high" else if (percent >= 30.0f) "moderate" else "low",
                            )
                        }
                    // With no cards the b0 and q(false) pair still runs, so both branches emit the
                    // same open-close sequence, and content stays null so the card gets no body.
                    val content: m1.g_2?
                    if (cards.isEmpty()) {
                        composerImpl.b0(-583299176)
                        composerImpl.q(false)
                        content = null
                    } else {
                        composerImpl.b0(-583218452)
                        content = m1.l_2.d(207061244, CreditAndDebtContent(report, formatter, actions, 1), composer)
                        composerImpl.q(false)
                    }
                    BudgetUiGlueKt.showSectionCard(title, value, 0L, hint, content, composer, 0, 20)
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
                    // Each card, in report order, gets its own column; the q(true) at the end of
                    // the loop body must stay inside the loop to balance that card's e0.
                    for (element in credit.cards) {
                        val card = element as CardUtilizationRow
                        val percent = card.utilizationPercent
                        val limit = card.limitBaseMinor
                        val used = card.usedBaseMinor
                        var label = card.name
                        val lastFour = card.lastFour
                        // The last four are appended only when not blank; s0_2.z receives the
                        // name, a separator of a space and two bullets, and lastFour.
                        if (!lastFour.isBlank()) {
                            label = s0_2.z(label, " \u2022\u2022", lastFour)
                        }
                        // Full-width column node per card
                        val columnModifier = f2_2.d(s1.n_2.a, 1.0f)
                        val columnPolicy = w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                        val keyHash = composerImpl.T.hashCode()
                        val locals = composerImpl.m()
                        val materialized = s1.a_2.c(composer, columnModifier)
                        val nodeFactory = s2.g_2.b
                        composerImpl.e0()
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        s_2.D(composer, columnPolicy, s2.g_2.f_2)
                        s_2.D(composer, locals, s2.g_2.e_2)
                        s_2.D(composer, keyHash, s2.g_2.g)
                        s_2.z(composer, s2.g_2.h)
                        s_2.D(composer, materialized, s2.g_2.d)
                        val caption: String =
                            percent?.let { BudgetUiGlueKt.formatPercent(it) } ?: formatter.formatAmount(used)
                        // Missing utilization means progress 0 and level 0, which falls into the
                        // lowest tone; e.g. 85.0 gives progress 0.85 and the i3.n_2.b tone, 45.0
                        // the on-primary colour, and nothing here caps progress, so 120 yields
                        // 1.2.
                        var level = 0.0f
                        val progress = (percent ?: 0.0f) / 100.0f
                        if (percent != null) {
                            level = percent
                        }
                        val tone: Long =
                            if (level >= 70.0f) {
                                i3.n_2.b(composerImpl, 30434772, composer, false)
                            } else if (level >= 30.0f) {
                                composerImpl.b0(30435858)
                                val color = AppTheme.getOnPrimaryColor(composer)
                                composerImpl.q(false)
                                color
                            } else {
                                composerImpl.b0(30436567)
                                val color = AppTheme.getTertiaryColor(composer)
                                composerImpl.q(false)
                                color
                            }
                        BudgetUiGlueKt.showBeforeAfterComparison(
                            label,
                            caption,
                            progress,
                            tone,
                            if (limit > 0L) {
                                Strings.localize(
                                    "%s of %s",
                                    formatter.formatAmount(used),
                                    formatter.formatAmount(limit),
                                )
                            } else {
                                Strings.localize("No limit set")
                            },
                            0L,
                            composer,
                            0,
                            32,
                        )
                        // Remembered click action, recreated when the callback or card changes
                        val inputsChanged = composerImpl.g(actions) or composerImpl.g(card)
                        var onClick = composerImpl.Q()
                        if (inputsChanged || onClick === c1.l_2.a) {
                            onClick = LambdaDispatcher(3, actions, card)
                            composerImpl.l0(onClick)
                        }
                        // p6_2.j receives the remembered action and, as content, a ComposeBlock
                        // built from 12 and the card.
                        @Suppress("UNCHECKED_CAST")
                        p6_2.j(
                            onClick as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            m1.l_2.d(-733900048, ComposeBlock(12, card), composer),
                            composer,
                            805306368,
                            510,
                        )
                        composerImpl.q(true)
                    }
                } else {
                    composerImpl.W()
                }
            }
        }
        return Unit
    }
}
