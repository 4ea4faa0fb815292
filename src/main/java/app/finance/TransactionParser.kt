package app.finance

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import app.finance.names.ParsedPayment

object TransactionParser {
    /**
     * Balance / available-limit phrases that banks append to alerts
     * ("Your AVL BAL is INR 193991.72", "Avl Lmt: Rs.189508.72"). They are
     * stripped from the amount text before amount detection so they can
     * never be misread as the transaction amount.
     *
     * Covers abbreviated labels as well as spelled-out ones —
     * "Avl Bal", "Avl. Bal", "Avl Balance", "Avail Bal",
     * "Avl limit", "Avail Credit Lmt", "Credit Limit" etc. — and allows an
     * optional currency symbol/code between the separator and the number
     * ("Avl Bal is Rs 12500" as well as "Avl Bal is 12500"). Not a bare
     * "bal"/"balance" alone.
     */
    // Includes European-format amounts ("51.268,00") alongside plain
    // comma/dot/thousands ("12,542.50", "75000"); the dot-thousands shape is
    // tried first so such an amount is not cut apart at its own thousands
    // separator.
    private val balanceRegex = ("(?i)\\b(?:" +
        "avl\\.?\\s*(?:bal(?:ance)?|lmt|limit)|" +
        "avail(?:able)?\\.?\\s*(?:credit\\s*)?(?:bal(?:ance)?|lmt|limit)|" +
        "(?:total\\s+)?credit\\s+(?:lmt|limit)|" +
        "closing\\s*bal(?:ance)?|" +
        "total\\s*bal(?:ance)?|" +
        "cur\\.?\\s*bal(?:ance)?|" +
        "updated\\s*bal(?:ance)?" +
        ")\\b(?:\\s*is)?\\s*[:\\-]?\\s*(?:Rs\\.?|INR|USD|EUR|GBP|JPY|[€$£₹¥])?\\s*" +
        "(?:(?:\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?(?!\\d)|\\d+,\\d(?!\\d)|\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?)|[0-9,]+(?:\\.[0-9]{1,2})?)").toRegex()

    // Pure security/courtesy warnings ("Please do not share",
    // "Never share your OTP", "Do not disclose", "If not done by you?...")
    // that some banks append to unrelated alerts. Stripped early so the
    // warning text itself can't emit a second candidate amount or block
    // categorization (promo/due) of an actual payment line.
    private val noisePatterns = listOf(
        "(?i)\\b(?:please\\s+)?(?:do\\s*not|don'?t|never)\\s+(?:share|disclose)\\b[^.!?\\n]*[.!?]?".toRegex(),
        "(?i)(?:\\bif\\s+)?\\bnot\\s+(?:done\\s+by\\s+)?(?:you|u)\\b\\s*\\?.*$".toRegex(),
        "(?i)\\bif\\s+not\\s+(?:done\\s+by\\s+)?(?:you|u)\\b.*$".toRegex(),
        "(?i)\\bSMS\\s+BLOCK.*$".toRegex()
    )

