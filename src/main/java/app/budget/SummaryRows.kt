/*
 * Draws one row of a summary list through SummaryWidgets.showProgressRow. The kind decides how p1
 * is read: as an account balance, a category net balance, a period mover, or a breakdown item.
 * Each branch casts p1 to its row type, p2 to the composer and p3 to the changed flags, folds in
 * bits for the row when none are set, and then either draws the row or calls W. The bar value is
 * the row's amount divided by total, so total must be on the same minor-unit scale as the rows.
 */
package app.budget

import c1.*
import app.colors.ThemeColors
import app.finance.AccountBalanceRow
import app.finance.AccountTypes
import app.finance.BreakdownItem
import app.finance.CategoryNetBalanceRow
import app.finance.FinanceUtils
import app.finance.PeriodMoverRow
import app.language.Strings
import app.theme.AppTheme
import kotlin.math.abs

// One progress row of a summary list; `kind` selects the row type, `total` scales the bar.
class SummaryRows(
    val formatter: CurrencyFormatter,
    val total: Long,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val row = p1 as AccountBalanceRow
                val composer = p2 as c1.m_2
                var changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                val typeLabel = row.typeLabel
                val currency = row.currency
                val balanceMinor = row.baseBalanceMinor
                // The row's own bits are folded in only when bits 1 and 2 of changed are both
                // clear: 4 if g(row) is true, otherwise 2. Example: changed 0 becomes 2 or 4,
                // while 18 already has bit 1 set and is kept as it is.
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composerImpl.g(row)) 0b100 else 0b10
                }
                // Unlike SummaryItems, bit 1 is part of the mask here. A value of 18 gives false
                // and goes to W, while 2, 4 or 19 give true.
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // Whether the account is overdrawn is decided by AccountTypes from the balance
                    // and account type, and it changes only the trailing text. The bar color and
                    // subtitle color follow the plain sign of the balance.
                    val overdrawn = AccountTypes.isOverdrawn(balanceMinor, row.accountType)
                    val accountName = row.accountName
                    // An overdrawn balance of -12000 is shown in the Owed label with 12000
                    // formatted. Any other balance is formatted as it is, sign included.
                    val trailing = if (overdrawn) Strings.label("Owed %s", formatter.of(abs(balanceMinor))) else formatter.of(balanceMinor)
                    // The bar uses the absolute balance, so -2500 against a total of 10000 gives
                    // 0.25, the same as +2500.
                    val progress = abs(balanceMinor).toFloat() / total
                    val progressColor: Long
                    // Only the non-negative case wraps its palette lookup in b0 and q(false). A
                    // negative balance takes its bar color from ThemeColors.negativeColor instead.
                    if (balanceMinor < 0L) {
                        progressColor = ThemeColors.negativeColor(composerImpl, -461186412, composer, false)
                    } else {
                        composerImpl.b0(-461185847)
                        progressColor = AppTheme.colors(composer).palette[0].a
                        composerImpl.q(false)
                    }
                    // The subtitle adds the account currency after a bullet only when it differs
                    // from the formatter's currency. For example, a USD account under a EUR
                    // formatter reads "Savings • USD".
                    SummaryWidgets.showProgressRow(
                        accountName,
                        trailing,
                        progress,
                        progressColor,
                        if (currency != formatter.currency) "$typeLabel \u2022 $currency" else typeLabel,
                        if (balanceMinor < 0L) ThemeColors.negativeColor(composerImpl, -461178572, composer, false)
                        else ThemeColors.positiveColor(composerImpl, -461178031, composer, false),
                        composer, 0, 0,
                    )
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                val row = p1 as CategoryNetBalanceRow
                val composer = p2 as c1.m_2
                var changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                val net = row.netMinor
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composerImpl.g(row)) 0b100 else 0b10
                }
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    val name = row.name
                    val value = formatter.formatSignedAmount(net)
                    // The bar uses the absolute net, so -300 and 300 against a total of 1200 both
                    // give 0.25.
                    val progress = abs(net).toFloat() / total
                    // Non-negative nets use palette index 0 and negative nets use index 1. Both
                    // branches call b0 with their own key, and the single q(false) after the if
                    // follows whichever one ran.
                    val paletteColor = if (net >= 0L) {
                        composerImpl.b0(1954736154)
                        AppTheme.colors(composer).palette[0]
                    } else {
                        composerImpl.b0(1954737370)
                        AppTheme.colors(composer).palette[1]
                    }
                    val progressColor = paletteColor.a
                    composerImpl.q(false)
                    SummaryWidgets.showProgressRow(
                        name, value, progress, progressColor,
                        FinanceUtils.pluralize(row.txCount, "record"),
                        0L, composer, 0, 32,
                    )
                } else {
                    composerImpl.W()
                }
            }
            2 -> {
                val row = p1 as PeriodMoverRow
                val composer = p2 as c1.m_2
                var changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                val deltaMinor = row.deltaMinor
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composerImpl.g(row)) 0b100 else 0b10
                }
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // A delta of exactly zero counts as not up, so it takes palette index 0 and
                    // the Spent less label.
                    val up = deltaMinor > 0L
                    val name = row.name
                    val value = formatter.formatSignedAmount(deltaMinor)
                    val progress = abs(deltaMinor).toFloat() / total
                    // The colors are the reverse of kind 1: a rise takes palette index 1, which
                    // kind 1 uses for a negative net.
                    val paletteColor = if (up) {
                        composerImpl.b0(-385154708)
                        AppTheme.colors(composer).palette[1]
                    } else {
                        composerImpl.b0(-385153492)
                        AppTheme.colors(composer).palette[0]
                    }
                    val progressColor = paletteColor.a
                    composerImpl.q(false)
                    SummaryWidgets.showProgressRow(
                        name, value, progress, progressColor,
                        if (up) Strings.label("Spent more") else Strings.label("Spent less"),
                        0L, composer, 0, 32,
                    )
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                val item = p1 as BreakdownItem
                val composer = p2 as c1.m_2
                var changed = p3 as Int
                val composerImpl = composer as c1.l0_2
                val amountMinor = item.amountMinor
                if ((changed and 0b110) == 0) {
                    changed = changed or if (composerImpl.g(item)) 0b100 else 0b10
                }
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // Unlike the other kinds, the amount is used without abs, and the color is
                    // always palette index 1. For example, 750 over a total of 1000 gives 0.75.
                    SummaryWidgets.showProgressRow(
                        item.name,
                        formatter.of(amountMinor),
                        amountMinor.toFloat() / total,
                        AppTheme.colors(composer).palette[1].a,
                        FinanceUtils.pluralize(item.txCount, "payment"),
                        0L, composer, 0, 32,
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
