package app.finance

import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test

/** J17: a CSV statement imports its rows, with sign, type, currency and date read per row. */
class TransactionImporterTest {
    @Test
    fun csvRowsAreImported() {
        val csv = """
            Date,Description,Debit,Credit,Category
            05/01/2026,Coffee House,"1,250.50",,Food
            15/01/2026,ACME Salary,,"50,000.00",Salary
            ,Cash top-up,,500,
            31/31/2026,Broken row,10,,
        """.trimIndent()

        val batch = TransactionImporter.parseImportFile(1_000_000L, csv, "INR") as TransactionImporter.ImportBatch.Transactions

        assertEquals("CSV", batch.sourceLabel)
        assertEquals(3, batch.transactions.size)
        val (coffee, salary, topUp) = batch.transactions
        assertEquals(-125050L, coffee.amountMinor)
        assertEquals("EXPENSE", coffee.txType)
        assertEquals("Food", coffee.categoryName)
        assertEquals(LocalDate.of(2026, 1, 5), LocalDate.ofInstant(java.time.Instant.ofEpochMilli(coffee.occurredAtEpochMillis), ZoneId.systemDefault()))
        assertEquals(5_000_000L, salary.amountMinor)
        assertEquals("INCOME", salary.txType)
        // An undated row takes the fallback time; an unreadable date drops its row.
        assertEquals(1_000_000L - 3_000L, topUp.occurredAtEpochMillis)
        assertEquals(1, batch.undatedCount)
        assertEquals(1, batch.dateRejectedCount)
        assertEquals("31/31/2026", batch.dateRejectedExample)
    }
}
