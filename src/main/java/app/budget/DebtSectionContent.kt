/*
 * Supplies the bodies of the debt section as one three-argument function object that reads a
 * CreditAndDebtReport and formats amounts with a CurrencyFormatter. The card built for kind 0
 * nests a new kind-3 instance as its content, and the kind-1 card nests a kind-2 instance, so one
 * object held by a caller fans out into the figures and the debt list. Each call casts the second
 * and third arguments to the composer and an Int of change flags, ignores the first, and returns
 * Unit.
 */
package app.budget

import c1.*
import app.finance.CreditAndDebtReport
import app.language.Strings
import app.coroutine.l0_2

/**
 * Composable bodies of the debt section. [kind] picks the body:
 * 0 the debt-to-income card, 1 the "What you owe" card, 2 the debt list inside it,
 * anything else the monthly payments and income figures.
 */
class DebtSectionContent(
    val summary: CreditAndDebtReport,
    val formatter: CurrencyFormatter,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * The swapped parameter order selects this constructor, which fixes kind at 3, so the instance
     * takes the else branch.
     */
    constructor(formatter: CurrencyFormatter, summary: CreditAndDebtReport) : this(summary, formatter, 3)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as l0_2
                // Gate on the change flags: changed 16 gives 16 and 0x11 == 16, so the second
                // argument is false, while changed 17 gives 17, so it is true. When T returns
                // false, only W runs.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // A null ratio shows as an em dash in the value slot.
                    val ratio = summary.debtToIncomePct
                    showSectionCard(
                        Strings.translate("Debt payments against income"),
                        ratio?.let { formatPercent(it) } ?: "\u2014",
                        0L,
                        when {
                            // Order matters: missing averages win over any ratio, and a null ratio
                            // is caught before the comparisons. A ratio of 20.0 reads healthy,
                            // 20.5 and 36.0 read moderate, and 36.1 reads high.
                            !summary.averagesAvailable -> Strings.translate("Needs 30 days of records.")
                            ratio == null -> Strings.translate("Record income to calculate this.")
                            ratio <= 20.0f -> Strings.translate("Healthy: 20% or less")
                            ratio <= 36.0f -> Strings.translate("Moderate: 21% to 36%")
                            else -> Strings.translate("High: above 36%")
                        },
                        m1.l_2.d(-1202070719, DebtSectionContent(formatter, summary), composer),
                        composer,
                        196608,
                        20,
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // This card has only a title, with no value and no caption, and the kind-2
                    // debt list as its content.
                    showSectionCard(
                        Strings.translate("What you owe"),
                        null,
                        0L,
                        null,
                        m1.l_2.d(-1057661024, DebtSectionContent(summary, formatter, 2), composer),
                        composer,
                        196608,
                        30,
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                val items = summary.recurringDebtItems
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // An empty recurringDebtItems list shows a caption instead. Each branch is
                    // opened by b0 with its own key and closed by q(false).
                    if (items.isEmpty()) {
                        composerImpl.b0(-899425238)
                        showCaption(Strings.translate("No card balances, loans or instalments."), composer, 0)
                        composerImpl.q(false)
                    } else {
                        composerImpl.b0(-899287753)
                        // Rows are drawn by a TransactionRowContent built with this formatter and
                        // 1.
                        showExpandableList(
                            items,
                            4,
                            true,
                            m1.l_2.d(1217196602, TransactionRowContent(formatter, 1), composer),
                            composer,
                            3504,
                            0,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    val debtFigure = Figure(
                        Strings.translate("Debt payments a month"),
                        formatter.formatAmount(summary.monthlyDebtServiceMinor),
                        null,
                    )
                    val incomeFigure = Figure(
                        Strings.translate("Income a month"),
                        if (summary.averagesAvailable) {
                            formatter.formatAmount(summary.avgMonthlyIncomeMinor)
                        } else {
                            "\u2014"
                        },
                        null,
                    )
                    // The legend lists debt first, then income, and both figures carry a null
                    // colour.
                    showLegendItems(arrayOf(debtFigure, incomeFigure), composer, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
