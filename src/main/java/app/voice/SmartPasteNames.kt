package app.voice

import android.content.Context
import app.finance.CurrencyFormatter
import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.nudge.NudgeHelper

// Calls of SmartPasteParser, SaveTransactionAction and PendingCaptureSheet under the argument names they give them.

/**
 * A pasted payment captured as NudgeHelper captures a notification: [firstWord] is the title, [rest] the text and
 * [autoConfirm] lets a source that is no known payment app through. The capture dates the entry itself and
 * takes no [datePart] or [reference].
 */
@Suppress("UNUSED_PARAMETER")
suspend fun NudgeHelper.captureTransaction(
    context: Context, firstWord: String, rest: String, datePart: String, reference: String, autoConfirm: Boolean,
    sourceLabel: String,
) = captureTransaction(context, title = firstWord, text = rest, sourceLabel = sourceLabel, allowUnsupportedApp = autoConfirm)

/** An already normalized amount ("1234.50") in minor units; a negative one is null unless [allowNegative]. */
fun CurrencyFormatter.parseMinorUnits(input: String, currency: String, allowNegative: Boolean): Long? =
    parseMinorUnits(input, currency, commaDecimal = false)?.takeIf { allowNegative || it >= 0L }

/** The plain amount; the toast asks for no [compact] form. */
@Suppress("UNUSED_PARAMETER")
fun CurrencyFormatter.formatAmount(minorUnits: Long, currency: String, compact: Boolean): String =
    formatAmount(minorUnits, currency)

/**
 * The quick-add sheet's confirm as PendingCaptureSheet calls it, with the typed amount: the amount is read in the
 * account's currency (text that is no amount is reported like any other failure) and handed on in minor units,
 * with the entry's type first, as SaveTransactionAction takes them.
 */
internal operator fun ((String, AccountEntity, CategoryEntity?, Long, String) -> Unit).invoke(
    account: AccountEntity, category: CategoryEntity?, amountText: String, currency: String, txType: String, detail: String,
) {
    val amount = CurrencyFormatter.parseMinorUnitsLocale(amountText, currency) ?: throw IllegalArgumentException("Enter an amount")
    invoke(txType, account, category, amount, detail)
}
