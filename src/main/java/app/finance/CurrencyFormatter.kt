package app.finance

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Currency formatting, parsing, and amount sanitizing.
 *
 * Amounts are stored as integer minor units (e.g. paise/cents, yen).
 * This object converts between minor units and human-readable strings.
 */
object CurrencyFormatter {
    /** The default locale's number symbols, for Java callers that read them before formatting. */
    @JvmField
    val symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()


    // Always use Locale.US so grouping separator is comma and decimal separator is dot,
    // regardless of the device locale (e.g. European locale uses dot-grouping / comma-decimal)
    private val US_LOCALE = Locale.US
    val decimalSymbols = DecimalFormatSymbols(US_LOCALE)

    fun currencySymbol(code: String): String {
        // Locale.US keeps uppercasing independent of the device locale; for example, Turkish maps
        // 'i' to a dotted capital.
        return when (code.uppercase(US_LOCALE)) {
            "INR" -> "₹"
            "USD" -> "$"
            "EUR" -> "€"
            "GBP" -> "£"
            "JPY" -> "¥"
            "AUD" -> "A$"
            "CAD" -> "CA$"
            "CHF" -> "CHF "
            "SGD" -> "S$"
            else  -> "${code.uppercase(US_LOCALE)} "
        }
    }

    /** The symbol of currency [code] (TextLabel, ContentLambda). */
    @JvmStatic
    fun symbolFor(code: String?): String = currencySymbol(code.orEmpty())

    fun minorUnitDigits(currency: String): Int = if (currency.equals("JPY", ignoreCase = true)) 0 else 2

    @JvmStatic
    fun formatAmount(minorUnits: Long, currency: String): String {
        val abs = kotlin.math.abs(minorUnits)
        // Zero returns an empty string rather than "0", and the sign is always dropped because
        // only the absolute value is formatted.
        if (abs == 0L) return ""
        val d = minorUnitDigits(currency)
        val divisor = if (d == 0) 1.0 else 100.0
        val pattern = if (d == 0) "###0" else "###0.00"
        val fmt = DecimalFormat(pattern, decimalSymbols)
        val raw = fmt.format(abs / divisor)
        // Trailing zeros are trimmed only after a decimal point, so 1050 USD gives "10.50" then
        // "10.5", and 1000 gives "10". Without the '.' check, 100 JPY ("100") would become "1".
        return if ('.' in raw) raw.trimEnd('0').trimEnd('.') else raw
    }

    /** Formats minor units as a display string with sign, currency symbol and grouping separators.
     *  Pass showSign=true to prefix "+" for positive values; masked=true hides the amount. */
    /** [format] under the shopping list summary card's name (BudgetSummaryContent). */
    @JvmStatic
    fun formatAmount(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, defaults: Int): String =
        format(minorUnits, currency, showSign, masked, defaults)

    /** [formatMoney] with neither sign nor mask, as the shopping item row calls it (CleanCardContent). */
    fun format(minorUnits: Long, currency: String): String = formatMoney(minorUnits, currency)

    fun formatMoney(minorUnits: Long, currency: String, showSign: Boolean = false, masked: Boolean = false): String {
        // A masked amount shows no sign, even for negative values.
        if (masked) return currencySymbol(currency) + "••••"
        val d = minorUnitDigits(currency)
        val divisor = if (d == 0) 1.0 else 100.0
        val sign = when {
            minorUnits < 0  -> "-"
            showSign && minorUnits > 0 -> "+"
            else            -> ""
        }
        // The pattern groups thousands, and the sign goes before the symbol: -123456 USD gives
        // "-$1,234.56".
        val pattern = if (d == 0) "#,##0" else "#,##0.00"
        val fmt = DecimalFormat(pattern, decimalSymbols)
        val amountStr = fmt.format(kotlin.math.abs(minorUnits) / divisor)
        return "$sign${currencySymbol(currency)}$amountStr"
    }

