package app.ledger.ui

import androidx.test.core.app.ApplicationProvider
import app.finance.FriendShare
import app.ledger.actions.MainViewModel
import app.ledger.actions.splitBill
import app.ledger.model.AccountEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J33's save rule (splitBill): shares that do not add up write nothing; the split itself runs from the debts screen in ToggleRouteLambdaTest. */
@RunWith(RobolectricTestRunner::class)
class SplitBillScreenTest {
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    private lateinit var vm: MainViewModel
    private val bank = AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD",
        balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L)
    private val food = "22222222-2222-4222-8222-222222222201"

    @Before
    fun start() = runBlocking {
        app.syncRepository.seedDemoData()
        db.accountDao().upsert(bank)
        vm = MainViewModel(app)
    }

    @After
    fun stop() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    @Test
    fun sharesThatDoNotAddUpWriteNothing() {
        val shares = arrayListOf(FriendShare("Asha", 3_000), FriendShare("Ben", 2_000))
        runBlocking { splitBill(vm, "Dinner", "bank", food, 9_000, 3_000, shares) }
        assertEquals("The bill could not be split", vm.lastMessage.value)
        assertTrue(runBlocking { db.transactionDao().getAll() }.isEmpty())
        assertEquals(10_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
    }
}
