/*
 * Turns pasted text into a SmartPasteResult in two stages. TransactionParser goes first: a
 * complete parse with a nonzero amount is captured and auto-confirmed through NudgeHelper, and a
 * parse needing confirmation stores a PendingDraft inside a database transaction. When the parser
 * finds nothing, or a complete parse lacks a payment or has a zero amount, regex fallbacks pick
 * out an amount, a currency and a direction, and return them for the caller to confirm.
 */
@file:Suppress("NO_ELSE_IN_WHEN")

package app.voice

import android.content.Context
import app.db.withTransaction
import app.finance.CurrencyFormatter
import app.finance.NumberFormats
import app.finance.ParseKind
import app.finance.TransactionParser
import app.ledger.model.CaptureStatus
import app.ledger.model.PendingDraft
import app.nudge.NudgeHelper
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.security.VaultStore
import java.util.regex.Pattern

object SmartPasteParser {
    /**
     * Matches a number either after a currency symbol or code (group 1) or before a currency code
     * (group 2). Accepted number forms are dot thousands with optional comma decimals such as
     * 1.234,56, a single comma decimal such as 12,5, and comma groups with optional dot decimals
     * such as 1,23,456.78.
     */
    val AMOUNT_PATTERN = Regex(
        """(?i)(?:₹|rs\.?|inr|usd|eur|gbp|\$|€|£)\s*((?:\d{1,3}(?:\.\d{3})+(?:,\d{1,2})?(?!\d)|\d+,\d(?!\d)|\d+(?:,\d{2,3})*(?:\.\d{1,2})?))|\b((?:\d{1,3}(?:\.\d{3})+(?:,\d{1,2})?(?!\d)|\d+,\d(?!\d)|\d+(?:,\d{2,3})*(?:\.\d{1,2})?))\s*(?:inr|rs\.?|usd|eur|gbp)\b"""
    )
    val INCOME_PATTERN = Regex("(?i)\\b(credited|received|deposited|refund(?:ed)?|cashback|salary|paid\\s+you)\\b")
    val EXPENSE_PATTERN = Regex("(?i)\\b(debited|spent|paid|sent|purchased|withdrawn|upi|txn|transaction|order|bill)\\b")

    suspend fun parseText(context: Context, rawText: String): SmartPasteResult {
        val text = rawText.trim()
        if (text.isBlank()) return SmartPasteResult.None

        val vault = VaultStore(context)
        val defaults = vault.load()

        // The first non-empty line and the remaining lines are parsed separately
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val firstLine = lines.firstOrNull().orEmpty()
        val rest = lines.drop(1).joinToString(" ")

        val parsed = TransactionParser.parseWithDefaults(
            firstWord = firstLine,
            rest = rest,
            defaultCurrency = defaults.baseCurrency
        )
        when (parsed.kind) {
            ParseKind.COMPLETE -> {
                val payment = parsed.payment
                if (payment != null && payment.amountMinor != 0L) {
                    val capture = NudgeHelper.captureTransaction(
                        context = context,
                        firstWord = firstLine,
                        rest = rest,
                        datePart = "",
                        reference = "Smart Paste",
                        autoConfirm = true,
                        sourceLabel = "Widget Smart Paste"
                    )
                    // The displayed amount drops the sign. A capture ignored as a duplicate or as
                    // already confirmed is still reported as Saved, with alreadySaved true.
                    val amountText = CurrencyFormatter.formatAmount(Math.abs(payment.amountMinor), payment.currency)
                    val status = capture.status
                    val alreadySaved = status == CaptureStatus.IGNORED_DUPLICATE || status == CaptureStatus.IGNORED_CONFIRMED
                    return SmartPasteResult.Saved(
                        amountText = amountText,
                        title = capture.title ?: payment.title,
                        txType = payment.txType,
                        alreadySaved = alreadySaved
                    )
                }
            }
            ParseKind.NEEDS_CONFIRMATION -> {
                val db = LedgerDatabase.database(context)
                // A missing reference id is stored as an empty string.
                val reference = parsed.referenceId.orEmpty()
                withTransaction(
                    db,
                    PendingDraft(
                        occurredAtEpochMs = System.currentTimeMillis(),
                        database = db,
                        rawBody = null,
                        reference = reference,
                        missingKey = ""
                    )
                )
                return SmartPasteResult.Pending
            }
            ParseKind.NONE -> {}
        }

        val amountMatch = AMOUNT_PATTERN.find(text)
        // Only one alternative of the pattern can match, so the first non-blank group is the
        // amount whichever side the currency was on.
        val amountText = amountMatch?.groupValues?.drop(1)?.firstOrNull { it.isNotBlank() }
        // Currencies are tested in the order INR, USD, EUR, GBP and the first hit wins, so text
        // with both "₹" and "USD" becomes INR. With no hit, the vault's base currency is used.
        val currency = when {
            text.contains("₹") || text.uppercase().contains("INR") || Pattern.compile("(?i)\\brs\\.?\\b").matcher(text).find() -> "INR"
            text.contains("$") || text.uppercase().contains("USD") -> "USD"
            text.contains("€") || text.uppercase().contains("EUR") -> "EUR"
            text.contains("£") || text.uppercase().contains("GBP") -> "GBP"
            else -> defaults.baseCurrency
        }
        // A missing or unparseable amount becomes 0 and is rejected on the next line, as is an
        // amount parsed as zero.
        val amountMinor = amountText?.let { CurrencyFormatter.parseMinorUnits(NumberFormats.normalizeNumber(it), currency, allowNegative = false) } ?: 0L
        if (amountMinor <= 0L) return SmartPasteResult.NotRecognized

        // Income keywords take precedence, so text containing both "credited" and "paid" counts as
        // income.
        val isIncome = INCOME_PATTERN.containsMatchIn(text)
        val hasKeyword = isIncome || EXPENSE_PATTERN.containsMatchIn(text)
        // Long texts without any transaction keyword are not treated as payments
        if (!hasKeyword && text.length > 120) return SmartPasteResult.NotRecognized
        // Short text without keywords still qualifies and defaults to EXPENSE, and the note keeps
        // at most the first 160 characters.
        return SmartPasteResult.NeedsConfirmation(
            amountMinor = amountMinor,
            currency = currency,
            transactionType = if (isIncome) "INCOME" else "EXPENSE",
            note = text.take(160)
        )
    }
}
