/*
 * Draws one item card row: a checkbox, a weighted text column holding the item title and an
 * optional row of badges, then two icon buttons. The item's checked flag drives most choices,
 * including title colour and style, badge text colours and badge backgrounds. label, showMasked
 * and hideAmount decide which badges appear and whether the amount is shown or replaced by
 * bullets. The checkbox handler is the only value guarded by the rebuild check; the other
 * callbacks go straight to their buttons.
 */
package app.ledger.ui

import c1.*
import app.finance.CurrencyFormatter
import app.ledger.components.Badges
import app.ledger.model.ItemEntity
import app.theme.AppTheme
import app.ui.colors.ColorGroups
import app.layout.function.l8_2

/**
 * From account only checked, title and amount are read, and currency is used only to format that
 * amount.
 */
class CleanCardContent(
    val account: ItemEntity,
    val onEditClick: () -> Unit,
    val onRowClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val label: String,
    val showMasked: Boolean,
    val hideAmount: Boolean,
    val currency: String,
) : (c0.z_2, c1.m_2, Int) -> Unit {

    /**
     * The body runs only when T returns true. Its second argument is false just when minutes and
     * 0x11 equals 16: minutes = 16 or 48 gives false, while 1 gives true. When T returns false,
     * W() is the only call made.
     */
    override fun invoke(columnScope: c0.z_2, considerRemainingVisibleFrames: c1.m_2, minutes: Int) {
        val considerRemainingVisibleFrames2 = considerRemainingVisibleFrames as c1.l0_2
        if (considerRemainingVisibleFrames2.T(minutes and 1, (minutes and 0x11) != 16)) {
            val modifier = s1.n_2.a
            val rowModifier = c0.f2_2.d(modifier, 1.0f)
            val verticalAlignment = s1.b_2.z
            // verticalAlignment and the 54 flag are used again for the tags row, so the two rows
            // align their children the same way.
            val rowPolicy = c0.z1_2.a(c0.h_2.h(8f), verticalAlignment, considerRemainingVisibleFrames, 54)
            val rowKeyHash = considerRemainingVisibleFrames2.T.hashCode()
            val rowLocals = considerRemainingVisibleFrames2.m()
            val rowMaterialized = s1.a_2.c(considerRemainingVisibleFrames, rowModifier)
            // The node setup that follows (e0, then l or o0 depending on S, then the five c1.s_2
            // calls) is repeated for the column and the tags row, and must keep this order.
            val constructor = s2.g_2.b
            considerRemainingVisibleFrames2.e0()
            if (considerRemainingVisibleFrames2.S) {
                considerRemainingVisibleFrames2.l(constructor)
            } else {
                considerRemainingVisibleFrames2.o0()
            }
            val setMeasurePolicy = s2.g_2.f_2
            c1.s_2.D(considerRemainingVisibleFrames, rowPolicy, setMeasurePolicy)
            val setLocals = s2.g_2.e_2
            c1.s_2.D(considerRemainingVisibleFrames, rowLocals, setLocals)
            val setKeyHash = s2.g_2.g
            c1.s_2.D(considerRemainingVisibleFrames, rowKeyHash, setKeyHash)
            val updateKeyHash = s2.g_2.h
            c1.s_2.z(considerRemainingVisibleFrames, updateKeyHash)
            val setModifier = s2.g_2.d
            c1.s_2.D(considerRemainingVisibleFrames, rowMaterialized, setModifier)

            val account = this.account
            // checked is read once and used by every branch below, so title, badges and colours
            // within one pass always agree.
            val checked = account.checked
            val checkboxColors = z0.d0_2.a(AppTheme.accent(considerRemainingVisibleFrames), AppTheme.textSecondary(considerRemainingVisibleFrames), 0L, considerRemainingVisibleFrames, 60)
            val iconBase = z0.h4_2.a
            // iconBase feeds the checkbox, sized with 26f, and both icon buttons, sized with 30f.
            val checkboxModifier = c0.f2_2.m(iconBase, 26f)
            val onEditClick = this.onEditClick
            // The checkbox handler is built from onEditClick, not from account. Toggling it calls
            // CheckedChangeAction with onEditClick, and nothing here writes account.checked.
            val editChanged = considerRemainingVisibleFrames2.g(onEditClick)
            var onCheckedChange = considerRemainingVisibleFrames2.Q()
            if (editChanged || onCheckedChange === c1.l_2.a) {
                onCheckedChange = CheckedChangeAction(0, onEditClick)
                considerRemainingVisibleFrames2.l0(onCheckedChange)
            }
            z0.g0_2.a(checked, onCheckedChange as (Boolean) -> Unit, checkboxModifier, false, checkboxColors, considerRemainingVisibleFrames, 384, 40)

            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = c0.j1_2(1.0f, true)
            val columnPolicy = c0.w_2.a(c0.h_2.c, s1.b_2.B, considerRemainingVisibleFrames, 0)
            val columnKeyHash = considerRemainingVisibleFrames2.T.hashCode()
            val columnLocals = considerRemainingVisibleFrames2.m()
            val columnMaterialized = s1.a_2.c(considerRemainingVisibleFrames, weightModifier)
            considerRemainingVisibleFrames2.e0()
            if (considerRemainingVisibleFrames2.S) {
                considerRemainingVisibleFrames2.l(constructor)
            } else {
                considerRemainingVisibleFrames2.o0()
            }
            c1.s_2.D(considerRemainingVisibleFrames, columnPolicy, setMeasurePolicy)
            c1.s_2.D(considerRemainingVisibleFrames, columnLocals, setLocals)
            c1.s_2.D(considerRemainingVisibleFrames, columnKeyHash, setKeyHash)
            c1.s_2.z(considerRemainingVisibleFrames, updateKeyHash)
            c1.s_2.D(considerRemainingVisibleFrames, columnMaterialized, setModifier)

            // checked items are struck through
            l8_2.b(account.title, null,
                    if (checked) ColorGroups.checkedColor(considerRemainingVisibleFrames2, -1982443772, considerRemainingVisibleFrames, false) else ColorGroups.uncheckedColor(considerRemainingVisibleFrames2, -1982443262, considerRemainingVisibleFrames, false),
                    cd.l_2.z(14), if (checked) h3.k_2.r else h3.k_2.t,
                    0L, if (checked) o3.l_2.d else o3.l_2.b, null, 0L, 2, false, 2, 0, null, null, considerRemainingVisibleFrames, 24576, 24960, 241066)

            val label = this.label
            val showMasked = this.showMasked
            // The tags row and its 4f spacer appear only when there is something to put in it. For
            // example, label "" with showMasked false adds neither, while label "Food" with
            // showMasked false adds the row with a single badge.
            if (label.length > 0 || showMasked) {
                considerRemainingVisibleFrames2.b0(-1325886496)
                c0.b_2.g(considerRemainingVisibleFrames, c0.f2_2.f(modifier, 4f))
                val tagsPolicy = c0.z1_2.a(c0.h_2.h(6f), verticalAlignment, considerRemainingVisibleFrames, 54)
                val tagsKeyHash = considerRemainingVisibleFrames2.T.hashCode()
                val tagsLocals = considerRemainingVisibleFrames2.m()
                val tagsMaterialized = s1.a_2.c(considerRemainingVisibleFrames, modifier)
                considerRemainingVisibleFrames2.e0()
                if (considerRemainingVisibleFrames2.S) {
                    considerRemainingVisibleFrames2.l(constructor)
                } else {
                    considerRemainingVisibleFrames2.o0()
                }
                c1.s_2.D(considerRemainingVisibleFrames, tagsPolicy, setMeasurePolicy)
                c1.s_2.D(considerRemainingVisibleFrames, tagsLocals, setLocals)
                c1.s_2.D(considerRemainingVisibleFrames, tagsKeyHash, setKeyHash)
                c1.s_2.z(considerRemainingVisibleFrames, updateKeyHash)
                c1.s_2.D(considerRemainingVisibleFrames, tagsMaterialized, setModifier)
                if (label.length > 0) {
                    considerRemainingVisibleFrames2.b0(-314378594)
                    val labelColor: Long
                    // Each colour branch calls b0 with its own number, and the q(false) after the
                    // if/else follows either one.
                    if (checked) {
                        considerRemainingVisibleFrames2.b0(1098242116)
                        labelColor = AppTheme.textMuted(considerRemainingVisibleFrames)
                    } else {
                        considerRemainingVisibleFrames2.b0(1098242658)
                        labelColor = AppTheme.labelColor(considerRemainingVisibleFrames)
                    }
                    considerRemainingVisibleFrames2.q(false)
                    // Checked items use textMuted and the checked background; unchecked ones use
                    // labelColor with the unchecked background.
                    Badges.Badge(label, labelColor,
                            if (checked) ColorGroups.checkedColor(considerRemainingVisibleFrames2, 1098245091, considerRemainingVisibleFrames, false) else ColorGroups.uncheckedColor(considerRemainingVisibleFrames2, 1098245601, considerRemainingVisibleFrames, false),
                            null, null, considerRemainingVisibleFrames, 0, 24)
                } else {
                    considerRemainingVisibleFrames2.b0(-356101463)
                }
                considerRemainingVisibleFrames2.q(false)
                if (showMasked) {
                    considerRemainingVisibleFrames2.b0(-314006842)
                    // hideAmount matters only inside this showMasked branch. When true, the badge
                    // shows four bullet characters whatever the amount is; otherwise the amount is
                    // formatted with currency.
                    val amountText = if (hideAmount) {
                        "\u2022\u2022\u2022\u2022"
                    } else {
                        CurrencyFormatter.format(account.amount, currency)
                    }
                    val amountColor: Long
                    if (checked) {
                        considerRemainingVisibleFrames2.b0(1098258660)
                        amountColor = AppTheme.textMuted(considerRemainingVisibleFrames)
                    } else {
                        considerRemainingVisibleFrames2.b0(1098259204)
                        amountColor = AppTheme.amountColor(considerRemainingVisibleFrames)
                    }
                    considerRemainingVisibleFrames2.q(false)
                    // The unchecked amount badge uses uncheckedAmountColor, while the label badge
                    // uses uncheckedColor, so the two badges differ only when the item is
                    // unchecked.
                    Badges.Badge(amountText, amountColor,
                            if (checked) ColorGroups.checkedColor(considerRemainingVisibleFrames2, 1098261699, considerRemainingVisibleFrames, false) else ColorGroups.uncheckedAmountColor(considerRemainingVisibleFrames2, 1098262212, considerRemainingVisibleFrames, false),
                            null, null, considerRemainingVisibleFrames, 0, 24)
                } else {
                    considerRemainingVisibleFrames2.b0(-356101463)
                }
                // This q(false) follows the showMasked branch, and the q(true) after it ends the
                // tags row.
                considerRemainingVisibleFrames2.q(false)
                considerRemainingVisibleFrames2.q(true)
            } else {
                considerRemainingVisibleFrames2.b0(-1367339448)
            }
            considerRemainingVisibleFrames2.q(false)
            // This ends the title column; the two icon buttons then sit to its right inside the
            // outer row.
            considerRemainingVisibleFrames2.q(true)

            val iconSize = 30f
            // The two buttons differ only in their callback, their number for m1.l_2.d and the
            // second argument of ItemActionIcon (0 or 1).
            z0.p6_2.e(onRowClick, c0.f2_2.m(iconBase, iconSize), false, null, null,
                    m1.l_2.d(-1135240190, ItemActionIcon(account, 0), considerRemainingVisibleFrames), considerRemainingVisibleFrames, 1572912, 60)
            z0.p6_2.e(onRemoveClick, c0.f2_2.m(iconBase, iconSize), false, null, null,
                    m1.l_2.d(-275701895, ItemActionIcon(account, 1), considerRemainingVisibleFrames), considerRemainingVisibleFrames, 1572912, 60)
            considerRemainingVisibleFrames2.q(true)
        } else {
            considerRemainingVisibleFrames2.W()
        }
    }
}
