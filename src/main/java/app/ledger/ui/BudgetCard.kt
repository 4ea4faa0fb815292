/*
 * Draws one budget's progress card in three bands. A header row shows the category icon, the
 * budget name and spent-of-limit amounts beside the remaining or overspent amount and a
 * percentage. Below it sit a progress bar, then a footer with a pace pill, the share of the month
 * elapsed and an action button. Every colour and pace label follows the same three-way rule:
 * overBudget is checked first, then snapshot.onTrack, and otherwise the ahead-of-pace case
 * applies. The figures come from the BudgetProgress snapshot plus the separately passed limit,
 * currency and monthFraction, and the button's work goes to BudgetCardAction.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.BudgetProgress
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.components.CategoryIcon
import app.ledger.components.StatusPill
import app.ledger.model.CategoryEntity
import app.theme.AppColors

/**
 * overBudget comes from the caller rather than being derived here. It outranks snapshot.onTrack in
 * every branch below, so a budget that is over and also flagged on track still renders as over.
 */
class BudgetCard(
    val snapshot: BudgetProgress,
    val overBudget: Boolean,
    val style: CategoryEntity?,
    val currency: String,
    val compact: Boolean,
    val limit: Long,
    val monthFraction: Float,
    val viewModel: MainViewModel,
    val items: MutableState<BudgetProgress?>,
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no category, the icon falls back to a fixed name and a green hex colour so
                // it still renders.
                val categoryName = style?.name ?: "category"
                val categoryColor = style?.colorHex ?: "#059669"
                CategoryIcon(categoryName, categoryColor, 38)
                Column {
                    Text(
                        snapshot.budget.name,
                        color = AppColors.TextPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Both amounts use the same currency and compact flag, and the cap is
                    // formatted from the limit argument, not from the snapshot.
                    val spent = CurrencyFormatter.formatMoney(snapshot.spentMinor, currency, compact = compact)
                    val cap = CurrencyFormatter.formatMoney(limit, currency, compact = compact)
                    Text(
                        Strings.format("%s of %s", spent, cap),
                        color = AppColors.TextSecondary,
                        fontSize = 12.sp,
                        style = AppColors.NumberStyle,
                    )
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // The over branch formats the absolute value, so a remainingMinor of -2500 shows
                // as the formatted 2500 followed by 'over' instead of a minus sign.
                val remaining = if (overBudget) {
                    Strings.format(
                        "%s over",
                        CurrencyFormatter.formatMoney(Math.abs(snapshot.remainingMinor), currency, compact = compact),
                    )
                } else {
                    Strings.format(
                        "%s left",
                        CurrencyFormatter.formatMoney(snapshot.remainingMinor, currency, compact = compact),
                    )
                }
                val remainingColor = if (overBudget) {
                    AppColors.Negative
                } else if (snapshot.onTrack) {
                    AppColors.Accent
                } else {
                    AppColors.Positive
                }
                Text(
                    remaining,
                    color = remainingColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = AppColors.NumberStyle,
                )
                // toInt truncates toward zero, so a ratio of 0.876 shows as 87% and 0.999 as 99%.
                // A ratio of 1.2 shows as 120%.
                val ratio = (snapshot.ratio * 100).toInt().toString() + "%"
                Text(
                    ratio,
                    color = AppColors.TextSecondary,
                    fontSize = 11.sp,
                    style = AppColors.NumberStyle,
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // This uses the same rule as the remaining amount's colour, so the text and the bar always
        // agree.
        val barColor = if (overBudget) {
            AppColors.Negative
        } else if (snapshot.onTrack) {
            AppColors.Accent
        } else {
            AppColors.Positive
        }
        // The 999dp corner radius clips the 8dp bar into fully rounded ends. A zero gap and an
        // empty stop indicator switch off Material 3's default gap and end dot, so the bar reads
        // as one track.
        LinearProgressIndicator(
            progress = { snapshot.ratio },
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(999.dp)),
            color = barColor,
            trackColor = AppColors.ProgressTrack,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
        Spacer(Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val pace = if (overBudget) {
                Strings.format("Over budget")
            } else if (snapshot.onTrack) {
                Strings.format("On track")
            } else {
                Strings.format("Ahead of pace")
            }
            // Container shades fill the pill while the matching full colour is used for its text,
            // mirroring the amount and bar colours.
            val pillColor = if (overBudget) {
                AppColors.NegativeContainer
            } else if (snapshot.onTrack) {
                AppColors.AccentContainer
            } else {
                AppColors.PositiveContainer
            }
            val pillContentColor = if (overBudget) {
                AppColors.Negative
            } else if (snapshot.onTrack) {
                AppColors.Accent
            } else {
                AppColors.Positive
            }
            StatusPill(pace, pillColor, pillContentColor)
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // %% emits a literal percent sign, and the fraction is truncated, so 0.428 reads
                // '42% of month gone'.
                Text(
                    Strings.format("%s%% of month gone", (monthFraction * 100).toInt()),
                    color = AppColors.TextSecondary,
                    fontSize = 12.sp,
                )
                // remember, keyed on snapshot and viewModel, rebuilds the click action only when
                // one of them changes. items is not a key, so the captured state holder stays
                // until then.
                TextButton(
                    onClick = remember(snapshot, viewModel) { BudgetCardAction(snapshot, viewModel, items, 3) },
                ) {
                    BudgetCardActionLabel(snapshot)
                }
            }
        }
    }
}
