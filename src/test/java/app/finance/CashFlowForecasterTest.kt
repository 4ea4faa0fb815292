/*
 * Builds a forecast from one account holding 100_000 and a monthly rent of 20_000 due five days
 * ahead, with every history list empty. It checks the projected rent dates, the daily expected
 * balances and the cards built from the result.
 */
package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.PlannedPaymentEntity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

/** J36: the forecast puts a planned bill on its coming days and lowers the money in hand from then on. */
class CashFlowForecasterTest {
    @Test
    fun plannedBillIsProjectedOntoTheComingDays() {
        // UTC throughout, so the forecast's day boundaries line up with the LocalDate arithmetic
        // here.
        val zone = ZoneOffset.UTC
        val today = LocalDate.of(2026, 3, 10)
        val nowMs = today.atTime(9, 0).toInstant(zone).toEpochMilli()
        val account = AccountEntity(id = "acc", name = "Bank", accountType = "CHECKING", currency = "INR",
            balanceMinor = 100_000L, createdAtEpochMs = 0L, updatedAtEpochMs = 0L)
        val rent = PlannedPaymentEntity(id = "p1", accountId = "acc", title = "Rent", amountMinor = 20_000L, currency = "INR",
            cadence = "MONTHLY", nextDueAtEpochMs = today.plusDays(5).atStartOfDay(zone).toInstant().toEpochMilli(),
            createdAtEpochMs = 0L, updatedAtEpochMs = 0L, anchorDay = 15)

        val forecast = CashFlowForecaster.buildForecast(listOf(account), emptyList(), listOf(rent), emptyList(),
            emptyList(), emptyList(), emptyList(), emptyList(), "INR", nowMs, zone)

        // With no history to learn from, the forecast must report LEARNING.
        assertEquals(ForecastReadiness.LEARNING, forecast.readiness)
        assertEquals(
            listOf(LocalDate.of(2026, 3, 15), LocalDate.of(2026, 4, 15), LocalDate.of(2026, 5, 15)),
            forecast.events.map { it.date },
        )
        assertEquals(-20_000L, forecast.events.first().amountMinor)
        // Points are indexed by days from today. Index 4 is the day before rent, index 5 is the
        // first due day after paying 20_000, and index 40 lies past the second payment: 100_000 -
        // 2 × 20_000 = 60_000.
        assertEquals(100_000L, forecast.points[4].expectedMinor)
        assertEquals(80_000L, forecast.points[5].expectedMinor)
        assertEquals(60_000L, forecast.points[40].expectedMinor)
        assertEquals(80_000L, forecast.monthEnd.expectedMinor)

        // The identity lambda passes strings through unchanged. The coming-up card must show the
        // bill as a positive 20_000.
        val cards = ForecastCards.buildForecastCards(forecast, Language.ENGLISH) { it }
        assertEquals(listOf(CardKind.LEARNING, CardKind.COMING_UP), cards.map { it.kind })
        assertEquals(20_000L, cards[1].amount)
    }
}
