/*
 * Draws one shopping list card from values captured at construction, each time it is called with a
 * composer in p2 and change bits in p3. A full-width outer row holds two parts. The left row has
 * the category icon and a column with the list name, an optional "Logged" badge and a subtitle.
 * The end row has the amount and done count in a column, followed by a menu button. A progress bar
 * follows the outer row only when the list has items. Every block opens with the same e0, S check,
 * l or o0 and s_2.D sequence, and the q calls after it come in reverse order of that nesting.
 */
package app.ledger.ui

import c1.generic.c1
import c1.*
import sb.generic.sb
import components.Widgets
import data.ListProgress
import data.Plurals
import entities.ListCategory
import entities.ShoppingList
import locale.Localizer
import app.theme.AppTheme
import app.layout.function.l8_2

/**
 * The card shows only these constructor values, so different data needs a new instance.
 * progressFraction reaches the bar as given and is not worked out from progress here.
 */
class CleanItemCardLambda(
    val progress: ListProgress,
    val progressFraction: Float,
    val category: ListCategory?,
    val subtitle: String,
    val shoppingList: ShoppingList,
    val amountText: String,
    val menuState: c1.g1_2<*>
) : sb.g_2<Any?, Any?, Any?, Any?> {

    /**
     * p1 is never read. p2 must be both a c1.m_2 and a c1.l0_2, and p3 can be any Number whose Int
     * value gives the change bits. Every path returns eb.a0_2.a, and when T's check fails the else
     * branch calls only W.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as c1.m_2
        val changed = (p3 as Number).toInt()
        val progress = this.progress
        val total = progress.total
        val composerImpl = composer as c1.l0_2
        // For the second argument, changed = 16 gives 16 and 0x11 = 16, so it is false. changed =
        // 17 gives 17, so it is true. Only bit 0 goes in as the first argument.
        if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
            val modifierBase = s1.n_2.a
            val outerRowModifier = c0.f2_2.d(modifierBase, 1.0f)
            val centerVertically = s1.b_2.z
            // The measure, locals, key and modifier values built for each block go to s_2.D with
            // the matching s2.g_2 updater. The same four updaters are reused for every nested
            // block below.
            val outerRowMeasure = c0.z1_2.a(c0.h_2.f, centerVertically, composer, 54)
            val outerKey = composerImpl.T.hashCode()
            val outerLocals = composerImpl.m()
            val outerModifier = s1.a_2.c(composer, outerRowModifier)
            val nodeFactory = s2.g_2.b
            // Each nested block repeats this e0, branch and updater order exactly, so a copied
            // block must keep that order.
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            val measureUpdater = s2.g_2.f_2
            c1.s_2.D(composer, outerRowMeasure, measureUpdater)
            val localsUpdater = s2.g_2.e_2
            c1.s_2.D(composer, outerLocals, localsUpdater)
            val keyUpdater = s2.g_2.g
            c1.s_2.D(composer, outerKey, keyUpdater)
            val reuseUpdater = s2.g_2.h
            c1.s_2.z(composer, reuseUpdater)
            val modifierUpdater = s2.g_2.d
            c1.s_2.D(composer, outerModifier, modifierUpdater)
            // The 10f in rowSpacing spaces the left row's children. It is also passed for the
            // element placed just above the progress bar, so changing it moves both.
            val rowSpacing = 10f
            val spacedArrangement = c0.h_2.h(rowSpacing)
            val leftRowModifier = c0.c2_2.a(1.0f)
            val leftRowMeasure = c0.z1_2.a(spacedArrangement, centerVertically, composer, 54)
            val leftKey = composerImpl.T.hashCode()
            val leftLocals = composerImpl.m()
            val leftModifier = s1.a_2.c(composer, leftRowModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, leftRowMeasure, measureUpdater)
            c1.s_2.D(composer, leftLocals, localsUpdater)
            t.s0_2.r(leftKey, composer, keyUpdater, composer, reuseUpdater)
            c1.s_2.D(composer, leftModifier, modifierUpdater)
            val category = this.category
            // A null category, or a null icon or color from it, falls back to "checklist" and
            // "#059669". The icon is drawn at 38.
            val iconName = category?.icon ?: "checklist"
            val colorHex = category?.color ?: "#059669"
            Widgets.CategoryIcon(iconName, colorHex, 38, composer, 384)
            val textColumnModifier = c0.c2_2.a(1.0f)
            val topArrangement = c0.h_2.c
            val textColumnMeasure = c0.w_2.a(topArrangement, s1.b_2.B, composer, 0)
            val textColumnKey = composerImpl.T.hashCode()
            val textColumnLocals = composerImpl.m()
            val textColumnNodeModifier = s1.a_2.c(composer, textColumnModifier)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, textColumnMeasure, measureUpdater)
            c1.s_2.D(composer, textColumnLocals, localsUpdater)
            t.s0_2.r(textColumnKey, composer, keyUpdater, composer, reuseUpdater)
            c1.s_2.D(composer, textColumnNodeModifier, modifierUpdater)
            // The 6f in titleSpacing is the gap between the name and the badge. It is passed again
            // when the progress bar modifier is built, so the two stay tied.
            val titleSpacing = 6f
            val titleRowMeasure = c0.z1_2.a(c0.h_2.h(titleSpacing), centerVertically, composer, 54)
            val titleRowKey = composerImpl.T.hashCode()
            val titleRowLocals = composerImpl.m()
            val titleRowModifier = s1.a_2.c(composer, modifierBase)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, titleRowMeasure, measureUpdater)
            c1.s_2.D(composer, titleRowLocals, localsUpdater)
            t.s0_2.r(titleRowKey, composer, keyUpdater, composer, reuseUpdater)
            c1.s_2.D(composer, titleRowModifier, modifierUpdater)
            val shoppingList = this.shoppingList
            val listName = shoppingList.name
            val titleSize = cd.l_2.z(15)
            val titleWeight = h3.k_2.u
            val titleColor = AppTheme.primaryText(composer)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // The conditional inside c0.j1_2 always yields 1.0f, because 1.0f is never greater
            // than Float.MAX_VALUE.
            l8_2.b(
                listName, c0.j1_2(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, false), titleColor,
                titleSize, titleWeight, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                1597440, 24960, 241576
            )
            val loggedReference = shoppingList.loggedReference
            // The badge appears only when loggedReference is non-null and t0 returns false for it.
            // Each branch gives b0 its own key, and the single q(false) after the if follows
            // whichever branch ran, so any added branch needs its own b0 call.
            if (loggedReference != null && !ac.p_2.t0(loggedReference)) {
                composerImpl.b0(-1071276698)
                Widgets.Badge(
                    Localizer.localize("Logged"), AppTheme.cardBackground(composer), AppTheme.badgeText(composer),
                    null, null, composer, 0, 24
                )
            } else {
                composerImpl.b0(-1084676944)
            }
            composerImpl.q(false)
            // This call and the two q(true) calls after the subtitle follow the title row, text
            // column and left row in reverse order. That keeps the end row beside the left row
            // inside the outer row.
            composerImpl.q(true)
            var subtitleText = subtitle
            // When t0 returns true for the captured subtitle, Plurals.countOf(total, "item") is
            // shown in its place.
            if (ac.p_2.t0(subtitleText)) {
                subtitleText = Plurals.countOf(total, "item")
            }
            val subtitleSize = cd.l_2.z(11)
            l8_2.b(
                subtitleText, null, AppTheme.secondaryText(composer), subtitleSize, null, 0L, null, null, 0L, 2,
                false, 1, 0, null, null, composer, 24576, 24960, 241642
            )
            composerImpl.q(true)
            composerImpl.q(true)
            val endRowMeasure = c0.z1_2.a(c0.h_2.a, centerVertically, composer, 48)
            val endRowKey = composerImpl.T.hashCode()
            val endRowLocals = composerImpl.m()
            val endRowModifier = s1.a_2.c(composer, modifierBase)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, endRowMeasure, measureUpdater)
            c1.s_2.D(composer, endRowLocals, localsUpdater)
            t.s0_2.r(endRowKey, composer, keyUpdater, composer, reuseUpdater)
            c1.s_2.D(composer, endRowModifier, modifierUpdater)
            val endColumnMeasure = c0.w_2.a(topArrangement, s1.b_2.D, composer, 48)
            val endColumnKey = composerImpl.T.hashCode()
            val endColumnLocals = composerImpl.m()
            val endColumnModifier = s1.a_2.c(composer, modifierBase)
            composerImpl.e0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.o0()
            }
            c1.s_2.D(composer, endColumnMeasure, measureUpdater)
            c1.s_2.D(composer, endColumnLocals, localsUpdater)
            t.s0_2.r(endColumnKey, composer, keyUpdater, composer, reuseUpdater)
            c1.s_2.D(composer, endColumnModifier, modifierUpdater)
            val numberStyle = AppTheme.numberStyle
            val amountSize = cd.l_2.z(14)
            val amountColor = AppTheme.primaryText(composer)
            l8_2.b(
                amountText, null, amountColor, amountSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                numberStyle, composer, 1597440, 12582912, 130986
            )
            // progress.checked fills the first placeholder and total the second, so 3 of 5 checked
            // passes 3 then 5. It uses the same numberStyle as the amount.
            val doneText = Localizer.localize("%s/%s done", progress.checked, total)
            val doneSize = cd.l_2.z(11)
            l8_2.b(
                doneText, null, AppTheme.accent(composer), doneSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0,
                null, numberStyle, composer, 1597440, 12582912, 130986
            )
            composerImpl.q(true)
            // A new ItemActionLambda is built, and passed to l0, only when g(shoppingList) returns
            // true or Q() returns c1.l_2.a. Otherwise the stored object is reused, so a change to
            // menuState alone builds nothing new.
            val listChanged = composerImpl.g(shoppingList)
            var onMenuClick = composerImpl.Q()
            val empty = c1.l_2.a
            if (listChanged || onMenuClick === empty) {
                onMenuClick = ItemActionLambda(shoppingList, menuState, 1)
                composerImpl.l0(onMenuClick)
            }
            z0.p6_2.e(
                onMenuClick as sb.a_2<eb.a0_2>, c0.f2_2.m(z0.h4_2.a, 34f), false, null, null,
                ComposableLambdas.iconButtonContent, composer, 1572912, 60
            )
            // These follow the end column's two blocks, the end row and then the outer row, so the
            // progress bar below sits under the row rather than in it.
            composerImpl.q(true)
            composerImpl.q(true)
            // A total of 0 skips the bar and only calls b0 with the other key. Both branches end
            // at the shared q(false).
            if (total > 0) {
                composerImpl.b0(-1090120982)
                c0.b_2.g(composer, c0.f2_2.f(modifierBase, rowSpacing))
                val fraction = progressFraction
                // FloatValueLambda(2, fraction) is rebuilt only when d(fraction) returns true or
                // Q() returns c1.l_2.a.
                val fractionChanged = composerImpl.d(fraction)
                var progressValue = composerImpl.Q()
                if (fractionChanged || progressValue === empty) {
                    progressValue = FloatValueLambda(2, fraction)
                    composerImpl.l0(progressValue)
                }
                // The bar is full width, with titleSpacing's 6f as the f2_2.f argument and
                // j0.e.a(999f) passed through w1.g_2.a. It is drawn in accent over an inactive
                // track.
                val barModifier = w1.g_2.a(
                    c0.f2_2.f(c0.f2_2.d(modifierBase, 1.0f), titleSpacing), j0.e.a(999f)
                )
                val barColor = AppTheme.accent(composer)
                val trackColor = AppTheme.inactive(composer)
                // indicatorCallback depends on no input, so it is stored once, the first time Q()
                // returns c1.l_2.a, and reused after that.
                var indicatorCallback = composerImpl.Q()
                if (indicatorCallback === empty) {
                    indicatorCallback = SharedLambdas.indicatorCallback
                    composerImpl.l0(indicatorCallback)
                }
                z0.l6_2.b(
                    progressValue as sb.a_2<Float>, barModifier, barColor, trackColor, 0, 0.0f,
                    indicatorCallback as sb.d_2<Any?, eb.a0_2>, composer, 1572864
                )
            } else {
                composerImpl.b0(-1106028942)
            }
            composerImpl.q(false)
        } else {
            composerImpl.W()
        }
        return eb.a0_2.a
    }
}
