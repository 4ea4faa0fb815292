/*
 * Draws one list row for either a planned timeline item (kind 0) or a recurring debt (any other
 * kind). It takes the item as p1, the m_2 composer as p2 and an Int change mask as p3, and always
 * returns Unit. Both paths first let a g check on the item decide part of the mask, run the body
 * only when T approves, and otherwise call W. Each builds an outer row whose first child is a
 * weighted column of title and detail texts. The planned path then adds a signed amount, while the
 * debt path adds a second column holding the balance and an optional monthly figure.
 */
package app.budget

import c1.*
import app.category.amountTextStyle
import app.finance.PlannedTimelineItem
import app.finance.RecurringDebtRow
import app.language.Strings
import app.theme.AppTheme
import app.layout.f2_2
import app.layout.j1_2
import app.layout.w_2
import app.layout.z1_2
import app.coroutine.l0_2
import app.coroutine.m_2
import app.coroutine.s_2
import t.s0_2
import app.layout.function.l8_2

/**
 * kind is fixed at construction and selects the branch on every invoke; formatter supplies both
 * the signed and the unsigned amount strings.
 */
class TransactionRowContent(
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
                val item = p1 as PlannedTimelineItem
                val composer = p2 as m_2
                var changed = p3 as Int
                val amount = item.amountBaseMinor
                val overdue = item.isOverdue
                // Only when both bits of mask 6 are clear does g decide them: 4 when g(item)
                // returns true, 2 otherwise; e.g. changed 0 with g true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as l0_2).g(item)) 4 else 2)
                }
                // paramsChanged is false only when the 0x13 bits read exactly 18; changed 4 gives
                // 4 and 0x13 = 0, so true, while changed 18 gives false and skips the g step above
                // because 18 and 6 is non-zero.
                val paramsChanged = (changed and 0x13) != 18
                val composerImpl = composer as l0_2
                // T also receives bit 0 of the mask; when it returns false nothing below is
                // emitted and the else branch calls W instead.
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    // Only the exact string "INCOME" counts as income; any other txType, including
                    // a different letter case, is treated as outgoing.
                    val income = item.txType == "INCOME"
                    // Outer row node
                    val rowModifier = c0.b_2.B(f2_2.d(s1.n_2.a, 1.0f), 0.0f, 10, 1)
                    val rowPolicy = z1_2.a(c0.h_2.h(12), s1.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    // S picks between handing nodeFactory to l and calling o0; the same
                    // nodeFactory is reused for the column below.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // The key hash, locals and materialized modifier are all read before e0, then
                    // applied through s_2.D with the s2.g_2 setters in a fixed order: policy,
                    // locals, key hash followed by s_2.z, then modifier.
                    val setMeasurePolicy = s2.g_2.f_2
                    s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    s_2.D(composer, rowLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    s_2.D(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    s_2.D(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted text column node
                    val weight = j1_2(1.0f, true)
                    val columnPolicy = w_2.a(c0.h_2.c, s1.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = s1.a_2.c(composer, weight)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    s_2.D(composer, columnPolicy, setMeasurePolicy)
                    s_2.D(composer, columnLocals, setLocals)
                    // s0_2.r takes the key hash plus both key-hash setters, covering in one call
                    // what the row did with separate D and z calls.
                    s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    s_2.D(composer, columnMaterialized, setModifier)
                    l8_2.b(
                        item.title, null, AppTheme.getContainerColor(composer), cd.l_2.z(14), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122,
                    )
                    // Overdue takes precedence over auto-pay, so an overdue auto-pay item shows
                    // only the localized "Overdue" word; with neither flag the status is null and
                    // is dropped when the details are joined.
                    val statusWord = if (overdue) {
                        Strings.localize("Overdue")
                    } else if (item.autoPay) {
                        Strings.localize("Auto-pay")
                    } else {
                        null
                    }
                    // listOfNotNull drops missing parts before joining with a bullet; e.g. due
                    // label "Tomorrow", no account and auto-pay give "Tomorrow" and the localized
                    // "Auto-pay" joined by one bullet, and three nulls give an empty string.
                    val details =
                        listOfNotNull(item.dueDateLabel, item.accountName, statusWord).joinToString(" \u2022 ")
                    val detailsSize = cd.l_2.z(11)
                    // Overdue and normal details take their colour from different i3.n_2 helpers,
                    // each called with its own fixed integer key.
                    val detailsColor = if (overdue) {
                        i3.n_2.b(composerImpl, -1086646376, composer, false)
                    } else {
                        i3.n_2.y(composerImpl, -1086645833, composer, false)
                    }
                    l8_2.b(
                        details, null, detailsColor, detailsSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122,
                    )
                    // Balances the column's e0; it has to come before the amount text so the
                    // amount follows the column in the row instead of joining it.
                    composerImpl.q(true)
                    // The stored amount is negated for anything but income, e.g. 2500 for an
                    // expense becomes -2500, while amountColor only receives the sign, 1L or -1L,
                    // never the amount itself.
                    val signed = if (income) amount else -amount
                    val amountText = formatter.formatSignedAmount(signed)
                    val amountStyle = AppTheme.amountTextStyle
                    val amountSize = cd.l_2.z(14)
                    val amountWeight = h3.k_2.t
                    l8_2.b(
                        amountText, null, BudgetUiGlueKt.amountColor(if (income) 1L else -1L, composer), amountSize,
                        amountWeight, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 1597440,
                        12582912, 130986,
                    )
                    // Balances the outer row's e0.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            else -> {
                // Every kind other than 0 lands here, so p1 must be a RecurringDebtRow.
                val row = p1 as RecurringDebtRow
                val composer = p2 as m_2
                var changed = p3 as Int
                val perMonth = row.monthlyEquivalentMinor
                // Same mask handling as the planned path: g decides bits 4 or 2 only when neither
                // is set.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as l0_2).g(row)) 4 else 2)
                }
                val paramsChanged = (changed and 0x13) != 18
                val composerImpl = composer as l0_2
                if (composerImpl.T(changed and 1, paramsChanged)) {
                    val modifier = s1.n_2.a
                    // Outer row node
                    val rowModifier = c0.b_2.B(f2_2.d(modifier, 1.0f), 0.0f, 10, 1)
                    val rowPolicy = z1_2.a(c0.h_2.h(12), s1.b_2.y, composer, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = s1.a_2.c(composer, rowModifier)
                    val nodeFactory = s2.g_2.b
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = s2.g_2.f_2
                    s_2.D(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = s2.g_2.e_2
                    s_2.D(composer, rowLocals, setLocals)
                    val setKeyHash = s2.g_2.g
                    s_2.D(composer, rowKeyHash, setKeyHash)
                    val applyKeyHash = s2.g_2.h
                    s_2.z(composer, applyKeyHash)
                    val setModifier = s2.g_2.d
                    s_2.D(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weighted text column node
                    val weight = j1_2(1.0f, true)
                    // Held in a local because both this column and the amount column use the same
                    // c0.h_2.c arrangement.
                    val topArrangement = c0.h_2.c
                    val columnPolicy = w_2.a(topArrangement, s1.b_2.B, composer, 0)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnMaterialized = s1.a_2.c(composer, weight)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    s_2.D(composer, columnPolicy, setMeasurePolicy)
                    s_2.D(composer, columnLocals, setLocals)
                    s0_2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    s_2.D(composer, columnMaterialized, setModifier)
                    l8_2.b(
                        row.title, null, AppTheme.getContainerColor(composer), cd.l_2.z(14), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122,
                    )
                    l8_2.b(
                        row.subtitle, null, AppTheme.getInverseColor(composer), cd.l_2.z(11), null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122,
                    )
                    composerImpl.q(true)
                    // End-aligned amount column node
                    val amountPolicy = w_2.a(topArrangement, s1.b_2.D, composer, 48)
                    val amountKeyHash = composerImpl.T.hashCode()
                    val amountLocals = composerImpl.m()
                    // The amount column gets the bare s1.n_2.a modifier, without the j1_2 weight
                    // the text column carries.
                    val amountMaterialized = s1.a_2.c(composer, modifier)
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    s_2.D(composer, amountPolicy, setMeasurePolicy)
                    s_2.D(composer, amountLocals, setLocals)
                    s0_2.r(amountKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    s_2.D(composer, amountMaterialized, setModifier)
                    val balance = row.balanceOrAmountMinor
                    // Unlike the planned path, the balance is formatted unsigned with formatAmount
                    // and coloured with the container colour whatever its sign.
                    val amountText = formatter.formatAmount(balance)
                    val amountStyle = AppTheme.amountTextStyle
                    val amountSize = cd.l_2.z(14)
                    val amountWeight = h3.k_2.t
                    l8_2.b(
                        amountText, null, AppTheme.getContainerColor(composer), amountSize, amountWeight, 0L, null,
                        null, 0L, 0, false, 0, 0, null, amountStyle, composer, 1597440, 12582912, 130986,
                    )
                    // The monthly line appears only for a positive monthlyEquivalentMinor; zero or
                    // negative values take the empty branch. E.g. 5000 is formatted once and
                    // placed in the localized "%s a month" template.
                    if (perMonth > 0L) {
                        composerImpl.b0(-1087578675)
                        val perMonthText = Strings.localize("%s a month", formatter.formatAmount(perMonth))
                        l8_2.b(
                            perMonthText, null, AppTheme.getInverseColor(composer), cd.l_2.z(11), null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, amountStyle, composer, 24576, 12582912, 131050,
                        )
                    } else {
                        composerImpl.b0(-1093619335)
                    }
                    // This q(false) closes whichever b0 branch ran; the two q(true) calls after it
                    // then close the amount column and the outer row, in that order.
                    composerImpl.q(false)
                    composerImpl.q(true)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