    // Failed or declined payments, and messages that are not completed
    // payments at all (collect requests, OTPs, summaries, statements).
    private val failurePattern = "(?i)\\b(failed|declined|unsuccessful|could\\s+not\\s+(?:be\\s+)?complete(?:d)?|couldn't\\s+complete|not\\s+completed|rejected|cancelled|canceled|timed\\s*out|expired|insufficient\\s+(?:balance|funds)|wrong\\s+pin|incorrect\\s+pin|invalid\\s+pin|unable\\s+to\\s+process|is\\s+requesting|request\\s+from|requested\\s+(?:money|₹|rs|inr)|collect\\s+request|approve\\s+(?:payment|mandate)|otp\\s+is|one\\s+time\\s+password|verification\\s+code|weekly\\s+summary|monthly\\s+statement)\\b".toRegex()
    // Upcoming, scheduled or reminded payments rather than completed ones.
    private val duePattern = "(?i)(\\bis\\s+due\\b|\\bdue\\s+(?:on|by|date)\\b|\\bwill\\s+be\\s+(?:auto[-\\s]?)?(?:debited|credited|deducted|charged|paid)\\b|\\bscheduled\\s+(?:for|on)\\b|\\breminder\\b|\\bto\\s+avoid\\s+(?:late\\s+)?(?:charges|fees?|penalty)\\b)".toRegex()
    /**
     * Marketing pitch wording. Sentences are cut at the match and their earlier part kept.
     */
    private val promoPattern = "(?i)(\\bget\\b[^.!?]{0,40}\\b(?:cashback|discount|reward|off)\\b|\\bwin\\b[^.!?]{0,30}\\b(?:cashback|rewards?|up\\s*to)\\b|\\bup\\s*to\\s*(?:rs\\.?|inr|₹|\\$)|\\bon\\s+your\\s+next\\b|\\boffer\\s+(?:valid|on|ends)\\b|\\bapply\\s+now\\b|\\bpre-?approved\\b|\\beligible\\s+for\\b|\\buse\\s+code\\b|\\bscratch\\s+card\\b)".toRegex()
    // Text with any of these counts as a transaction statement.
    private val transactionVerb = "(?i)\\b(paid|spent|charged|debited|auto-?debited|credited|received|sent|withdrawn|deducted|deposited|refunded|reversed|transferred|purchased)\\b".toRegex()
    // Trailing conjunction and separators left on a sentence once its pitch
    // half is cut away ("... and", "...,").
    private val trailingSeparator = "(?i)(?:\\s+(?:and|also|plus|&))?[\\s,;:\\-]*$".toRegex()
    /**
     * Splits after ., ! or ? plus whitespace, except where the dot ends "Rs.", "No.", "Ref.",
     * "Avl." or "Acct.". So "Rs. 500 debited" stays one sentence.
     */
    private val sentenceSplit = "(?<=[.!?])(?<![Rr][Ss]\\.)(?<![Nn][Oo]\\.)(?<![Rr]ef\\.)(?<![Aa]vl\\.)(?<![Aa]cct\\.)\\s+".toRegex()

    // Refund-like wording; marks an income as a refund.
    private val refundPattern = "(?i)\\b(refund(?:ed)?|reversal|reversed\\s+(?:to|back|into)|cashback\\s+(?:of\\s+[^.!?]{0,20}\\s+)?(?:credited|received)|chargeback)\\b".toRegex()
    private val incomeKeywords = "(?i)\\b(received|credited|deposited|paid\\s+(?:to\\s+)?you|sent\\s+(?:to\\s+)?you|added\\s+to\\s+(?:your\\s+)?(?:a/c|acct?|account|wallet)|refund(?:ed)?|reversal|reversed|chargeback|cashback)\\b".toRegex()
    /**
     * "paid you" and "sent you" are excluded here, so "Ravi paid you" counts only as income.
     */
    private val expenseKeywords = "(?i)\\b(paid(?!\\s+(?:to\\s+)?you\\b)|sent(?!\\s+(?:to\\s+)?you\\b)|spent|charged|purchase(?:d)?|debited|auto-?debited|debit\\s+(?:of|for|by)|transferred|withdrawn|deducted|used\\s+for|payment\\s+(?:of|to|for|at))\\b".toRegex()
    /**
     * Filler words may sit between the verb and the amount ("debited by Rs 500"). The currency is
     * optional, so a bare number after a verb also matches.
     */
    private val verbAmountPattern = "(?i)\\b(?:paid|spent|charged|purchase(?:d)?|sent|debited|auto-?debited|debit|received|credited|refund(?:ed)?|deposited|withdrawn|deducted|transferred)\\b(?:\\s+(?:you|of|by|for|with|from|amount))*\\s*(Rs\\.?|INR|USD|EUR|GBP|JPY|[€$£₹¥])?\\s*((?:\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?(?!\\d)|\\d+,\\d(?!\\d)|\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?))".toRegex()
    // "<currency> <amount> [has been|was|is] <verb>" shapes, e.g.
    // "Rs.500 debited"; tried before the other amount patterns.
    private val amountBeforeVerb = "(?i)(Rs\\.?|INR|USD|EUR|GBP|JPY|[€$£₹¥])\\s*((?:\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?(?!\\d)|\\d+,\\d(?!\\d)|\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?))\\s+(?:has\\s+been\\s+|was\\s+|is\\s+)?(?:paid|spent|charged|debited|credited|received|refunded|reversed|sent|deducted|withdrawn|deposited)".toRegex()
    /**
     * Amount forms are tried in order: dot-thousands ("51.268,00"), one-digit decimal comma
     * ("12,5"), then plain or comma-thousands ("12,542.50").
     */
    private val amountPattern = "(?i)(Rs\\.?|INR|USD|EUR|GBP|JPY|[€$£₹¥])\\s*((?:\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?(?!\\d)|\\d+,\\d(?!\\d)|\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?))".toRegex()
    // Currency-code-after-amount form ("3.05 USD", "205400 INR") — no symbol,
    // no "Rs./₹", just a bare ISO code directly following the number.
    private val amountCurrencyCode = "(?i)\\b((?:\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?(?!\\d)|\\d+,\\d(?!\\d)|\\d+(?:,\\d{2,3})*(?:\\.\\d{1,2})?))\\s*(INR|USD|EUR|GBP|JPY)\\b".toRegex()

