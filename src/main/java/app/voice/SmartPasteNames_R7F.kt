package app.voice

import android.content.Context
import app.finance.CurrencyFormatter
import app.nudge.NudgeHelper

// Calls of SmartPasteParser and SaveTransactionAction under the argument names they give them.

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
