/*
 * Renders a prompt card inviting the user to create a first monthly budget. As in the other cards
 * here, variant 0 wraps a variant-1 instance of the class in CleanCard, and variant 1 draws the
 * content. That content is a title, a description, an optional line with the planned bills total,
 * and a button. The button's click handler is built around budgetState, the only state this card
 * uses.
 */
package app.ledger.ui

import c1.generic.c1
import app.finance.CurrencyFormatter
import app.language.Strings
import app.theme.AppTheme
import app.ui.card.CleanCardKt
import app.layout.function.l8_2
import c1.*

class BudgetPromptCard(
    val plannedBillsTotal: Long,
    val currencyCode: String,
    val showDecimals: Boolean,
    val budgetState: c1.g1_2<Boolean>,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as c1.m_2
                val changed = changedArg as Int
                val composerImpl = composer as c1.l0_2
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    CleanCardKt.CleanCard(
                        null, 0L, 0L, 18, null,
                        m1.l_2.d(-723805450, BudgetPromptCard(plannedBillsTotal, currencyCode, showDecimals, budgetState, 1), composer),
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
                    val title = Strings.translate("Create your first monthly budget")
                    val titleSize = cd.l_2.z(16)
                    val titleWeight = h3.k_2.u
                    l8_2.b(title, null, AppTheme.textColor(composer), titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, 262058)
                    val modifierCompanion = s1.n_2.a
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 6))
                    val description = Strings.translate("Set an overall spending cap or per-category limit to track daily safe spend.")
                    val descriptionSize = cd.l_2.z(13)
                    l8_2.b(description, null, AppTheme.mutedColor(composer), descriptionSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122)
                    // The planned-bills line appears only for a strictly positive total, so zero
                    // or a negative total adds nothing. The amount is formatted with currencyCode
                    // and the showDecimals value given to this card.
                    if (plannedBillsTotal > 0L) {
                        composerImpl.b0(2143346508)
                        c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 8))
                        val plannedText = Strings.translate(
                            "Upcoming planned bills: %s",
                            CurrencyFormatter.format(plannedBillsTotal, currencyCode, showDecimals = showDecimals)
                        )
                        val numericStyle = AppTheme.numericStyle
                        val plannedSize = cd.l_2.z(12)
                        l8_2.b(plannedText, null, AppTheme.highlightColor(composer), plannedSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            numericStyle, composer, 24576, 12582912, 131050)
                    } else {
                        // Each branch calls b0 with its own constant, and the q(false) below runs
                        // after either branch. So every path through the if makes one b0 call
                        // followed by one q(false).
                        composerImpl.b0(2131065548)
                    }
                    composerImpl.q(false)
                    c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 14))
                    val buttonColors = z0.u_2.a(AppTheme.accentColor(composer), 0L, 0L, 0L, composer, 14)
                    val buttonShape = j0.e.a(12)
                    var onCreate = composerImpl.Q()
                    // The StateToggleLambda over budgetState is created only when Q returns
                    // c1.l_2.a, and on later passes the stored value is reused. No input is
                    // checked here to force a rebuild.
                    if (onCreate === c1.l_2.a) {
                        onCreate = StateToggleLambda(4, budgetState)
                        composerImpl.l0(onCreate)
                    }
                    // The button's label comes from the shared
                    // LedgerComposables.createBudgetButtonContent, not from text built in this
                    // class.
                    z0.p6_2.b(onCreate as () -> Any?, null, false, buttonShape, buttonColors, null, null, null,
                        LedgerComposables.createBudgetButtonContent, composer, 805306374, 486)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