    // Payer named after "from".
    private val fromMerchantPattern = "(?i)\\bfrom\\s+([A-Za-z0-9][A-Za-z0-9 &'.\\-]{1,64}?)(?=\\s+(?:credited|deposited|received|sent|paid|via|in|into|on|to|using|for|ref|upi|utr|rrn|txn|order|with|avl)\\b|\\.\\s|\\s*[•|(\\[\\n]|$)".toRegex()

    // "<name> paid/sent you" at the start of a line.
    private val payerNamePattern = "(?i)^([A-Za-z0-9][A-Za-z0-9 &'.\\-]{1,64}?)\\s+(?:paid|sent)\\s+you\\b".toRegex()

    // Payee named after "at", "to" or "towards".
    private val merchantPattern = "(?i)\\b(?:at|to|towards)\\s+([A-Za-z0-9][A-Za-z0-9 &'.\\-]{1,64}?)(?=\\s+(?:via|with|on|from|using|for|checking|card|a/c|acct|account|ref|refno|upi|utr|rrn|txn|order|avl|was|is|has)\\b|\\.\\s|\\s*[•|(\\[\\n;]|$)".toRegex()

    /**
     * Group 1 takes 6 to 24 letters or digits after a reference label such as "UPI Ref No." or
     * "UTR".
     */
    private val referencePattern = "(?i)(?:upi\\s*ref(?:\\s*(?:no\\.?|id))?|rrn|utr|txn\\s*(?:id|no\\.?|ref)?|transaction\\s*(?:id|no\\.?)|order\\s*id|ref(?:\\s*(?:no\\.?|id|#))?)[:\\s#-]*([A-Z0-9]{6,24})\\b".toRegex()

    private val accountPatterns = listOf(
        "(?i)(?:a/c|acct?|account|card|ending(?:\\s+in)?|via|from|to\\s+a/c)\\s*(?:no\\.?\\s*)?(?:xx+|x+|\\*+|•+)?\\s*([0-9]{4})\\b".toRegex(),
        "(?:••|\\*\\*|XX|xx)([0-9]{4})\\b".toRegex()
    )

    private val bankPattern = "(?i)\\b(HDFC(?:\\s+Bank)?|SBI(?:\\s+YONO)?|ICICI(?:\\s+Bank)?|Axis(?:\\s+Bank)?|Kotak(?:\\s+Bank)?|IDFC(?:\\s+First)?|Bank\\s+of\\s+Baroda|BOB|Canara(?:\\s+Bank)?|IndusInd(?:\\s+Bank)?|Chase|Monzo|Revolut|Wise|Credit\\s+Card|Debit\\s+Card|Checking|Savings|Cash\\s+Wallet)\\b".toRegex()

    /**
     * Compared only as whole names, lowercase.
     */
    private val ignoredSenderKeywords = listOf(
        "google pay", "google wallet", "phonepe", "paytm", "bhim", "cred", "sbi", "hdfc bank",
        "icici bank", "axis bank", "kotak bank", "alert", "notification",
        "money received", "payment successful", "transaction successful"
    )

