/*
 * Holds helpers for the finance code: expanding a planned payment's schedule into due dates,
 * matching names and categorization rules against text, parsing typed arithmetic into minor
 * currency units, formatting and CSV-quoting values, and validating bill splits. The schedule
 * helpers all go through occurrencesFrom, which steps from the item's next due date via
 * AnalyticsCalculator.nextDueDate. Amount parsing runs parseAmountExpression, then evaluateTokens;
 * here and in formatMinor JPY has no minor unit and every other currency has two decimals.
 */
package app.finance

import app.language.Strings
import app.ledger.model.MagicRuleEntity
import app.ledger.model.PlannedPaymentEntity
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

object FinanceUtils {
    /** Leading characters that make a spreadsheet read a CSV cell as a formula. */
    val FORMULA_PREFIXES = charArrayOf('=', '+', '-', '@', '\t', '\r')

    /**
     * Walks forward from the item's next due date, collecting every due date at or before
     * fromEpochMs; the list is empty when the first due date is already later.
     */
    fun occurrencesFrom(item: PlannedPaymentEntity, fromEpochMs: Long): ArrayList<Long> {
        var current = item.nextDueAtEpochMs
        // Without a stored anchor day, the day of month of the next due date in the default time
        // zone becomes the anchor.
        val anchorDay = if (item.anchorDay > 0) {
            item.anchorDay
        } else {
            Calendar.getInstance().also { it.timeInMillis = current }.get(Calendar.DAY_OF_MONTH)
        }
        val result = ArrayList<Long>()
        // The 600-entry cap bounds the list for long-overdue items.
        while (current <= fromEpochMs && result.size < 600) {
            result += current
            val next = AnalyticsCalculator.nextDueDate(anchorDay, current, item.cadence)
            // Stops if nextDueDate fails to move forward, which would otherwise repeat the same
            // date until the cap.
            if (next <= current) break
            current = next
        }
        return result
    }

