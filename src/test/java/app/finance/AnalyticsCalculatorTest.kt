/*
 * Checks summarizeHoldings on one rupee stock and one dollar coin in base currency INR. Each value
 * is quantity times current price, converted into the base currency, and gain is measured against
 * average cost.
 */
package app.finance

import app.ledger.model.HoldingEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J34: a holding's value follows its entered price, converted into the base currency. */
class AnalyticsCalculatorTest {
    @Test
    fun holdingValueFollowsItsEnteredPrice() {
        val stock = HoldingEntity(id = "h1", symbol = "ACME", name = "Acme", assetClass = "STOCKS", exchange = "NSE",
            quantity = 2.5, avgCostMinor = 100_000L, currentPriceMinor = 120_000L, currency = "INR",
            createdAtEpochMs = 0L, updatedAtEpochMs = 0L)
        val coin = HoldingEntity(id = "h2", symbol = "BTC", name = "Bitcoin", assetClass = "CRYPTO", exchange = "Wallet",
            quantity = 0.01, avgCostMinor = 5_000_000L, currentPriceMinor = 6_000_000L, currency = "USD",
            createdAtEpochMs = 0L, updatedAtEpochMs = 0L)

        val before = AnalyticsCalculator.summarizeHoldings("INR", listOf(stock, coin))
        // 0.01 BTC at $60,000 = $600 = ₹50,640 at the shipped rate.
        assertEquals(300_000L + 5_064_000L, before.totalValueMinor)
        // 2.5 × 120_000 = 300_000, the stock's whole share of the total.
        assertEquals(300_000L, before.stocksValueMinor)

        val after = AnalyticsCalculator.summarizeHoldings("INR", listOf(stock.copy(currentPriceMinor = 80_000L)))
        assertEquals(200_000L, after.totalValueMinor)
        // At 80_000 the stock is worth 2.5 × 80_000 = 200_000 against a cost of 2.5 × 100_000 =
        // 250_000. That gives a gain of -50_000, or -50_000 / 250_000 = -20%.
        assertEquals(-50_000L, after.gainValueMinor)
        assertEquals(-20.0, after.gainPercent, 0.001)
    }
}
