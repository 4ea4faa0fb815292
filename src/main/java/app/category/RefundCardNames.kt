package app.category

import androidx.compose.ui.text.TextStyle
import app.finance.CurrencyFormatter
import app.ledger.model.TransactionEntity
import app.ledger.ui.format
import app.theme.AppTheme

// What the transaction badges card (RefundCardContent) reads under its own names.

/** A refund or reversal. */
val TransactionEntity.isRefund: Boolean get() = isRefundOrReversal

/** The amount first parsed from the payment message, when it was captured. */
val TransactionEntity.originalAmount: Long? get() = originalParsedAmountMinor

/** The style of an amount detail line: tabular figures, as the amounts take. */
val AppTheme.detailStyle: TextStyle get() = TextStyle(fontFeatureSettings = "tnum")

/** format with R8's default mask: bit 2 leaves [signed], bit 3 [hidden] at false. */
fun CurrencyFormatter.format(minorUnits: Long, currency: String, signed: Boolean, hidden: Boolean, defaults: Int): String =
    format(minorUnits, currency, defaults and 4 == 0 && signed, defaults and 8 == 0 && hidden)
