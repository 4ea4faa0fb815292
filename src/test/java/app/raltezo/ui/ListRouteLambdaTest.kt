package app.raltezo.ui

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The home and budgets routes as AppNavGraph registers them: ListRouteLambda in a NavHost, on the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListRouteLambdaTest {
    @get:Rule
    val rule = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    private val navigated = mutableListOf<String>()
    private val budgetTab = mutableIntStateOf(0)
    private val viewModels = mutableListOf<MainViewModel>()

    @After
    fun stop() {
        // The view model's collectors stop before the database closes under them.
        viewModels.forEach { it.viewModelScope.cancel() }
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    private fun showRoute(route: String, owner: MutableState<*>, variant: Int): MainViewModel {
        val vm = MainViewModel(app).also { viewModels += it }
        rule.setContent {
            val scope = rememberCoroutineScope()
            val drawer = rememberDrawerState(DrawerValue.Closed)
            NavHost(rememberNavController(), route) {
                val content = ListRouteLambda(vm, scope, drawer, { navigated += "$it" }, budgetTab, uncheckedCast(owner), variant)
                composable(route, content = uncheckedCast(composableLambdaInstance(1, true, content)))
            }
        }
        return vm
    }

    private fun waitForText(text: String, present: Boolean = true) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    @Test
    fun homeShowsTheAccountsBalancesAndRecentRecordsAndAsksForANewAccount() {
        runBlocking {
            db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            db.saveTransaction(TransactionEntity(id = "r1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 6, createdAtEpochMs = 6, updatedAtEpochMs = 6))
        }
        val addAccount = mutableStateOf<Any?>(false)
        showRoute("home", addAccount, 2)
        waitForText("HDFC Savings")
        assertEquals(2, rule.onAllNodesWithText("$91.00").fetchSemanticsNodes().size)
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Rent"))
        rule.onNodeWithText("Rent").assertExists()

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("View all 2 accounts"))   // with the Cash Wallet
        rule.onNodeWithText("View all 2 accounts").performClick()
        assertEquals(true, addAccount.value)
        assertEquals(listOf("accounts"), navigated)
    }

    @Test
    fun homeShowsTheActiveGoalsProgressInTheSavingsGoalsCard() {
        runBlocking {
            db.goalDao().insertAll(listOf(
                SavingsGoalEntity("g1", "Trip", 50_000, 12_500, "USD", null, "flight", "#4CAF50", null, "ACTIVE", 1L, 1L, null, true, null),
                SavingsGoalEntity("g2", "Car", 90_000, 0, "USD", null, "car", "#4CAF50", null, "PAUSED", 1L, 1L, null, true, null),
            ))
        }
        showRoute("home", mutableStateOf(false), 2)
        waitForText("Net worth")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Savings goals"))
        rule.onNodeWithText("Trip").assertExists()
        rule.onNodeWithText("25%").assertExists()
        rule.onNodeWithText("$125.00 of $500.00").assertExists()
        rule.onNodeWithText("Car").assertDoesNotExist()
    }

    @Test
    fun homeShowsAGoalDueThisWeekInTheComingUpCard() {
        val inThreeDays = System.currentTimeMillis() + 3 * 86_400_000L
        runBlocking {
            db.goalDao().insertAll(listOf(SavingsGoalEntity("g1", "Flat", 30_000, 0, "USD", inThreeDays, "home", "#4CAF50", null, "ACTIVE", 1L, 1L, null, true, null)))
        }
        showRoute("home", mutableStateOf(false), 2)
        waitForText("Net worth")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Coming up"))
        rule.onNode(hasText("days •", substring = true)).assertExists()   // the due row: "In 3 days • <date>"
        rule.onNodeWithText("$300.00").assertExists()
    }

    @Test
    fun plannedTabRefusesAutoPayForABillWithNoAccount() {
        runBlocking { db.budgetDao().upsert(PlannedPaymentEntity(id = "p2", title = "Gym", amountMinor = 2_000, cadence = "MONTHLY", nextDueAtEpochMs = System.currentTimeMillis() + 5 * 86_400_000L, createdAtEpochMs = 1L, updatedAtEpochMs = 1L, anchorDay = 1)) }
        showRoute("budgets", mutableIntStateOf(0), 1)
        rule.onNodeWithText("Planned").performClick()
        waitForText("Auto-pay")
        // The card's Auto-pay (LedgerActionCoroutine.setPlannedAutoPay) needs a live account for the bill.
        rule.onNodeWithText("Auto-pay").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); viewModels.single().lastMessage.value == "Choose an account for this bill before turning on Auto-Pay" }
        assertEquals(false, runBlocking { db.budgetDao().findById("p2") }!!.autoPay)
    }
}