    /** Parse  a human amount string into minor units using the currency's exponent. */
    fun parseMinorUnits(input: String, currency: String, commaDecimal: Boolean): Long? {
        val cleaned  = input.trim()
        val normalized = NumberFormats.normalizeDecimal(
            cleaned, commaDecimal, noDecimals = minorUnitDigits(currency) == 0
        )
        if (normalized.isEmpty()) return null
        val value = normalized.toBigDecimalOrNull() ?: return null
        val multiplier = if (currency.equals("JPY", ignoreCase = true))
            java.math.BigDecimal.ONE
        else
            java.math.BigDecimal(100)
        // longValueExact throws when the value does not fit in a Long, and runCatching turns that
        // into null, as it does for the 10^14 limit.
        return runCatching {
            // HALF_UP rounds extra digits, so "10.005" USD becomes 1000.5 and then 1001 minor
            // units.
            val result = value.multiply(multiplier)
                .setScale(0, java.math.RoundingMode.HALF_UP)
                .longValueExact()
            // Guard against overflow / corrupt input (anything over 10^14 minor units is rejected)
            if (kotlin.math.abs(result) > 100_000_000_000_000L) null else result
        }.getOrNull()
    }

    /** Locale-aware version of parseMinorUnits. */
    @JvmStatic
    fun parseMinorUnitsLocale(s: String, c: String): Long? =
        parseMinorUnits(s, c, NumberFormats.usesCommaDecimal())

    /**
     * Sanitize an amount input to at most [decimalPlaces] digits after the decimal point
     * (by default the currency's minor-unit digits). Separators are normalized first,
     * treating a comma as the decimal separator when [commaDecimal] is set.
     */
    fun sanitizeAmount(
        raw: String,
        currency: String = "USD",
        commaDecimal: Boolean = NumberFormats.usesCommaDecimal(),
        decimalPlaces: Int? = null
    ): String {
        val maxDecimals = decimalPlaces ?: if (currency.equals("JPY", ignoreCase = true)) 0 else 2
        val sb = StringBuilder()
        // Normalize the whole raw string before filtering characters
        val normalizedRaw = NumberFormats.normalizeDecimal(raw, commaDecimal, maxDecimals == 0)
        var seenSep = false
        var decimals = 0
        for (c in normalizedRaw) {
            when {
                c.isDigit() -> {
                    // With zero allowed decimals, every digit after the first separator is
                    // dropped, so "12.34" JPY gives "12".
                    if (!seenSep || maxDecimals > 0) {
                        if (!seenSep || decimals < maxDecimals) {
                            sb.append(c); if (seenSep) decimals++
                        }
                    }
                }
                // Only the first '.' counts; later dots and any other characters are skipped.
                c == '.' && !seenSep -> {
                    if (maxDecimals > 0) {
                        // A bare leading separator gets a zero, so ".5" becomes "0.5".
                        if (sb.isEmpty() || sb.toString() == "-") sb.append('0')
                        sb.append('.')
                    }
                    // This is set even when no decimals are allowed, so the fraction digits that
                    // follow are discarded.
                    seenSep = true
                }
            }
        }
        return sb.toString()
    }

    /** Trim and collapse consecutive whitespace to a single space. */
    fun normalizeSpaces(raw: String): String =
        raw.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")


    /** formatMoney as R8's `$default` static (ContentLambda3): the mask's bits 2 and 3 leave showSign and masked false. */
    @JvmStatic
    fun formatMoneyWithDefaults(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, defaults: Int): String =
        formatMoney(minorUnits, currency, showSign && defaults and 4 == 0, masked && defaults and 8 == 0)

    /** The same `$default` static under formatMoney's name (the home's goal rows, GoalsSectionContent). */
    @JvmStatic
    fun formatMoney(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, defaults: Int): String =
        formatMoneyWithDefaults(minorUnits, currency, showSign, masked, defaults)

    /** The same `$default` static under the name app/ui/screens/ComposeLambda.java calls. */
    @JvmStatic
    fun format(minorUnits: Long, currency: String, showSign: Boolean, masked: Boolean, defaults: Int): String =
        formatMoneyWithDefaults(minorUnits, currency, showSign, masked, defaults)
}
