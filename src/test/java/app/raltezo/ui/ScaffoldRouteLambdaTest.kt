/*
 * Seeds the app's database through its DAOs, launches MainActivity on one route through
 * MainActivity.createIntent, then drives the Compose UI and checks both the shown text and the
 * stored rows. Every test calls showRoute, which first marks onboarding complete in the vault
 * store and then records the launched scenario. The test reads the view model that showRoute
 * returns. stop closes every recorded scenario and clears LedgerDatabase.instance. Amounts are
 * stored in minor units, so 12_500 shows as $125.00.
 */
package app.raltezo.ui

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.raltezo.app.MainActivity
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The records, investments and analytics routes from the app's start: MainActivity opened on the route (a widget tap), over the app's database. */
@RunWith(RobolectricTestRunner::class)
class ScaffoldRouteLambdaTest {
    /**
     * An empty rule launches nothing itself; each activity comes from ActivityScenario in
     * showRoute, and the rule only finds and drives its nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so each access reads app.database again rather than keeping the instance that
     * existed when the test class was built.
     */
    private val db get() = app.database
    /**
     * Every scenario that showRoute launches, kept so that stop can close all of them.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun stop() {
        // Closing destroys each activity so that none stays running into the next test.
        scenarios.forEach { it.close() }
        // Clears the shared database instance after the scenarios close, not before, so no open
        // activity is left using it.
        LedgerDatabase.instance = null
    }

    /** The app, its profile set up, opened on [route] as a widget tap opens it; its view model. */
    private fun showRoute(route: String): MainViewModel {
        // Runs before the launch, so the profile is already stored when the activity starts.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        lateinit var vm: MainViewModel
        // onActivity runs its block on the main thread before it returns, so vm is set by the time
        // it is read below. Without that, the lateinit read would throw.
        scenarios += ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).onActivity { vm = it.viewModel }
        return vm
    }

    /**
     * Polls for up to 20 s until the text's presence matches present. Passing present = false
     * waits for the text to disappear, for example after a filter. A timeout fails the test.
     */
    private fun waitForText(text: String, present: Boolean = true) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }

    /** Brings the list's item [key] into view. */
    private fun scrollToKey(key: String) = rule.onNode(hasScrollToKeyAction()).performScrollToKey(key)

    @Test
    fun recordsFindByTextAndFilterClassifyAPendingPaymentEditAndDeleteARow() {
        // The id that seeded data gives the Dining & Coffee category, checked after the pending
        // row is classified.
        val dining = "22222222-2222-4222-8222-222222222201"
        val groceries = "22222222-2222-4222-8222-222222222202"
        // Seeds demo data, then adds a bank account with a 10_000 balance and two expenses: a
        // pending coffee row and a confirmed rent row of -900, shown as -$9.00.
        runBlocking {
            app.syncRepository.seedDemoData()
            db.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            db.saveTransaction(TransactionEntity(id = "c1", accountId = "bank", txType = "EXPENSE", amountMinor = -250, currency = "USD", merchant = "Blue Bottle Coffee", note = "", sourceTag = "GPAY_AUTO", occurredAtEpochMs = 5, createdAtEpochMs = 5, updatedAtEpochMs = 5, reviewStatus = "PENDING_REVIEW"))
            db.saveTransaction(TransactionEntity(id = "r1", accountId = "bank", txType = "EXPENSE", amountMinor = -900, currency = "USD", merchant = "Rent", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 6, createdAtEpochMs = 6, updatedAtEpochMs = 6, categoryId = groceries))
        }
        val vm = showRoute("records")
        // The first commit's records list: its "Records" card, the month group and the records card's rows.
        waitForText("Blue Bottle Coffee")
        rule.onNodeWithText("2 records").assertExists()
        rule.onNodeWithText("Rent").assertExists()
        rule.onNodeWithText("-$9.00").assertExists()

        // The lowercase query still keeps the coffee row, so the search does not depend on case,
        // while the rent row drops out.
        rule.onNodeWithText("Search merchants, notes, labels").performTextInput("coffee")
        waitForText("Rent", present = false)
        rule.onNodeWithText("Blue Bottle Coffee").assertExists()
        rule.onNodeWithContentDescription("Clear search").performClick()
        waitForText("Rent")

        // The pending payment opens the edit sheet in review mode: its category chooser, its Confirm saves.
        rule.onNodeWithText("Pending (1)").performClick()
        waitForText("Rent", present = false)
        // The Pending chip sets the view model's filter to the review status string itself.
        assertEquals("PENDING_REVIEW", vm.selectedFilter.value)
        rule.onNodeWithText("Blue Bottle Coffee").performClick()
        waitForText("Review & Classify Payment")
        rule.onNodeWithText("Tap to browse full category tree").performScrollTo().performClick()
        waitForText("Dining & Coffee")
        rule.onNodeWithText("Dining & Coffee").performClick()
        rule.onNodeWithText("Confirm").performScrollTo().performClick()
        waitForText("No matching records")
        // The !! fails the test if the row was removed instead of updated.
        val classified = runBlocking { db.ledgerDao().getById("c1")!! }
        // Status and category are compared in one list, so a failure shows both values.
        assertEquals(listOf("CONFIRMED", dining), listOf(classified.reviewStatus, classified.categoryId))

        // An edit through the same sheet: $9.00 becomes $12.00 and the account pays the difference.
        rule.onNodeWithText("All").performClick()
        rule.onNodeWithText("Search merchants, notes, labels").performTextInput("rent")
        waitForText("Blue Bottle Coffee", present = false)
        // Read after the classification step, so the two balance checks below measure only the
        // edit and the delete.
        val before = runBlocking { db.accountDao().findById("bank")!!.balanceMinor }
        rule.onNodeWithText("Rent").performClick()
        waitForText("Edit Transaction")
        // 12 becomes -1200 minor on the expense, 300 more than the old -900, so the account
        // balance falls by 300.
        rule.onNodeWithText("Amount (USD)").performTextReplacement("12")
        rule.onNodeWithText("Save").performScrollTo().performClick()
        waitForText("-$12.00")
        // For example, a balance of 10_000 before the edit must reach 9_700.
        rule.waitUntil(20_000) { runBlocking { db.accountDao().findById("bank")!!.balanceMinor } == before - 300 }

        // Its delete asks first (PaymentActionHandler's prompt), then removes the row and gives the balance back.
        rule.onNodeWithText("Rent").performClick()
        rule.onNodeWithText("Delete").performScrollTo().performClick()
        waitForText("Delete this payment?")
        // Opening the dialog adds a second Delete node. The test waits until exactly one remains,
        // because onNodeWithText fails when more than one node matches.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().size == 1 }
        rule.onNodeWithText("Delete").performClick()
        waitForText("No matching records")
        // The edit took the balance to before - 300, and deleting a -1200 expense returns 1200, so
        // the balance reaches before + 900.
        rule.waitUntil(20_000) { runBlocking { db.accountDao().findById("bank")!!.balanceMinor } == before + 900 }

        rule.onNodeWithContentDescription("Settings").performClick()
        // The settings screen opens: the drawer marks its entry as the open route.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Settings") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun investmentsValueEachHoldingAndANewOneAtItsBuyPrice() {
        runBlocking {
            // 4 units at an average cost of 10_000 and a current price of 12_500 give a value of
            // 50_000 against a cost of 40_000.
            db.recurringDao().upsert(HoldingEntity(id = "h1", symbol = "ACME", name = "Acme Corp", assetClass = "STOCKS", exchange = "NYSE", quantity = 4.0, avgCostMinor = 10_000, currentPriceMinor = 12_500, currency = "USD", createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        }
        showRoute("invest")
        // The portfolio value (PortfolioValueContent) over the holding's card (HoldingCardContent).
        // 4 × $125.00 against a cost of 4 × $100.00.
        waitForText("$500.00")
        rule.onNodeWithText("Total Portfolio Value").assertExists()
        // A gain of 10_000 on a cost of 40_000 is 25.00%.
        rule.onNodeWithText("+$100.00 (+25.00%) vs Cost Basis").assertExists()
        rule.onNodeWithText("Cost Basis: $400.00").assertExists()
        // The holding's id serves as its key in the list.
        scrollToKey("h1")
        rule.onNodeWithText("4 units • $500.00").assertExists()

        // A new holding through the form the list's header opens: its current price defaults to the buy price.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(0)
        rule.onNodeWithText("1 holding • USD").performClick()
        rule.onNodeWithText("Symbol").performTextInput("btc")
        rule.onNodeWithText("CRYPTO").performClick()
        rule.onNodeWithText("Quantity").performTextInput("0.5")
        // 0.5 units at $300.00 each make a cost of $150.00.
        rule.onNodeWithText("Avg Buy Price (USD)").performTextInput("300")
        rule.onNodeWithText("Add").performClick()
        // $500.00 plus the new holding's $150.00, valued at its buy price, gives $650.00.
        waitForText("$650.00")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("0.5 units • $150.00"))
    }

    @Test
    fun analyticsDebtTabShowsACardsUseOfItsLimitAndATapOpensItsLimitDialog() {
        runBlocking {
            // The card's debt is a negative balance, -5_000 against a 20_000 limit, so 25% of the
            // limit is in use.
            db.accountDao().upsert(AccountEntity(id = "visa", name = "Visa Card", accountType = "CREDIT_CARD", currency = "USD", balanceMinor = -5_000,
                creditLimitMinor = 20_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        }
        showRoute("analytics")
        // Waits for the analytics header before clicking the Debt tab, which the header's screen
        // contains.
        waitForText("This month • USD")
        rule.onNodeWithText("Debt").performClick()
        // The credit card's use of its limit (CreditAndDebtContent): 25%, "low", the card's row and its amounts.
        waitForText("Credit in use")
        rule.onNodeWithText("$50.00 of $200.00 • low").assertExists()
        rule.onNodeWithText("Edit limit").performClick()
        // The limit dialog is taken as open once its Save text appears.
        waitForText("Save")
    }
}
