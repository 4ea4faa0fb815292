/*
 * Renders savings-goal rows and the section cards around them, with kind picking the part. Kind 1
 * puts a kind-0 instance, built from the same goals, currency, click handler and mask flag, inside
 * a "Savings goals" card, so that card's content call lands back in this class. Kind 2 does the
 * same with a ContentLambda under "Coming up". Kind 0 draws the rows themselves, and every branch
 * emits content only when T accepts the changed flags, calling W otherwise.
 */
package app.ledger.ui

import c1.*
import app.category.Card
import app.finance.AnalyticsCalculator
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ui.screens.ContentLambda
import app.theme.AppTheme
import app.ledger.model.SavingsGoalEntity

// One composable-content class shared by the goals and upcoming sections; kind picks the part.
class GoalsSectionContent(
    val onSeeAll: (() -> Unit)?,
    val goals: ArrayList<*>,
    val currencyCode: String?,
    val masked: Boolean,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Fixes kind to 0, the row-drawing part that kind 1 wraps; the parameter order differs from
     * the primary constructor.
     */
    constructor(
        currencyCode: String?,
        goals: ArrayList<*>,
        onSeeAll: (() -> Unit)?,
        masked: Boolean,
    ) : this(onSeeAll, goals, currencyCode, masked, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only the first three goals are shown on the home screen
                    for (entry in goals.take(3)) {
                        // Every entry must be a SavingsGoalEntity, or the cast throws. With five
                        // goals only the first three reach here; with two, both do.
                        val goal = entry as SavingsGoalEntity
                        // Progress supplies the percent label, the saved and target minor amounts
                        // (formatted with the masked flag), and the ratio handed to showAmountRow.
                        val progress = AnalyticsCalculator.buildGoalProgress(goal, currencyCode)
                        // Each row gets onSeeAll as its action and takes its colour from
                        // Card.parseAccentOr, given the theme accent and the goal's colorHex.
                        ComposableSingletons.showAmountRow(
                            goal.name,
                            "${progress.percent}%",
                            Strings.text(
                                "%s of %s",
                                CurrencyFormatter.formatMoney(progress.savedBaseMinor, currencyCode, false, masked, 4),
                                CurrencyFormatter.formatMoney(progress.targetBaseMinor, currencyCode, false, masked, 4),
                            ),
                            progress.ratio,
                            Card.parseAccentOr(AppTheme.accent(composer), goal.colorHex),
                            onSeeAll,
                            composer,
                            0,
                        )
                    }
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    Card.SectionCard(
                        Strings.text("Savings goals"), null, Strings.text("See all"), onSeeAll, 0L,
                        m1.l_2.d(516361497, GoalsSectionContent(currencyCode, goals, onSeeAll, masked), composer),
                        composer, 196608, 18,
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                val composer = p2 as c1.m_2
                val changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    Card.SectionCard(
                        Strings.text("Coming up"), null, Strings.text("All dates"), onSeeAll, 0L,
                        m1.l_2.d(-800404261, ContentLambda(currencyCode, goals, onSeeAll, masked), composer),
                        composer, 196608, 18,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
