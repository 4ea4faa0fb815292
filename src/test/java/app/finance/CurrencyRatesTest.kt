package app.finance

import org.junit.Assert.assertEquals
import org.junit.Test

/** J37: an amount in another currency converts at the stored rate, and a live rate update replaces it. */
class CurrencyRatesTest {
    @Test
    fun convertsAtTheStoredRateAndAfterAnUpdate() {
        try {
            assertEquals(844000L, CurrencyRates.convert(10000L, "USD", "INR"))
            // JPY has no minor unit: 1000 yen = 1000 / 154.2 * 84.4 rupees = ₹547.34.
            assertEquals(54734L, CurrencyRates.convert(1000L, "JPY", "INR"))

            CurrencyRates.updateRates("2026-12-01", mapOf("INR" to 90.0, "XYZ" to 0.0))
            assertEquals(900000L, CurrencyRates.convert(10000L, "usd", "inr"))
            assertEquals(false, CurrencyRates.isKnownCurrency("XYZ"))
        } finally {
            CurrencyRates.updateRates("", mapOf("INR" to 84.4))
        }
    }
}
