package app.finance

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Normalizes typed money amounts to plain dot-decimal strings.
 */
object NumberFormats {

    /**
     * Matches "1.234,56" and also "1.234," with an empty fraction.
     */
    val groupedCommaDecimalPattern = Regex("^-?\\d{1,3}(?:\\.\\d{3})+,\\d*$")
    /**
     * One or two digits after the comma: "12,5" or ",50", but not "1,234".
     */
    val decimalCommaPattern = Regex("^-?\\d*,\\d{1,2}$")
    /**
     * Also matches "1.234" with no comma, which normalizeNumber then reads as 1234.
     */
    val thousandsPattern = Regex("^-?\\d{1,3}(?:\\.\\d{3})+(?:,\\d{1,2})?$")

    /**
     * True when the default locale uses comma as the decimal separator.
     */
    val usesCommaDecimal: Boolean
        get() {
            // Read on each access, so a change of default locale takes effect immediately.
            return DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator == ','
        }

    /**
     * Converts to dot-decimal: dot-grouped numbers such as "1.234,56" are ungrouped, a comma
     * followed by one or two digits becomes the decimal point when there is no dot, and other
     * commas are dropped as grouping.
     */
    fun normalizeNumber(
        number: String,
    ): String {
        val fraction = number.substringAfter(',', "")
        return when {
            // "1.234,56" becomes "1234.56"; "1.234" becomes "1234".
            thousandsPattern.matches(number) ->
                number
                    .replace(".", "")
                    .replace(',', '.')
            // "12,5" becomes "12.5"; "1,234" has a three-digit fraction and falls through to
            // "1234".
            !number.contains('.') && fraction.length in 1..2 ->
                "${number.substringBefore(',').replace(",", "")}." + fraction
            else -> number.replace(",", "")
        }
    }

    /**
     * Removes spaces and non-breaking spaces, then resolves commas. A single comma without a dot
     * is decimal when [preferCommaDecimal] is set or one or two digits follow it; otherwise, and
     * always when [allowThousands] is set, commas are dropped as grouping.
     */
    fun normalizeDecimal(
        raw: String,
        preferCommaDecimal: Boolean,
        allowThousands: Boolean,
    ): String {
        val cleaned = raw.replace(" ", "").replace("\u00A0", "")
        // Without a comma the input is returned unchanged, so "1.234" stays a decimal here, unlike
        // normalizeNumber.
        if (!cleaned.contains(',')) return cleaned

        // Runs before allowThousands is consulted, so "1.234,56" always yields "1234.56".
        if (groupedCommaDecimalPattern.matches(cleaned)) {
            return cleaned.replace(".", "").replace(',', '.')
        }
        val singleComma = !allowThousands &&
            !cleaned.contains('.') &&
            cleaned.count { it == ',' } <= 1

        return when {
            // "1,234" with preferCommaDecimal becomes "1.234"; with allowThousands it becomes
            // "1234".
            singleComma && (preferCommaDecimal || decimalCommaPattern.matches(cleaned)) -> cleaned.replace(',', '.')
            else -> cleaned.replace(",", "")
        }
    }
}
