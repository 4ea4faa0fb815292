@file:Suppress("EXPOSED_RECEIVER_TYPE")

package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.AnalyticsBundle
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.theme.AppTheme
import app.theme.localColors

/** One account in the home accounts section: its name and balance (masked when [hidden]); a tap runs [onClick]. */
@Composable
fun accountSummaryRow(account: AccountEntity, hidden: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(account.name, Modifier.weight(1f), color = AppTheme.textPrimary, fontSize = 14.sp)
        val color = if (account.balanceMinor < 0) AppTheme.expense else AppTheme.textPrimary
        Text(CurrencyFormatter.formatMoney(account.balanceMinor, account.currency, masked = hidden), color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A caption over an amount in [color] (SummaryCardContent's income, spending and net). */
@Composable
fun LabeledAmount(label: String, amount: String, color: Color) {
    Column {
        Text(label, color = AppTheme.textMuted, fontSize = 12.sp)
        Text(amount, color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The summary card's role colours: income in the primary colour, spending muted, the net in the accent. */
val AppTheme.primary: Color @Composable get() = localColors.current.primary
val AppTheme.muted: Color @Composable get() = localColors.current.inverse
val AppTheme.subtle: Color @Composable get() = localColors.current.subtle

/** The warning text colour as a packed Color (ExcludedAccountsNote), the palette's warning role. */
fun AppTheme.warningColor(composer: Composer): Long = composer.consume(localColors).onSurface.value.toLong()

/** The divider colour under the accounts section's name for it. */
val app.theme.AppColors.Companion.Divider: Color @Composable get() = localColors.current.divider

/** The untranslated name of an analytics range (its preset's label), which the note translates. */
val app.finance.AnalyticsDateRange.labelKey: String get() = preset.label

/** A caption over a figure in [color], sized by [modifier] (the home "This month" stats). */
@Composable
fun SummaryStat(label: String, value: String, color: Color, modifier: Modifier) {
    Column(modifier) {
        Text(label, color = AppTheme.textMuted, fontSize = 12.sp)
        Text(value, color = color, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** This month's figures under the home section's names. */
val app.finance.DashboardMetrics.spent: Long get() = outflowMinor
val app.finance.DashboardMetrics.income: Long get() = inflowMinor
val app.finance.DashboardMetrics.saved: Long get() = netSavingsMinor
val app.finance.DashboardMetrics.savedPercent: Int get() = savingsRatePercent
val app.finance.DashboardMetrics.weeklyIncome: List<Long> get() = weeklyInflow
val app.finance.DashboardMetrics.weeklySpent: List<Long> get() = weeklyOutflow

/** Gains and losses, secondary text, as palette properties (AppTheme.positive(), ... as values). */
val AppTheme.positive: Color @Composable get() = positive()
val AppTheme.negative: Color @Composable get() = negative()
val AppTheme.textSecondary: Color @Composable get() = textSecondary()

/** A holding's label (its exchange), kind (its asset class) and units (its quantity), as the holding card reads them. */
val app.ledger.model.HoldingEntity.label: String get() = exchange
val app.ledger.model.HoldingEntity.kind: String get() = assetClass
val app.ledger.model.HoldingEntity.units: Double get() = quantity

/** The portfolio's gain against its cost (PortfolioValueContent). */
val app.finance.PortfolioSummary.gainMinor: Long get() = gainValueMinor

/** Amounts in tabular figures (the portfolio total). */
val AppTheme.moneyTextStyle: androidx.compose.ui.text.TextStyle get() = androidx.compose.ui.text.TextStyle(fontFeatureSettings = "tnum")

/** The PIN form's title colour (secondary text) and its text button's colour (the green accent), packed (ProfileFormContent). */
fun AppTheme.getLabelColor(composer: Composer): Long = secondaryText(composer)
fun AppTheme.getButtonTextColor(composer: Composer): Long = composer.consume(localColors).subtle.value.toLong()

/** The portfolio card's roles on the shared palette: muted and strong text, the empty-state and gain/loss fills. */
internal val DebtCardPalette.muted: Color get() = textSecondary
internal val DebtCardPalette.strong: Color get() = textPrimary
internal val DebtCardPalette.secondary: Color get() = textSecondary
internal val DebtCardPalette.secondaryContainer: Color get() = surfaceVariant
internal val DebtCardPalette.primaryContainer: Color get() = primary.copy(alpha = 0.12f)
internal val DebtCardPalette.errorContainer: Color get() = error.copy(alpha = 0.12f)

/** An amount with its sign when [showSign], hidden when [masked]: formatMoney under the portfolio card's name. */
fun app.finance.CurrencyFormatter.formatAmount(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean): String =
    formatMoney(minorUnits, currency, showSign = showSign, masked = masked)

/** A due item's table (its ordinal picks the home's due-item action) and its row id there (OptionDispatcher). */
val app.finance.DueItem.type: app.finance.ItemSource get() = source
val app.finance.DueItem.targetId: String get() = sourceId

/** The balance trend card's change figure (the 30 days' delta) and its colours. */
val app.finance.BalanceTrendReport.balance: Long get() = deltaMinor
@Composable fun app.theme.AppColors.Companion.mutedText(): Color = localColors.current.inverse
@Composable fun app.theme.AppColors.Companion.positive(): Color = localColors.current.subtle
@Composable fun app.theme.AppColors.Companion.negative(): Color = localColors.current.container
@Composable fun app.theme.AppColors.Companion.positiveLine(): Color = localColors.current.subtle

/** The net worth card's figures, its amounts' face and text colours (packed), and its formatter call with R8's default mask. */
val app.finance.AccountSummaryMetrics.netWorth: Long get() = netWorthMinor
val app.finance.AccountSummaryMetrics.assets: Long get() = assetsMinor
val app.finance.AccountSummaryMetrics.debt: Long get() = liabilitiesMinor
val AppTheme.numberFont: androidx.compose.ui.text.font.FontFamily? get() = null
fun AppTheme.secondaryText(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()
fun AppTheme.primaryText(composer: Composer): Long = composer.consume(localColors).error.value.toLong()
fun app.finance.CurrencyFormatter.format(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, mask: Int): String =
    formatMoney(minorUnits, currency, if (mask and 4 != 0) false else showSign, if (mask and 8 != 0) false else masked)
