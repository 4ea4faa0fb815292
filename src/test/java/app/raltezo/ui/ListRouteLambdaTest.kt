package app.raltezo.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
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

/** The home and budgets routes from the app's start: MainActivity opened on the route (a widget tap), over the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListRouteLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun stop() {
        // The activity's view model stops before the next test starts.
        scenarios.forEach { it.close() }
        LedgerDatabase.instance = null
    }

    /** The app, its profile set up, opened on [route] as a widget tap opens it; its view model. */
    private fun showRoute(route: String): MainViewModel {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        lateinit var vm: MainViewModel
        scenarios += ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).onActivity { vm = it.viewModel }
        return vm
    }

    private fun waitForText(text: String, present: Boolean = true) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    @Test
    fun homeShowsAGoalDueThisWeekInTheComingUpCard() {
        val inThreeDays = System.currentTimeMillis() + 3 * 86_400_000L
        runBlocking {
            db.goalDao().insertAll(listOf(SavingsGoalEntity("g1", "Flat", 30_000, 0, "USD", inThreeDays, "home", "#4CAF50", null, "ACTIVE", 1L, 1L, null, true, null)))
        }
        showRoute("home")
        waitForText("Net worth")
        rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(hasText("Coming up"))   // the home list, not its story strip nor the drawer
        rule.onNode(hasText("days •", substring = true)).assertExists()   // the due row: "In 3 days • <date>"
        rule.onNodeWithText("$300.00").assertExists()
    }

    @Test
    fun plannedTabRefusesAutoPayForABillWithNoAccount() {
        runBlocking { db.budgetDao().upsert(PlannedPaymentEntity(id = "p2", title = "Gym", amountMinor = 2_000, cadence = "MONTHLY", nextDueAtEpochMs = System.currentTimeMillis() + 5 * 86_400_000L, createdAtEpochMs = 1L, updatedAtEpochMs = 1L, anchorDay = 1)) }
        val vm = showRoute("budgets")
        rule.onNodeWithText("Planned").performClick()
        waitForText("Auto-pay")
        // The card's Auto-pay (LedgerActionCoroutine.setPlannedAutoPay) needs a live account for the bill.
        rule.onNodeWithText("Auto-pay").performClick()
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); vm.lastMessage.value == "Choose an account for this bill before turning on Auto-Pay" }
        assertEquals(false, runBlocking { db.budgetDao().findById("p2") }!!.autoPay)
    }
}
