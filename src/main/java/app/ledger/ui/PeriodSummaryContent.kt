/*
 * Adds one lazy-list item with the current month's money summary, with every figure read from
 * DashboardMetrics. A row of three equal-width stats shows spent, income and saved. A four-group
 * weekly bar chart appears below only when there was any income or spending. Every amount goes
 * through CurrencyFormatter with the same currency code and privacy mode.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.CurrencyFormatter
import app.finance.format
import app.finance.DashboardMetrics
import app.language.Strings
import app.category.BarGroup
import app.ui.components.SectionCard
import app.ui.components.WeeklyBarChart
import app.theme.AppTheme
import java.util.Calendar

/**
 * Declared on LazyListScope so it is called from a lazy list builder, and it contributes exactly
 * one item.
 */
internal fun LazyListScope.PeriodSummarySection(
    summary: DashboardMetrics,
    currencyCode: String,
    privacyMode: Boolean
) {
    item {
        SectionCard(Strings.localize("This month")) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each of the three stats takes weight(1f), so the row splits into equal thirds.
                SummaryStat(
                    Strings.localize("Spent"),
                    CurrencyFormatter.format(summary.spent, currencyCode, privacyMode = privacyMode),
                    AppTheme.textPrimary,
                    Modifier.weight(1f)
                )
                SummaryStat(
                    Strings.localize("Income"),
                    CurrencyFormatter.format(summary.income, currencyCode, privacyMode = privacyMode),
                    AppTheme.textPrimary,
                    Modifier.weight(1f)
                )
                // The saving rate is only meaningful when there was income
                SummaryStat(
                    if (summary.income > 0L) Strings.localize("Saved %s%%", summary.savedPercent) else Strings.localize("Saved"),
                    if (summary.income > 0L) CurrencyFormatter.format(summary.saved, currencyCode, privacyMode = privacyMode) else "\u2014",
                    if (summary.saved < 0L) AppTheme.negative else AppTheme.positive,
                    Modifier.weight(1f)
                )
            }
            // When both income and spending are zero the card shows only the stat row, with no
            // spacer and no chart.
            if (summary.income > 0L || summary.spent > 0L) {
                Spacer(Modifier.height(16.dp))
                // One bar group per week of the month; the last week runs to the month's final day
                val weeks = listOf(
                    "1\u20137",
                    "8\u201314",
                    "15\u201321",
                    "22\u2013" + Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
                ).mapIndexed { index, label ->
                    BarGroup(
                        summary.weeklyIncome.getOrElse(index) { 0L },
                        summary.weeklySpent.getOrElse(index) { 0L },
                        label
                    )
                }
                // There are always four groups. Missing weeklyIncome or weeklySpent entries count
                // as 0, and entries past index 3 are not drawn. The last label takes its end day
                // from the current Calendar month, so it reads "22–30" in a 30-day month. remember
                // keeps the same formatter lambda across recompositions until the currency or
                // privacy mode changes.
                WeeklyBarChart(
                    weeks,
                    Strings.localize("In"),
                    Strings.localize("Out"),
                    remember(currencyCode, privacyMode) {
                        { amount: Long -> CurrencyFormatter.format(amount, currencyCode, privacyMode = privacyMode) }
                    },
                    height = 96
                )
            }
        }
    }
}
