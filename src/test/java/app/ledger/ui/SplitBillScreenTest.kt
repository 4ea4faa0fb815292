/*
 * Checks debts and bill splitting two ways: directly through splitBill with a MainViewModel built
 * in start, and through the UI on the debts route launched with MainActivity.createIntent. Before
 * each test, start seeds demo data and a USD account of 10,000 minor units. The UI tests set a
 * completed profile, launch, and poll with awaitUi. Assertions read debts, records and the account
 * balance back from the DAOs.
 */
package app.ledger.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.MainActivity
import com.raltezo.app.settle
import org.junit.Rule
import org.robolectric.annotation.Config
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
import app.raltezo.ui.viewModel

/** The debts screen from the app's start (a widget's route): a debt and its repayment, a bill split three ways; splitBill's rule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SplitBillScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so each use reads app.database at that moment instead of keeping one instance.
     */
    private val db get() = app.database
    /**
     * Built in start after the seed data, for the direct splitBill call.
     */
    private lateinit var vm: MainViewModel
    private val bank = AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD",
        balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L)
    private val food = "22222222-2222-4222-8222-222222222201"

    @Before
    fun start() = runBlocking {
        // Demo data comes first; the upsert afterwards fixes the test account at exactly 10,000
        // minor units, whatever the seed wrote.
        app.syncRepository.seedDemoData()
        db.accountDao().upsert(bank)
        vm = MainViewModel(app)
    }

    @After
    fun stop() {
        LedgerDatabase.instance = null
    }

    @Test
    fun sharesThatDoNotAddUpWriteNothing() {
        // The shares of 3,000 and 2,000 plus the 3,000 passed just before them add up to 8,000,
        // not the 9,000 passed as the first amount.
        val shares = arrayListOf(FriendShare("Asha", 3_000), FriendShare("Ben", 2_000))
        runBlocking { splitBill(vm, "Dinner", "bank", food, 9_000, 3_000, shares) }
        // A refused split sets the message, writes no debt, and leaves the balance at 10,000.
        assertEquals("The bill could not be split", vm.lastMessage.value)
        assertTrue(runBlocking { db.transactionDao().loadAllDebts() }.isEmpty())
        assertEquals(10_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
    }

    private fun awaitUi(done: () -> Boolean) {
        // Checks first, then calls settle(1), for up to 2,000 rounds; the final assertTrue fails
        // if the condition never held.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    /**
     * Types into the index-th editable field in the order the semantics tree lists them.
     */
    private fun type(index: Int, text: String) = rule.onAllNodes(hasSetTextAction())[index].performTextInput(text)

    private fun startOnDebts(test: (MainActivity) -> Unit) {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // The test body runs inside onActivity, and use closes the scenario when the body returns.
        ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, "debts")).use { scenario -> scenario.onActivity { test(it) } }
    }

    /** "I lent 500 to Ravi" through DebtFormSheet; Settle on its DebtCard with 200 leaves 300 owed. */
    @Test
    fun aDebtLentToRaviIsAddedAndARepaymentOfTwoHundredLeavesThreeHundred() = startOnDebts { activity ->
        awaitUi { shows("Track what you lent and borrowed") }   // DebtEmptyStateCard
        click("Add debt")
        awaitUi { shows("Add Debt") }   // DebtFormSheet
        type(0, "Ravi")
        // 500 typed as dollars is stored as 50,000 minor units.
        type(1, "500")
        click("Save")
        awaitUi { shows("Lent • Ravi") }   // DebtCard
        assertEquals("Logged amount lent to Ravi", activity.viewModel.messageState.value)
        click("Settle")
        awaitUi { shows("Confirm Repayment") }
        rule.onNode(hasSetTextAction()).performTextInput("200")
        click("Confirm Repayment")
        // 50,000 − 20,000 = 30,000 minor units remain, shown as $300.00.
        awaitUi { shows("$300.00") }
        val debt = runBlocking { db.transactionDao().loadAllDebts().single() }
        assertEquals(listOf<Any?>("Ravi", "LENT", 50_000L, 30_000L), listOf(debt.personName, debt.direction, debt.totalAmountMinor, debt.remainingAmountMinor))
    }

    /** The split-bill sheet (AddExpenseDialog) from the debts screen: 90.00 three ways books my share and two friends' debts. */
    @Test
    fun ninetySplitThreeWaysBooksMyShareAndTwoDebts() = startOnDebts {
        awaitUi { shows("Split a bill with friends") }
        click("Split a bill with friends")
        awaitUi { shows("Friend name") }
        // Chooses the Bank account for the bill.
        click("Bank")
        type(0, "Dinner")
        // 90 dollars is 9,000 minor units, split evenly between me and two friends at 3,000 each.
        type(1, "90")
        for (friend in listOf("Asha", "Ben")) {
            // The same third editable field is typed into and added once per friend.
            type(2, friend)
            click("Add")
        }
        awaitUi { shows("Your share: $30.00") }
        click("Save split")
        // Polls until both debts exist before reading them.
        awaitUi { runBlocking { db.transactionDao().loadAllDebts() }.size == 2 }
        val debts = runBlocking { db.transactionDao().loadAllDebts() }.sortedBy { it.personName }
        assertEquals(listOf("Asha" to 3_000L, "Ben" to 3_000L), debts.map { it.personName to it.remainingAmountMinor })
        val mine = runBlocking { db.ledgerDao().getAll() }.single { it.merchant == "Dinner" }
        // My share is booked as an expense of 3,000 on the bank account.
        assertEquals(-3_000L to "bank", mine.amountMinor to mine.accountId)
        // 10,000 − 3,000 − 3,000 − 3,000 = 1,000 minor units.
        awaitUi { runBlocking { db.accountDao().findById("bank")!!.balanceMinor } == 1_000L }   // my share and the two amounts lent
    }
}
