/*
 * Builds the body of a holding card as a composable lambda that the caller runs inside its own
 * Column. The left block shows a colored badge with the symbol, the name with a tag pill, and a
 * line with the unit count and market value. The right column shows the gain amount, colored by
 * its sign, above the gain percentage. Market value, gain and percentage arrive already computed,
 * and this code only formats and lays them out, passing privacyMode to every currency amount.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.finance.CurrencyFormatter
import app.finance.format
import app.finance.formatDelta
import app.language.Strings
import app.model.Holding
import app.ui.components.TagPill
import app.theme.AppTheme
import java.util.Locale

/**
 * The function emits no UI itself and returns a ColumnScope lambda. Nothing happens until the
 * caller invokes it inside a Column, which also makes the Row's ColumnScope context available.
 */
internal fun holdingCardContent(
    accentColor: Color,
    holding: Holding,
    onAccentColor: Color,
    marketValue: Long,
    currencyCode: String,
    privacyMode: Boolean,
    gain: Long,
    gainPercent: Double
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the left block all width the right column does not need, so the gain
        // figures keep their natural width and a long name is what gives way.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(accentColor),
                contentAlignment = Alignment.Center
            ) {
                // At most four characters fit the 40dp badge, so "ABCDEF" shows "ABCD" and shorter
                // symbols are shown whole.
                Text(
                    holding.symbol.take(4),
                    color = onAccentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets the name shrink and ellipsize so the pill
                    // stays visible, without stretching a short name across the row.
                    Text(
                        holding.name,
                        modifier = Modifier.weight(1f, fill = false),
                        color = AppTheme.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // A label that is empty or only whitespace falls back to the holding's kind.
                    TagPill(
                        if (holding.label.isBlank()) holding.kind else holding.label,
                        accentColor,
                        onAccentColor
                    )
                }
                Spacer(Modifier.height(2.dp))
                // Whole unit counts without decimals, otherwise up to three places without trailing zeros
                val units = if (holding.units % 1.0 == 0.0) {
                    holding.units.toInt().toString()
                } else {
                    // Locale.US guarantees a '.' separator so the trims work: 2.5 gives "2.500",
                    // then "2.5"; 0.1234 gives "0.123"; 0.0004 gives "0.000", then "0.", then "0".
                    String.format(Locale.US, "%.3f", holding.units).trimEnd('0').trimEnd('.')
                }
                Text(
                    Strings.localize(
                        "%s units \u2022 %s",
                        units,
                        CurrencyFormatter.format(marketValue, currencyCode, privacyMode = privacyMode)
                    ),
                    color = AppTheme.textSecondary,
                    fontSize = 12.sp,
                    style = AppTheme.numericStyle
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            // A gain of exactly zero is colored as positive.
            Text(
                CurrencyFormatter.formatDelta(gain, currencyCode, true, privacyMode),
                color = if (gain >= 0L) AppTheme.positive else AppTheme.negative,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                style = AppTheme.numericStyle
            )
            // A "+" is added only for non-negative values, because a negative value already
            // carries its minus: 3.456 gives "+3.46%", and -1.2 gives "-1.20%".
            Text(
                String.format(Locale.US, "%s%.2f%%", if (gainPercent >= 0.0) "+" else "", gainPercent),
                color = AppTheme.textSecondary,
                fontSize = 11.sp,
                style = AppTheme.numericStyle
            )
        }
    }
}