    private fun cleanMerchant(rawMerchant: String): String? {
        // Everything from the first account/card/upi/wallet word to the end is dropped: "Cafe
        // Mocha UPI 1234" becomes "Cafe Mocha".
        val trimmed = rawMerchant.replace("(?i)\\b(?:a/c|acct?|account|card|upi|wallet)\\b.*$".toRegex(), "").trim().trim('.', ',', '-', ':', ';').trim()
        // Names shorter than two characters are rejected.
        if (trimmed.length < 2) return null
        
        val lowerTrimmed = trimmed.lowercase(Locale.US)
        if (lowerTrimmed in setOf("your", "a/c", "acct", "account", "upi", "bank", "card", "wallet")) {
            return null
        }

        // Exact whole-name match only, so "HDFC Bank Ltd" still passes.
        if (ignoredSenderKeywords.any { lowerTrimmed == it }) {
            return null
        }

        return trimmed.take(64)
    }

    /**
     * Splits [text] into sentences and cuts every sentence matching [pattern]
     * at the match, keeping only the text before it: for promoPattern any
     * non-empty prefix, for other patterns only a prefix that contains a
     * transaction verb. Returns the kept text and whether any sentence
     * matched. No-op when the pattern doesn't match.
     */
    private fun stripMatching(text: String, pattern: Regex): Pair<String, Boolean> {
        // Set when any sentence matches the given pattern, whichever pattern is passed.
        var anyPromo = false
        // Sentences without a match pass through unchanged. Kept sentences are rejoined with
        // single spaces.
        val kept = text.split(sentenceSplit).mapNotNull { segment ->
            val match = pattern.find(segment) ?: return@mapNotNull segment
            anyPromo = true
            // Keep whatever preceded the match instead of dropping the whole
            // sentence: the pitch stays removed, the transaction survives.
            val before = segment.substring(0, match.range.first).trim()
                .replace(trailingSeparator, "")
            // Any non-empty prefix survives a promo cut. A due/reminder prefix
            // without its own verb only describes a future payment, so it is
            // dropped; with a verb it's an actual transaction alert.
            before.takeIf {
                // Kotlin binds && tighter than ||, so this reads (promo cut and non-empty) or has
                // a verb. An empty prefix can never contain a verb, so it is always dropped.
                pattern === promoPattern && it.isNotEmpty() || transactionVerb.containsMatchIn(it)
            }
        }.joinToString(" ").trim()
        return Pair(kept, anyPromo)
    }

    /**
     * Parses with an empty subtext and no bank hint; bit 8 of [flags] selects
     * an empty source app instead of "Smart Paste".
     */
    fun parseWithDefaults(flags: Int, title: String, text: String, defaultCurrency: String): ParseInspection {
        // (flags and 8) is evaluated before != 0, since infix calls bind tighter than equality.
        val defaultSource = if (flags and 8 != 0) "" else "Smart Paste"
        return parseTransaction(title, text, defaultCurrency, defaultSource, "", null)
    }

