package app.finance

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Currency conversion through USD-based reference rates (USD = 1). The shipped
 * defaults can be replaced by [updateRates]; conversion always goes through the
 * current table.
 */
object CurrencyRates {

    /** Units of each currency per 1 USD. Shipped defaults. */
    private val defaultRates: Map<String, Double> = mapOf(
        "USD" to 1.0,
        "EUR" to 0.925,
        "GBP" to 0.790,
        "INR" to 84.4,
        "JPY" to 154.2,
        "CAD" to 1.400,
        "AUD" to 1.540,
        "CHF" to 0.880,
        "CZK" to 23.4,
        "PLN" to 4.10,
        "SGD" to 1.340,
        "AED" to 3.6725,
    )

    /** The active table; replaced wholesale by [updateRates]. */
    @Volatile private var rates: Map<String, Double> = defaultRates

    /** The active table ([rates]) as the account sheet's currency menu reads it. */
    val rateTable: Map<String, Double> get() = rates

    /**
     * Converts [minorUnits] from [fromCurrency] to [toCurrency] at the current
     * rates, rounding half-up to a whole minor unit. Unknown currencies fall back
     * to a rate of 1.0.
     */
    @JvmStatic
    fun convert(minorUnits: Long, fromCurrency: String, toCurrency: String): Long {
        // Locale.US keeps case mapping fixed, so keys still match under locales like Turkish.
        val from = fromCurrency.uppercase(Locale.US)
        val to = toCurrency.uppercase(Locale.US)
        if (from == to) return minorUnits
        val fromRate = rates[from] ?: 1.0
        val toRate = rates[to] ?: 1.0

        // Amounts are stored in integer minor units, so shift the decimal point by the
        // difference between the two currencies' minor-unit digits, then round.
        val converted = BigDecimal.valueOf(minorUnits) * BigDecimal.valueOf(toRate / fromRate)
        // Example: 1000 USD minor units to EUR at default rates gives 925 when both have equal
        // minor-unit digits.
        return converted
            .movePointRight(CurrencyFormatter.minorUnitDigits(to) - CurrencyFormatter.minorUnitDigits(from))
            .setScale(0, RoundingMode.HALF_UP)
            .toLong()
    }

    /** True when [code] has a known rate (ISO-4217 alpha-3). */
    fun isKnownCurrency(code: String): Boolean = rates.containsKey(code.trim().uppercase(Locale.US))

    /**
     * Installs new rates on top of the shipped defaults. Entries that are not
     * positive numbers are ignored.
     */
    fun updateRates(asOfIso: String, rates: Map<String, Double>) {
        // An empty map leaves the current table in place.
        if (rates.isEmpty()) return
        // Rebuilt from defaults, so codes missing from this update revert; readers see one whole
        // table.
        this.rates = defaultRates.toMutableMap().apply {
            // NaN and non-positive rates fail this check, keeping zero out of convert's division.
            rates.forEach { (code, rate) ->
                if (rate > 0.0) put(code.uppercase(Locale.US), rate)
            }
        }
        asOfIso.isBlank()
    }
}
