package app.raltezo.ui

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar

/** The home, dates and budgets routes as AppNavGraph registers them: ListRouteLambda in a NavHost, on the app's database. */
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
    fun homeShowsThisMonthsSpendingIncomeAndSavings() {
        val now = System.currentTimeMillis()
        runBlocking {
            db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            db.saveTransaction(TransactionEntity(id = "r1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))
            db.saveTransaction(TransactionEntity(id = "i1", accountId = "bank", txType = "INCOME", amountMinor = 5_000, currency = "USD", merchant = "Salary", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        showRoute("home", mutableStateOf(false), 2)
        waitForText("This month")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Saved 82%"))
        rule.onNodeWithText("$41.00").assertExists()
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
    fun datesSavesAReminderFromTheAddRequestListsItAndMarksItDone() {
        val addRequests = mutableIntStateOf(1)
        showRoute("dates", addRequests, 0)
        waitForText("Title")
        // The add request is consumed once the form is open.
        rule.waitUntil(20_000) { addRequests.intValue == 0 }
        // ReminderEditSheet, its fields starting from BillDefaultValue's defaults (due a week from now, monthly).
        rule.onNodeWithText("Title").performTextInput("Car insurance")
        rule.onNodeWithText("Insurance").performClick()
        rule.onNodeWithText("Once").performScrollTo().performClick()
        rule.onNodeWithText("Save reminder").performScrollTo().performClick()
        waitForText("Car insurance")
        rule.waitUntil(20_000) { runBlocking { db.personDao().getAll() }.any { it.title == "Car insurance" && it.kind == "INSURANCE" && it.repeat == "NONE" } }
        assertTrue(runBlocking { db.personDao().getAll() }.single().dueAtEpochMs > System.currentTimeMillis() + 6 * 86_400_000L)
        // Mark done completes the one-off reminder, which leaves the list.
        rule.onNodeWithText("Mark done").performClick()
        waitForText("Car insurance", present = false)
        assertTrue(runBlocking { db.personDao().getAll() }.single().completedAtEpochMs != null)
    }

    @Test
    fun budgetsAddsABudgetFilledByTheMonthsSpendingAndSavesAGoal() {
        val now = System.currentTimeMillis() - 60_000
        runBlocking {
            db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            db.saveTransaction(TransactionEntity(id = "r1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        val vm = showRoute("budgets", mutableIntStateOf(0), 1)
        // The tab's own Add budget dialog, its Save (ResultLauncherLambda) running BudgetSaveAction: an empty amount
        // leaves Save disabled, then an overall budget of $100.00 is saved. Its window is run frame by frame
        // with the looper between (on w411dp, run at once, Robolectric's dialog window never gets idle once its
        // first text field takes focus).
        rule.mainClock.autoAdvance = false
        val frames = { repeat(30) { rule.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() } }
        rule.onNodeWithText("Add budget").performClick()
        frames()
        rule.onNodeWithText("Save").assertIsNotEnabled()
        rule.onNodeWithText("Cancel").performClick()
        frames()
        // With no budget yet the tab shows the first-budget prompt (BudgetPromptCard); its button opens the dialog.
        rule.onNodeWithText("Create your first monthly budget").assertExists()
        rule.onNodeWithText("Create budget").performClick()
        frames()
        rule.onNodeWithText("Name").performTextInput("Monthly")
        rule.onNodeWithText("USD").performTextInput("100")
        rule.onNodeWithText("Save").performClick()
        rule.mainClock.autoAdvance = true
        // The overall budget counts the month's expense: spent $9.00 of $100.00, $91.00 left.
        waitForText("Spent $9.00")
        rule.onNodeWithText("$91.00").assertExists()
        // Its BudgetCard: $9.00 of the $100.00 limit, $91.00 left, on track.
        rule.onNodeWithText("$9.00 of $100.00").assertExists()
        rule.onNodeWithText("$91.00 left").assertExists()
        rule.onNodeWithText("On track").assertExists()

        rule.onNodeWithText("Goals").performClick()
        rule.onNodeWithText("New goal").performClick()
        rule.onNodeWithText("Name").performTextInput("Trip")
        rule.onNodeWithText("Target (USD)").performTextInput("500")
        rule.onNodeWithText("Save").performClick()
        waitForText("Trip")
        rule.waitUntil(20_000) { runBlocking { db.goalDao().loadAll() }.any { it.name == "Trip" && it.targetAmountMinor == 50_000L } }
    }

    @Test
    fun plannedTabMarksAMonthlyBillPaidAndMovesItsNextDateOn() {
        val due = System.currentTimeMillis() - 86_400_000L
        val dueDay = Calendar.getInstance().apply { timeInMillis = due }.get(Calendar.DAY_OF_MONTH)
        runBlocking {
            db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 100_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            db.budgetDao().upsert(PlannedPaymentEntity(id = "p1", accountId = "bank", title = "Rent", amountMinor = 50_000, cadence = "MONTHLY", nextDueAtEpochMs = due, createdAtEpochMs = 1L, updatedAtEpochMs = 1L, anchorDay = dueDay))
        }
        showRoute("budgets", mutableIntStateOf(0), 1)
        rule.onNodeWithText("Planned").performClick()
        waitForText("Mark paid")
        // The planned card's Mark paid (PlannedActionInvoker, PlannedPaymentCoroutine) books the due bill as an
        // expense from its account and moves it a month on.
        rule.onNodeWithText("Mark paid").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.budgetDao().getByIds(listOf("p1")) }.single().nextDueAtEpochMs > due }
        val paid = runBlocking { db.ledgerDao().getAll() }.single { it.merchant == "Rent" }
        assertEquals(listOf("bank", "EXPENSE", -50_000L, due), listOf(paid.accountId, paid.txType, paid.amountMinor, paid.occurredAtEpochMs))
        val next = runBlocking { db.budgetDao().getByIds(listOf("p1")) }.single().nextDueAtEpochMs
        fun day(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()
        assertEquals(day(due).plusMonths(1), day(next))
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

    @Test
    fun goalsTabAddsFundsToAGoalAndPausesIt() {
        runBlocking { db.goalDao().insertAll(listOf(SavingsGoalEntity("g1", "Trip", 50_000, 0, "USD", null, "flight", "#4CAF50", null, "ACTIVE", 1L, 1L, null, true, null))) }
        showRoute("budgets", mutableIntStateOf(0), 1)
        rule.onNodeWithText("Goals").performClick()
        // The goal's card (LedgerItemCard, GoalProgressCardContent): its Add money opens the add-funds sheet.
        waitForText("Add money")
        rule.onNodeWithText("Add money").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("120")
        rule.onNodeWithText("Add").performClick()
        // The contribution hops between Room's executor and the main looper, which is run here.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.goalDao().findByName("g1") }?.unlinkedSavedMinor == 12_000L }
        // Pause, once the contribution has finished (its message) and the sheet has gone: the goal's status
        // becomes PAUSED and its button reads Resume.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); viewModels.single().lastMessage.value == "Contribution added to goal" }
        waitForText("Deduct from account", present = false)
        rule.onNodeWithText("Pause").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { db.goalDao().findByName("g1") }?.status == "PAUSED" }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); rule.onAllNodesWithText("Resume").fetchSemanticsNodes().isNotEmpty() }
    }
}
