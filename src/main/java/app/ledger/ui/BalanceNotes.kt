/*
 * Shows a summary card for an imported statement. It has a headline about whether the running
 * balances add up, colored by the result, and then up to two warnings: one for dated lines that
 * could not be read and one for entries marked for checking. Item wraps Notes in a CleanCard so it
 * can sit in a lazy list. Notes reads only the two constructor values, so the card shows the
 * summary and count it was built with.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.finance.ParsedStatement
import app.language.Strings
import app.ledger.ui.components.CleanCard
import app.theme.AppTheme

/**
 * summary supplies the balance and unreadable-line counts, while checkCount comes separately from
 * the caller.
 */
class BalanceNotes(private val summary: ParsedStatement, private val checkCount: Int) {
    @Composable
    fun LazyItemScope.Item() {
        CleanCard {
            Notes()
        }
    }

    @Composable
    fun ColumnScope.Notes() {
        val mismatches = summary.balanceMismatches
        val unreadable = summary.unreadableLines
        // A null count means no running balance was found to test, and zero means every balance
        // matched. Any other value is passed to the danger-colored message, so 3 mismatches gives
        // that text with 3 as its count.
        val summary1 = when {
            mismatches == null -> Pair(
                Strings.translate("No running balance was found, so check the entries yourself."),
                AppTheme.warning
            )
            mismatches == 0 -> Pair(
                Strings.translate("Every running balance adds up."),
                AppTheme.accent
            )
            else -> Pair(
                Strings.translate(
                    "%d running balances do not add up. Compare with your statement.", mismatches
                ),
                AppTheme.danger
            )
        }
        Text(
            text = summary1.first,
            color = summary1.second,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        // With no unreadable lines this warning is hidden, and a clean parse shows only the
        // headline.
        if (unreadable > 0) {
            Text(
                text = Strings.translate("%d dated lines could not be read.", unreadable),
                color = AppTheme.warning,
                fontSize = 13.sp
            )
        }
        // Zero or a negative count hides the hint about switching an amount between money in and
        // money out.
        if (checkCount > 0) {
            Text(
                text = Strings.translate(
                    "%d entries are marked “check”: tap the amount to switch between money in and money out.",
                    checkCount
                ),
                color = AppTheme.warning,
                fontSize = 13.sp
            )
        }
    }
}