    fun parseTransaction(
        title: String,
        text: String,
        defaultCurrency: String,
        sourceApp: String,
        subText: String,
        bankHint: String?
    ): ParseInspection {
        // Reference, account and bank are read from this raw text, so they are still found when
        // they sit in a stripped sentence.
        val combined = listOf(title.trim(), text.trim(), subText.trim())
            .filter { it.isNotEmpty() }
            .joinToString(" ")
        if (combined.isBlank()) return ParseInspection(ParseKind.IGNORED)

        // Requires at least one digit, so an all-letter word after "ref" is rejected. Lowercase
        // matches are accepted by (?i) and then uppercased.
        val referenceId = referencePattern.findAll(combined)
            .mapNotNull { it.groups[1]?.value?.trim()?.uppercase(Locale.US) }
            .firstOrNull { it.length >= 6 && it.any(Char::isDigit) }

        // Noise and promo text is stripped per field before any
        // classification, so the amount taken later can never come from it.
        val noiseFree = listOf(title, text, subText).map { field ->
            noisePatterns.fold(field.trim()) { acc, regex -> acc.replace(regex, " ") }.trim()
        }.map { field -> stripMatching(field, promoPattern).first }

        // Fields are joined with " . " so each one reads as its own sentence. Empty fields are
        // skipped.
        val lowerText = noiseFree.filter { it.isNotEmpty() }.joinToString(" . ")
        // This runs on noise- and promo-stripped text, so a failure word inside a removed warning
        // doesn't reject the message. Any failure match ends parsing before type or amount are
        // looked at.
        if (failurePattern.containsMatchIn(lowerText)) {
            return ParseInspection(ParseKind.FAILURE_OR_DECLINED, referenceId = referenceId)
        }

        // Due/reminder sentences are cut per field and per sentence, so a
        // payment sentence followed by a reminder sentence keeps its payment
        // part, while a reminder without a verb is dropped.
        val cleaned = noiseFree.map { stripMatching(it, duePattern) }
        val lower = cleaned.map { it.first }.filter { it.isNotEmpty() }.joinToString(" . ")
        // IGNORED only when something was cut and no verb survives. Text with no due match goes on
        // to the keyword check even without a verb.
        if (cleaned.any { it.second } && !transactionVerb.containsMatchIn(lower)) {
            return ParseInspection(ParseKind.IGNORED, referenceId = referenceId)
        }

        // When both "income" and "expense" keywords appear, pick whichever one
        // comes earlier in the text.
        val incomeIdx = incomeKeywords.find(lower)?.range?.first
        val expenseIdx = expenseKeywords.find(lower)?.range?.first
        if (incomeIdx == null && expenseIdx == null) {
            return ParseInspection(ParseKind.IGNORED, referenceId = referenceId)
        }
        // Because the comparison is strict, expense wins if both lists match at the same index.
        val isExplicitIncome = incomeIdx != null && (expenseIdx == null || incomeIdx < expenseIdx)
        // Refund is only flagged for income; refund words in an expense are ignored.
        val isRefund = isExplicitIncome && refundPattern.containsMatchIn(lower)
        val transactionType = if (isExplicitIncome) "INCOME" else "EXPENSE"

        // Balance phrases are removed per field before the amount search. "Rs.500 debited. Avl Bal
        // Rs 12,500" leaves only "Rs.500 debited." to search.
        val amountSource = cleaned
            .map { it.first.replace(balanceRegex, " ") }
            .filter { it.isNotBlank() }
            .joinToString(" ")
        // Pattern order beats position. In "Rs 20 fee. Rs 500 debited", amountBeforeVerb picks 500
        // even though 20 comes first.
        val amountMatch = amountBeforeVerb.find(amountSource)
            ?: verbAmountPattern.find(amountSource)
            ?: amountPattern.find(amountSource)
            ?: amountCurrencyCode.find(amountSource)
            ?: return ParseInspection(ParseKind.IGNORED, referenceId = referenceId)

        val currencySymbol: String
        val amountString: String
        val firstGroup = amountMatch.groups[1]?.value.orEmpty()
        // verbAmountPattern's currency group is optional. When it is absent, group 1 is null, so
        // this takes the else branch with an empty symbol and falls back to defaultCurrency.
        if (firstGroup.firstOrNull()?.isDigit() == true) {
            // Currency-code-after-amount form ("3.05 USD"): group 1 is the
            // amount, group 2 the currency code.
            amountString = NumberFormats.normalizeNumber(amountMatch.groupValues[1])
            currencySymbol = amountMatch.groupValues[2].trim().uppercase(Locale.US)
        } else {
            // Currency-symbol/code-before-amount forms: group 1 is the
            // currency, group 2 the amount.
            currencySymbol = firstGroup.trim().uppercase(Locale.US)
            amountString = NumberFormats.normalizeNumber(amountMatch.groupValues[2])
        }

        val derivedCurrency = when (currencySymbol) {
            "RS", "RS.", "₹", "INR" -> "INR"
            "USD", "$" -> "USD"
            "EUR", "€" -> "EUR"
            "GBP", "£" -> "GBP"
            "JPY", "¥" -> "JPY"
            else -> defaultCurrency.trim().uppercase(Locale.US).ifBlank { "USD" }
        }

        val amountDecimal = amountString.toBigDecimalOrNull()
            ?.takeIf { it > BigDecimal.ZERO }
            ?: return ParseInspection(ParseKind.IGNORED, referenceId = referenceId)
        // JPY is stored in whole units, every other currency in hundredths: 12542.50 INR becomes
        // 1254250 and 1500 JPY stays 1500.
        val minorFactor = if (derivedCurrency == "JPY") BigDecimal.ONE else BigDecimal(100)
        val amountMinor = runCatching {
            // HALF_UP turns 10.005 INR into 1000.5, then 1001. longValueExact throws on overflow,
            // and that is reported as IGNORED.
            amountDecimal.multiply(minorFactor).setScale(0, RoundingMode.HALF_UP).longValueExact()
        }.getOrElse { return ParseInspection(ParseKind.IGNORED, referenceId = referenceId) }
        // The zero check catches amounts that round away, e.g. 0.004 INR becomes 0.4 and then 0.
        // The upper cap is 10^14 minor units.
        if (amountMinor <= 0L || amountMinor > 100_000_000_000_000L) {
            return ParseInspection(ParseKind.IGNORED, referenceId = referenceId)
        }
        // Income is stored positive and expense negative.
        val signedAmount = if (transactionType == "INCOME") amountMinor else -amountMinor

        // cleaned always has three entries: title, text, subtext. Payer names are searched in the
        // title first, then the text. Subtext is never searched.
        val merchantName = if (isExplicitIncome) {
            payerNamePattern.find(cleaned[0].first)?.groups?.get(1)?.value
                ?: payerNamePattern.find(cleaned[1].first)?.groups?.get(1)?.value
                ?: fromMerchantPattern.find(cleaned[0].first)?.groups?.get(1)?.value
                ?: fromMerchantPattern.find(cleaned[1].first)?.groups?.get(1)?.value
                ?: merchantPattern.find(cleaned[1].first)?.groups?.get(1)?.value
        } else {
            merchantPattern.find(cleaned[0].first)?.groups?.get(1)?.value
                ?: merchantPattern.find(cleaned[1].first)?.groups?.get(1)?.value
        }
        // The whole cleaned title becomes the merchant only when it holds no amount, no
        // income/expense keyword and is not a generic sender; "Corner Cafe" qualifies.
        val merchant = merchantName?.let { cleanMerchant(it) }
            ?: cleaned[0].first.takeIf {
                it.isNotBlank() && !ignoredSenderKeywords.any { key -> it.equals(key, ignoreCase = true) }
                        && !amountPattern.containsMatchIn(it)
                        && !expenseKeywords.containsMatchIn(it)
                        && !incomeKeywords.containsMatchIn(it)
            }?.let { cleanMerchant(it) }

        // The first pattern that finds a match decides. The labelled form is tried before the bare
        // masked form.
        val accountLast4 = accountPatterns.asSequence()
            .mapNotNull { it.find(combined)?.groups?.get(1)?.value?.trim() }
            .firstOrNull { it.length == 4 && it.all(Char::isDigit) }
        // "HDFC Bank" becomes "HDFC". Generic labels such as "Credit Card" are kept as they are.
        val bankName = bankPattern.find(combined)?.groups?.get(1)?.value?.trim()
            ?.replace("(?i)\\s+Bank$".toRegex(), "")?.trim()

        val payment = ParsedPayment(
            merchant = merchant,
            amountMinor = signedAmount,
            currency = derivedCurrency,
            type = transactionType,
            isRefund = isRefund,
            referenceId = referenceId,
            accountLastFour = accountLast4,
            // Falls back to the caller's hint when no bank is named in the text.
            bankOrAccountHint = bankName ?: bankHint?.takeUnless { it.isBlank() },
            sourceApp = sourceApp
        )
        return ParseInspection(ParseKind.PAYMENT, payment, referenceId = referenceId)
    }
}
