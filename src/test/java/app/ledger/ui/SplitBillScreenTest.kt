package app.ledger.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.finance.FinanceUtils
import app.finance.FriendShare
import app.ledger.actions.MainViewModel
import app.ledger.actions.splitBill
import app.ledger.model.AccountEntity
import app.theme.ProvideTheme
import app.theme.lightColors
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** J33: the split-bill sheet saves through MainViewModel.saveSplitBill into the app's own database. */
@RunWith(RobolectricTestRunner::class)
class SplitBillScreenTest {
    @get:Rule
    val rule = createComposeRule()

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
    fun aBillSplitThreeWaysBooksMyShareAndTheFriendsDebts() {
        val shares = arrayListOf(FriendShare("Asha", 3_000), FriendShare("Ben", 3_000))
        val category = runBlocking { db.reminderDao().getByIds(listOf(food)) }
        rule.setContent {
            ProvideTheme(lightColors) {
                SplitBillScreen(
                    mutableStateOf("Dinner"), mutableStateOf("90"), "USD", emptyList(), 3_000, shares,
                    FinanceUtils.validateSplit(9_000, 3_000, shares), 9_000, bank, vm, food, {},
                    mutableStateOf(listOf(bank)), mutableStateOf("bank"), ArrayList(category), mutableStateOf(food),
                    mutableStateOf(listOf("Asha", "Ben")), mutableStateOf(""), mutableStateOf(true),
                    mutableStateOf(false), mutableStateOf(emptyMap()),
                )
            }
        }
        rule.onNodeWithText("Your share:", substring = true).performScrollTo()
        rule.onNodeWithText("Save split").performScrollTo().performClick()
        // The view model's work resumes on the main looper.
        repeat(500) { if (vm.lastMessage.value == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals("Bill split with 2 friends", vm.lastMessage.value)

        val debts = runBlocking { db.transactionDao().getAll() }.sortedBy { it.personName }
        assertEquals(listOf("Asha", "Ben"), debts.map { it.personName })
        assertTrue(debts.all { it.direction == "LENT" && it.remainingAmountMinor == 3_000L && it.note == "Split: Dinner" })
        val mine = runBlocking { db.ledgerDao().getAll() }.single { it.merchant == "Dinner" }
        assertEquals(listOf(-3_000L, "EXPENSE", food), listOf(mine.amountMinor, mine.txType, mine.categoryId))
        // The whole bill left the account: your share and the two amounts lent.
        assertEquals(1_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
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