    fun occurrencesBeforeToday(item: PlannedPaymentEntity, todayMs: Long): ArrayList<Long> {
        // Local midnight of the day containing todayMs.
        val todayStart = Calendar.getInstance().apply {
            timeInMillis = todayMs
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Collects up to todayMs, then drops anything due today itself: a due date at 09:00 today
        // is excluded while one from yesterday stays.
        return ArrayList(occurrencesFrom(item, todayMs).filter { it < todayStart })
    }

    /** Due date after the last occurrence up to [fromEpochMs], or the item's own due date when there is none. */
    fun nextOccurrence(item: PlannedPaymentEntity, fromEpochMs: Long): Long {
        // The anchor comes from dayOfMonthFor, not from the fallback inside occurrencesFrom.
        val anchorDay = AnalyticsCalculator.dayOfMonthFor(item)
        val last = occurrencesFrom(item, fromEpochMs).lastOrNull() ?: return item.nextDueAtEpochMs
        return AnalyticsCalculator.nextDueDate(anchorDay, last, item.cadence)
    }

    fun formatCount(count: Int, singular: String, plural: String): String {
        // Only exactly 1 takes the singular, so 0 and 2 both take the plural; just the word is
        // localized, not the number.
        val word = if (count == 1) singular else plural
        return "$count " + Strings.localize(word)
    }

    /** Formats [count] with [singular] or its naive "+s" plural. */
    @JvmStatic
    fun pluralize(count: Int, singular: String): String = formatCount(count, singular, "${singular}s")

    /** Finds the item whose name equals [target], or else the only item whose name contains it as a whole word. */
    fun <T> findItemByName(target: String?, source: List<T>, nameOf: (T) -> String): T? {
        val t = target?.trim().orEmpty()
        if (t.isEmpty()) return null
        // An exact case-insensitive match wins first; with duplicate names the earliest in source
        // is returned.
        source.firstOrNull { nameOf(it).trim().equals(t, ignoreCase = true) }?.let { return it }
        val wordHits = source.filter { containsWord(nameOf(it), t) }
        // Zero or several whole-word hits both return null, so an ambiguous name matches nothing.
        return wordHits.singleOrNull()
    }

    /** True when [phrase] occurs in [text] as a whole word/phrase: the char on each side of the hit
     * must not be alphanumeric. This keeps "cat"/"rate" from matching inside "category"/"generate"
     * (a substring check would), while still letting a multi-word query match its own phrase. */
    fun containsWord(text: String, phrase: String): Boolean {
        val needle = phrase.trim()
        if (needle.isEmpty()) return false
        var from = 0
        while (true) {
            val i = text.indexOf(needle, from, ignoreCase = true)
            if (i < 0) return false
            val beforeOk = i == 0 || !text[i - 1].isLetterOrDigit()
            val afterEnd = i + needle.length
            val afterOk = afterEnd == text.length || !text[afterEnd].isLetterOrDigit()
            if (beforeOk && afterOk) return true
            // A rejected hit resumes one character later, e.g. "cat" in "category cat" fails at 0
            // and succeeds at 9.
            from = i + 1
        }
    }

    fun categoryRule(merchant: String, note: String, rules: List<MagicRuleEntity>): MatchResult {
        // Merchant and note are joined with a space and lowercased, so a keyword can hit either
        // field.
        val haystack = "$merchant $note".lowercase(Locale.US)
        // Rules are tried in list order; the first enabled, undeleted rule that matches wins.
        for (rule in rules) {
            if (!rule.enabled || rule.deletedAtEpochMs != null) continue
            // A pattern "coffee| cafe ," yields keywords coffee and cafe: both separators split,
            // pieces are trimmed and empty ones dropped.
            val keywords = rule.matchPattern
                .split("|", ",")
                .map { it.trim().lowercase(Locale.US) }
                .filter { it.isNotEmpty() }
            if (keywords.isEmpty()) continue
            // Keywords match as plain substrings of the haystack, not as whole words.
            if (keywords.any { haystack.contains(it) }) {
                // A blank target label comes back as null.
                return MatchResult(rule.targetCategoryId, rule.targetLabel.takeIf { it.isNotBlank() }, true)
            }
        }
        return MatchResult(null, null, false)
    }

    /** Evaluates numbers joined by + - * /, with * and / applied first, left to right. */
    private fun evaluateTokens(text: String): Double? {
        val tokens = mutableListOf<String>()
        val current = StringBuilder()
        var index = 0
        while (index < text.length) {
            val ch = text[index]
            when {
                ch.isDigit() || ch == '.' -> {
                    current.append(ch)
                    index++
                }
                ch == '+' || ch == '-' || ch == '*' || ch == '/' -> {
                    if (current.isEmpty()) {
                        // A minus counts as a sign only before the first number; any other
                        // operator with no number before it, as in "2*-3" or "+5", rejects the
                        // input.
                        if (ch == '-' && tokens.isEmpty()) {
                            current.append(ch)
                            index++
                            continue
                        }
                        return null
                    }
                    tokens += current.toString()
                    current.setLength(0)
                    tokens += ch.toString()
                    index++
                }
                else -> return null
            }
        }
        if (current.isNotEmpty()) tokens += current.toString()
        // A valid expression has an odd token count: one number, then operator-number pairs.
        if (tokens.isEmpty() || tokens.size % 2 == 0) return null

        val numbers = mutableListOf<Double>()
        val ops = mutableListOf<String>()
        numbers += tokens.first().toDoubleOrNull() ?: return null
        index = 1
        while (index < tokens.size) {
            val op = tokens[index]
            val rhs = tokens[index + 1].toDoubleOrNull() ?: return null
            // Folds * and / into the last number at once and defers + and -, so 2+3*4-1 leaves
            // numbers [2, 12, 1] and ops [+, -].
            if (op != "*" && op != "/") {
                ops += op
                numbers += rhs
            } else {
                val lhs = numbers.removeAt(numbers.lastIndex)
                val value = if (op == "*") {
                    lhs * rhs
                } else {
                    // Divisors within 1e-12 of zero reject the input instead of producing
                    // infinity.
                    if (abs(rhs) < 1e-12) return null
                    lhs / rhs
                }
                numbers += value
            }
            index += 2
        }

        // Applies the deferred + and - left to right: 2+12=14, then 14-1=13.
        var result = numbers.first()
        for (i in ops.indices) {
            result = if (ops[i] == "+") numbers[i + 1] + result else result - numbers[i + 1]
        }
        return result
    }

    /** Parses a typed amount expression into minor units of [currency], or null if it is invalid or out of range. */
    fun parseAmountExpression(expr: String, currency: String): Long? {
        // Maps alternative operator characters to ASCII operators and drops spaces.
        val cleaned = expr
            .replace("\u00d7", "*")
            .replace("\u00f7", "/")
            .replace("\u2212", "-")
            .replace(" ", "")
            .trim()
        if (cleaned.isEmpty()) return null
        // Trailing operators are stripped so partial input like "12+" evaluates as 12.
        val text = cleaned.trimEnd('+', '-', '*', '/')
        if (text.isEmpty()) return null
        val value = evaluateTokens(text) ?: return null
        // Negative totals are rejected, so "-5+10" gives 5 but "5-10" gives null.
        if (!value.isFinite() || value < 0.0 || value > 1e13) return null
        // JPY is scaled by 1 and others by 100, then rounded: "12.5*2" gives 2500, or 25 for JPY.
        val minor = (value * (if (currency.equals("JPY", ignoreCase = true)) 1.0 else 100.0)).roundToLong()
        return if (minor >= 0L && minor <= 100000000000000L) minor else null
    }

    fun escapeCsv(value: String): String {
        // A cell starting with a formula character gets a leading apostrophe, embedded quotes are
        // doubled and the whole cell is quoted, so =SUM(A1) becomes "'=SUM(A1)".
        val safe = if (value.isNotEmpty() && value[0] in FORMULA_PREFIXES) "'$value" else value
        return "\"" + safe.replace("\"", "\"\"") + "\""
    }

    fun escapeCsvField(value: String): String {
        // Same quoting as escapeCsv: a"b becomes "a""b".
        val safe = if (value.isNotEmpty() && value[0] in FORMULA_PREFIXES) "'$value" else value
        return "\"" + safe.replace("\"", "\"\"") + "\""
    }

    fun formatMinor(amountMinor: Long, currency: String): String {
        val decimals = if (currency.equals("JPY", ignoreCase = true)) 0 else 2
        val divisor = if (decimals == 0) 1.0 else 100.0
        if (decimals == 0) return amountMinor.toString()
        // Locale.US keeps a dot separator: 12345 gives 123.45 and -5 gives -0.05.
        return String.format(Locale.US, "%.2f", amountMinor / divisor)
    }

    /** Returns an error message for an invalid bill split, or null when it is valid. */
    fun validateSplit(billMinor: Long, ownShareMinor: Long, friends: ArrayList<FriendShare>): String? {
        // Checks run in this order and only the first failure's message is returned.
        if (billMinor <= 0L) return "Enter the bill amount"
        if (friends.isEmpty()) return "Add at least one friend"
        if (friends.size > 20) return "A bill can be split with up to 20 friends"
        if (friends.any { it.name.isBlank() }) return "Every friend needs a name"
        // Names are compared trimmed and case-insensitively, so "Ana" and " ana" clash.
        val names = friends.map { it.name.trim().lowercase(Locale.ROOT) }
        if (names.distinct().size != friends.size) return "Two friends have the same name"
        // The own share may be zero, while each friend's share must be positive.
        if (ownShareMinor < 0L) return "Every share must be more than zero"
        if (friends.any { it.shareMinor <= 0L }) return "Every share must be more than zero"
        // Shares must sum exactly to the bill: 1000 split as 400 own plus 300 and 300 passes.
        if (ownShareMinor + friends.sumOf { it.shareMinor } != billMinor) return "The shares do not add up to the bill"
        return null
    }

    /** Occurrences up to [fromEpochMs] of an enabled, undeleted item, only when there are more than two. */
    fun pendingOccurrences(item: PlannedPaymentEntity, fromEpochMs: Long): List<Long> {
        if (item.enabled && item.deletedAtEpochMs == null) {
            // With three or more occurrences the whole list comes back, including the first two;
            // otherwise the result is empty.
            occurrencesFrom(item, fromEpochMs).takeIf { it.size > 2 }?.let { return it }
        }
        return emptyList()
    }
}
