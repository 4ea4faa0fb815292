/*
 * Draws an allocation card in two layers chosen by kind. Kind 0 calls Cards.CleanCard and hands
 * it, through m1.l_2.d, a copy of this object with kind 1. Any nonzero kind draws the body
 * instead: a full-width row holding the Allocation heading and the active-count text, followed by
 * a c0.b_2.g call and Cards.PortfolioAllocation. Both layers test the same bits of changed before
 * doing any work.
 */
package app.ledger.ui

import c1.*
import components.Cards
import app.language.Strings
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * allocations, total, title and isActive go unchanged to Cards.PortfolioAllocation. count only
 * fills the %s of the active-classes text.
 */
class SectionCardContent(
    val allocations: List<Any>,
    val total: Long,
    val title: String,
    val isActive: Boolean,
    val count: Int,
    val kind: Int
) : sb.g_2 {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        val hash = changed as Int
        return if (kind != 0) {
            // run the body unless the changed flags say nothing changed and no forced recomposition
            val shouldRun = (hash and 0x11) != 16
            val composerImpl = composer as c1.l0_2
            if (composerImpl.T(hash and 1, shouldRun)) {
                val modifier = s1.n_2.a
                val rowModifier = c0.f2_2.d(modifier, 1.0f)
                val measurePolicy = c0.z1_2.a(c0.h_2.f, s1.b_2.y, composerImpl, 6)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = s1.a_2.c(composerImpl, rowModifier)
                val nodeFactory = s2.g_2.b
                // The measure policy, local map, key hash and materialized modifier are gathered
                // before e0() and handed to c1.s_2.D after the node branch. The two texts sit
                // between e0() and q(true), and the remaining calls come after q(true).
                composerImpl.e0()
                // create the row node on first composition, reuse it afterwards
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                c1.s_2.D(composerImpl, measurePolicy, s2.g_2.f_2)
                c1.s_2.D(composerImpl, localMap, s2.g_2.e_2)
                c1.s_2.D(composerImpl, keyHash, s2.g_2.g)
                c1.s_2.z(composerImpl, s2.g_2.h)
                c1.s_2.D(composerImpl, materialized, s2.g_2.d)
                val heading = Strings.tr("Allocation")
                val headingSize = cd.l_2.z(15)
                val headingWeight = h3.k_2.u
                l8_2.b(heading, null, AppTheme.primaryTextColor(composerImpl), headingSize, headingWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 262058)
                val activeText = Strings.tr("%s Active Classes", count)
                val activeSize = cd.l_2.z(12)
                l8_2.b(activeText, null, AppTheme.secondaryTextColor(composerImpl), activeSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122)
                composerImpl.q(true)
                c0.b_2.g(composerImpl, c0.f2_2.f(modifier, 12))
                val portfolioTitle = Strings.tr("Portfolio")
                val emptyText = Strings.tr("No portfolio allocation yet.")
                Cards.PortfolioAllocation(allocations, total, title, isActive, portfolioTitle, emptyText, null, composerImpl, 0)
            } else {
                composerImpl.W()
            }
            eb.a0_2.a
        } else {
            val shouldRun = (hash and 0x11) != 16
            val composerImpl = composer as c1.l0_2
            if (composerImpl.T(hash and 1, shouldRun)) {
                // The nested instance copies every field but sets kind to 1. On its own invoke it
                // therefore takes the body branch instead of wrapping itself again.
                Cards.CleanCard(null, 0L, 0L, 16, null, m1.l_2.d(-99675353, SectionCardContent(allocations, total, title, isActive, count, 1), composerImpl), composerImpl, 199680, 23)
            } else {
                composerImpl.W()
            }
            eb.a0_2.a
        }
    }
}
