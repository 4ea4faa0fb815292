/*
 * Returns the body of an account card as a composable lambda over ColumnScope. The top row shows
 * an icon with the account name, a detail line and an optional chip, and the balance on the right.
 * Below the balance goes either a settled label or the balance converted to originalCurrency. When
 * showCredit is set and the account has a positive credit limit, the lambda adds a text row and a
 * bar for the share of the limit in use. All amounts are minor units formatted through
 * CurrencyFormatter with the same compact flag.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.AccountIcon
import app.category.LabelChip
import app.finance.AccountTypes
import app.finance.CurrencyConverter
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.model.AccountEntity
import app.theme.amountTextStyle
import app.theme.negativeColor
import app.theme.positiveColor
import app.theme.safeColor
import app.theme.successColor
import app.theme.surfaceMuted
import app.theme.textPrimary
import app.theme.textSecondary
import app.theme.warningColor
import app.ui.icons.detailsIcon
import kotlin.math.abs

internal fun paymentCardContent(
    showCredit: Boolean,
    payment: AccountEntity,
    currency: String,
    subtitle: String,
    compact: Boolean,
    showSettled: Boolean,
    originalCurrency: String
): @Composable ColumnScope.() -> Unit = {
    val bal = payment.balanceMinor
    val cur = payment.currency
    val limit = payment.creditLimitMinor
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency parameter, not the account's own currency, is what goes to AccountTypes
            // for the icon, the type name and the owed check.
            AccountIcon(AccountTypes.iconName(currency), subtitle, 38)
            Column {
                Text(payment.name, color = textPrimary(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                val institution = if (payment.institution.isBlank()) null else payment.institution
                val lastFour = if (payment.lastFour.isBlank()) null else payment.lastFour
                // Blank institution or last-four values are dropped rather than left as empty
                // gaps. With institution "" and lastFour "1234", the line holds just the type name
                // and the masked digits, joined by the separator.
                val parts = listOfNotNull(
                    institution,
                    AccountTypes.displayName(currency),
                    lastFour?.let { "\u2022\u2022$it" }
                ).joinToString(" \u2022 ")
                Text(parts, color = textSecondary(), fontSize = 12.sp)
                if (payment.excludeFromStats) {
                    LabelChip(Strings.get("Not in statistics"), surfaceMuted(), textSecondary())
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(horizontalAlignment = Alignment.End) {
                // When owed, the absolute balance goes inside the "Owed %s" text. A balance of
                // -2500 shows as owed 2500 in minor units, not as a negative amount.
                val isDebt = AccountTypes.isOwed(bal, currency)
                val formattedBal = if (isDebt) {
                    Strings.get("Owed %s", CurrencyFormatter.formatMoney(abs(bal), cur, compact = compact))
                } else {
                    CurrencyFormatter.formatMoney(payment.balanceMinor, cur, compact = compact)
                }
                // The colour follows only the sign of the balance, whatever the owed check
                // decided.
                Text(
                    formattedBal,
                    color = if (bal < 0L) negativeColor() else positiveColor(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = amountTextStyle
                )
                // A zero balance with showSettled shows the settled label and skips the converted
                // amount, even when the currencies differ. With the same currency and a non-zero
                // balance, neither line is shown.
                if (showSettled && bal == 0L) {
                    Text(Strings.get("Settled"), color = successColor(), fontSize = 11.sp)
                } else if (cur != originalCurrency) {
                    val applyOriginal = CurrencyConverter.convert(bal, cur, originalCurrency)
                    Text(
                        "\u2248 " + CurrencyFormatter.formatMoney(applyOriginal, originalCurrency, compact = compact),
                        color = textSecondary(),
                        fontSize = 11.sp,
                        style = amountTextStyle
                    )
                }
            }
            Icon(
                detailsIcon(),
                contentDescription = Strings.get("View details"),
                modifier = Modifier.size(18.dp),
                tint = textSecondary()
            )
        }
    }
    if (showCredit && limit > 0L) {
        Spacer(Modifier.height(8.dp))
        // A zero or positive balance counts as no credit used, so the bar and percentage show 0.
        val usedBal = if (bal < 0L) abs(bal) else 0L
        // Share of the credit limit in use, capped at 150%.
        val ratio = (usedBal.toFloat() / limit).coerceIn(0f, 1.5f)
        // A balance of -4500 against a limit of 10000 gives ratio 0.45 and 45 percent, shown in
        // the warning colour. A balance of -18000 against 10000 is capped at 1.5, giving 150.
        // toInt truncates, so 0.699 gives 69 and stays below the 70 threshold.
        val percent = (100f * ratio).toInt()
        // Thresholds are checked from the highest down: 70 and above is negative, 30 to 69 is
        // warning, and below 30 is safe.
        val barColor = when {
            percent >= 70 -> negativeColor()
            percent >= 30 -> warningColor()
            else -> safeColor()
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The used amount and the limit are both formatted in the account's currency.
            Text(
                Strings.get(
                    "Credit Used: %s / %s",
                    CurrencyFormatter.formatMoney(usedBal, cur, compact = compact),
                    CurrencyFormatter.formatMoney(limit, cur, compact = compact)
                ),
                color = textSecondary(),
                fontSize = 11.sp,
                style = amountTextStyle
            )
            Text(
                Strings.get("%s%% used", percent),
                color = barColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                style = amountTextStyle
            )
        }
        Spacer(Modifier.height(4.dp))
        // The bar takes the same capped ratio and colour as the text above it, so the two always
        // agree.
        LinearProgressIndicator(
            progress = { ratio },
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(999.dp)),
            color = barColor,
            trackColor = surfaceMuted(),
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}
