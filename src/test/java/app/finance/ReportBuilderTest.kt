/*
 * Builds reports over three months of the same salary, rent and two food entries, with March's
 * second food entry larger and now set in mid-April. It checks totals per category and per month,
 * and March compared with February. It also checks how a long-overdue daily plan appears in the
 * forecast timeline.
 */
package app.finance

import app.ledger.model.AccountEntity
import app.ledger.model.CategoryEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.TransactionEntity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J35: analytics over three months of entries: totals per category and month, and the period comparison. */
class ReportBuilderTest {
    /**
     * clear() zeroes the seconds and millis, so every instant is exact. Months are Calendar's
     * 0-based constants.
     */
    private fun at(month: Int, day: Int, hour: Int = 12): Long =
        Calendar.getInstance().apply { clear(); set(2026, month, day, hour, 0) }.timeInMillis

    private val account = AccountEntity(id = "acc", name = "Bank", accountType = "CHECKING", currency = "INR",
        balanceMinor = 500_000L, createdAtEpochMs = at(Calendar.JANUARY, 1, 0), updatedAtEpochMs = 0L)
    private val categories = listOf("food" to "EXPENSE", "rent" to "EXPENSE", "salary" to "INCOME").map { (id, kind) ->
        CategoryEntity(id, id.replaceFirstChar { it.uppercase() }, kind, "", "#000000", null, 0L, 0L)
    }
    /**
     * The counter gives each transaction a distinct id (t0, t1 and so on) as the list below is
     * built.
     */
    private var n = 0
    private fun tx(type: String, category: String, amount: Long, month: Int, day: Int) = TransactionEntity(
        id = "t${n++}", accountId = "acc", categoryId = category, txType = type, amountMinor = amount, currency = "INR",
        merchant = category, note = "", sourceTag = "MANUAL", occurredAtEpochMs = at(month, day),
        createdAtEpochMs = 0L, updatedAtEpochMs = 0L,
    )
    /**
     * Each month brings 50_000 of salary in, and rent 20_000 plus food 3_000 and 2_000 out.
     * March's second food entry is 7_000, so monthly outflow runs 25_000, 25_000 and 30_000.
     */
    private val transactions = listOf(Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH).flatMap { m ->
        listOf(
            tx("INCOME", "salary", 50_000L, m, 1),
            tx("EXPENSE", "rent", -20_000L, m, 5),
            tx("EXPENSE", "food", -3_000L, m, 10),
            tx("EXPENSE", "food", if (m == Calendar.MARCH) -7_000L else -2_000L, m, 20),
        )
    }
    private val now = at(Calendar.APRIL, 15)

    private fun report(from: Long, to: Long) = ReportBuilder.buildReport(
        listOf(account), categories, transactions, emptyList(), emptyList(), "INR",
        AnalyticsDateRange(DatePreset.CUSTOM, from, to, "range"), now,
    )

    @Test
    fun totalsPerCategoryAndMonth() {
        val bundle = report(at(Calendar.JANUARY, 1, 0), at(Calendar.APRIL, 15, 23))

        val byCategory = bundle.categoryNetBalances.associateBy { it.categoryId }
        // Food is 3_000 × 3 + 2_000 × 2 + 7_000 = 20_000 over six entries, reported as a positive
        // outflow.
        assertEquals(20_000L, byCategory.getValue("food").outflowMinor)
        assertEquals(6, byCategory.getValue("food").txCount)
        assertEquals(60_000L, byCategory.getValue("rent").outflowMinor)
        assertEquals(150_000L, byCategory.getValue("salary").inflowMinor)
        assertEquals(150_000L, bundle.periodInflowMinor)
        // 60_000 rent + 20_000 food = 80_000.
        assertEquals(80_000L, bundle.periodOutflowMinor)

        // Over 92 days the cash flow is bucketed by calendar month.
        val months = bundle.cashFlowBuckets.map { Triple(it.inflowMinor, it.outflowMinor, it.netMinor) }
        // The fourth bucket is April, inside the range but without entries, so all three of its
        // values are zero.
        assertEquals(
            listOf(Triple(50_000L, 25_000L, 25_000L), Triple(50_000L, 25_000L, 25_000L), Triple(50_000L, 30_000L, 20_000L), Triple(0L, 0L, 0L)),
            months,
        )
    }

    @Test
    fun marchIsComparedWithThePrecedingMonth() {
        val comparison = report(at(Calendar.MARCH, 1, 0), at(Calendar.MARCH, 31, 23)).periodComparison

        // The previous period is February, with 25_000 out, so (30_000 - 25_000) / 25_000 = 20%.
        // Salary is equal in both months, so the inflow delta is 0.
        assertEquals(30_000L, comparison.currentOutflowMinor)
        assertEquals(25_000L, comparison.previousOutflowMinor)
        assertEquals(20f, comparison.outflowDeltaPct!!, 0.01f)
        assertEquals(0f, comparison.inflowDeltaPct!!, 0.01f)
        val top = comparison.topExpenseMovers.first()
        assertEquals("Food", top.name)
        // Food rose by 5_000 while rent held steady, so food must head the movers. It appears
        // under its capitalised fixture name.
        assertEquals(5_000L, top.deltaMinor)
    }

    @Test
    fun dailyPlanFortyDaysOverdueForecastsOneOverdueItemAndNothingElseInThePast() {
        // The plan is daily and fell due 40 days before now.
        val plan = PlannedPaymentEntity(id = "milk", title = "Milk", amountMinor = 100L, currency = "INR", cadence = "DAILY",
            nextDueAtEpochMs = now - 40 * 86_400_000L, createdAtEpochMs = 0L, updatedAtEpochMs = 0L, anchorDay = 0)
        val bundle = ReportBuilder.buildReport(
            listOf(account), categories, transactions, listOf(plan), emptyList(), "INR",
            AnalyticsDateRange(DatePreset.CUSTOM, at(Calendar.MARCH, 1, 0), at(Calendar.MARCH, 31, 23), "range"), now,
        )

        val timeline = bundle.balanceForecast.timeline.map { it as PlannedTimelineItem }
        // The missed days must show up as a single overdue item, and no other item may fall before
        // the start of today.
        assertEquals(1, timeline.count { it.isOverdue })
        val startOfToday = at(Calendar.APRIL, 15, 0)
        assertEquals(emptyList<String>(), timeline.filter { !it.isOverdue && it.dueAtEpochMs < startOfToday }.map { it.dueDateLabel })
        // At least one upcoming, non-overdue item must also be projected.
        assertTrue(timeline.any { !it.isOverdue })
    }
}
