/*
 * Inserts a euro expense through MainViewModel against a dollar account, then checks both the
 * saved record and the account balance. The insert runs in the view model's scope, so the test
 * pumps the main looper until the ledger has a row before it reads it.
 */
package app.ledger.actions

import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J37: an amount entered in another currency moves a USD account at the stored rate (EUR 0.925 per USD). */
@RunWith(RobolectricTestRunner::class)
class CurrencyConversionTest {
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database

    @After
    fun stop() {
        LedgerDatabase.instance = null
    }

    @Test
    fun aEuroExpenseOnADollarAccountConvertsAtTheStoredRate() {
        runBlocking {
            // The account starts at 200.00 USD, which is 20,000 minor units.
            db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD",
                balanceMinor = 20_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        }
        val vm = MainViewModel(app)
        vm.viewModelScope.launch {
            vm.insertTransaction("Hotel", "", emptyList(), null, null, "", "EXPENSE", 9_250, "EUR", "USD", "bank", null, null, false)
        }
        // The view model's work resumes on the main looper.
        repeat(500) { if (runBlocking { db.ledgerDao().getAll() }.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // single() also fails if the insert produced more than one row.
        val saved = runBlocking { db.ledgerDao().getAll() }.single()
        // 92.50 EUR at 0.925 EUR per USD is 100.00 USD.
        assertEquals(listOf(-9_250L, "EUR", -10_000L, "USD"), listOf(saved.amountMinor, saved.currency, saved.convertedMinor, saved.convertedCurrency))
        // The account moves by the converted amount, not the entered one: 20,000 − 10,000 = 10,000
        // minor units.
        assertEquals(10_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
    }
}
