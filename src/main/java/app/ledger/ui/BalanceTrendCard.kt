/*
 * Renders the body of a balance card from a trend report: a row with a translated title on the
 * left and the formatted balance on the right, a 10 dp gap, then a chart of the report's points
 * with height 104. The isPositive flag picks the colours of both the amount and the chart line,
 * and the account's currency setting feeds the amount formatter.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.BalanceTrendReport
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.model.AccountEntity
import app.ledger.ui.components.BalanceAmount
import app.ledger.ui.components.TrendChart
import app.theme.AppColors

/** Body of the balance trend card: a title row with the formatted balance, then the trend chart. */
class BalanceTrendCard(
    val summary: BalanceTrendReport,
    val isPositive: Boolean,
    val settings: AccountEntity,
    val useCurrency: Boolean
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val isPositive = isPositive
        val summary = summary
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = Strings.translate("30-Day Balance Trend"),
                color = AppColors.mutedText(),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            // The balance is formatted with the account's currency; useCurrency is passed through
            // to the formatter along with a fixed true flag.
            val amount = CurrencyFormatter.format(summary.balance, settings.currency, true, useCurrency)
            BalanceAmount(
                amount,
                if (isPositive) AppColors.positive() else AppColors.negative(),
                if (isPositive) AppColors.positive() else AppColors.negative()
            )
        }
        Spacer(Modifier.height(10.dp))
        // A positive trend draws the line in the dedicated positive line colour, while a negative
        // one reuses the plain negative colour used for the amount.
        TrendChart(
            summary.points,
            if (isPositive) AppColors.positiveLine() else AppColors.negative(),
            height = 104
        )
    }
}
