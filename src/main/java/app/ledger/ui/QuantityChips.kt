/*
 * Shows percentage chips that fill a shared text input with part of totalAmount, plus a Clear chip
 * that empties it. totalAmount is treated as minor units: it is divided by 100, except for JPY,
 * where the scale is 1. Each chip writes the resulting major-unit value as a plain Double string.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.language.Strings
import app.layout.Dimens
import app.theme.AppTheme

/**
 * FlowRow needs the experimental layout opt-in; it wraps the chips onto new lines when they don't
 * fit.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun QuantityChips(
    currency: String,
    quickSetInput: MutableState<String>,
    totalAmount: Long,
    currencySymbol: String
) {
    // Yen has no minor unit
    val currencyScale = if (currency.equals("JPY", ignoreCase = true)) 1.0 else 100.0

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(Dimens.space1),
        verticalArrangement = Arrangement.spacedBy(Dimens.space2)
    ) {
        // Each chip computes totalAmount × percent / 100 / scale. For example, 12345 at 25% gives
        // 3086.25, then 30.8625, written unrounded. In JPY, 12345 at 50% gives 6172.5.
        listOf("10", "25", "50", "100").forEach { percentageLabel ->
            Surface(
                onClick = {
                    quickSetInput.value =
                        (totalAmount * percentageLabel.toDouble() / 100.0 / currencyScale).toString()
                },
                shape = RoundedCornerShape(999.dp),
                color = AppTheme.colors.surfaceVariant
            ) {
                // The label puts the currency symbol before the percentage, e.g. "$ 25%", though
                // the chip sets an amount and not a percentage.
                Text(
                    text = "$currencySymbol $percentageLabel%",
                    modifier = Modifier.padding(horizontal = Dimens.space1, vertical = Dimens.space1)
                )
            }
        }
        // Clear writes an empty string, not zero.
        Surface(
            onClick = { quickSetInput.value = "" },
            shape = RoundedCornerShape(999.dp),
            color = AppTheme.colors.negativeContainer
        ) {
            Text(
                text = Strings.get("Clear"),
                modifier = Modifier.padding(horizontal = Dimens.space1, vertical = Dimens.space1)
            )
        }
    }
}
