package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.finance.CurrencyFormatter
import app.ledger.model.DebtEntity
import app.theme.AppTheme
import app.theme.defaultTextStyle
import app.theme.localColors

// Names the debt card reads (DebtCard): DebtEntity's amounts, the palette as AppTheme.colors (the same
// AppColors fields AppTheme's accessors map these names to), the numeric text style, and amounts with
// or without the currency symbol.

internal val DebtEntity.amount: Long get() = totalAmountMinor
internal val DebtEntity.remainingAmount: Long get() = remainingAmountMinor

internal class DebtCardPalette(
    val textPrimary: Color,
    val textSecondary: Color,
    val primary: Color,
    val success: Color,
    val error: Color,
    val accent: Color,
    val surfaceVariant: Color,
    val positiveContainer: Color,
    val negativeContainer: Color,
)

internal val AppTheme.colors: DebtCardPalette
    @Composable get() = localColors.current.let {
        DebtCardPalette(
            it.error, it.inverse, it.primary, it.subtle, it.container, it.subtle, it.accent,
            it.subtle.copy(alpha = 0.12f), it.container.copy(alpha = 0.12f),
        )
    }

internal class DebtCardTypography(val numeric: TextStyle)

internal val AppTheme.typography: DebtCardTypography get() = DebtCardTypography(defaultTextStyle)

/** formatMoney under the name DebtCard passes its flag by: the debts list hands it the balance mask (hideBalances), as to SummaryContent. */
internal fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, showSymbol: Boolean): String =
    formatMoney(minorUnits, currency, false, showSymbol)
