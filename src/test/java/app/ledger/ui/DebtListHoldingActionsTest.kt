/*
 * Launches MainActivity on a route through ActivityScenario and drives its screens with a compose
 * rule. Each test seeds debts, shopping lists, an account or holdings straight into the DAOs. It
 * then taps through the UI, polling with awaitUi until the expected text or database state
 * appears. Outgoing share and UPI intents are read from the activity's shadow. Deletions are
 * checked as rows that are still present but carry a deletion time.
 */
package app.ledger.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
import app.raltezo.ui.viewModel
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

/** From the app's start (a widget's route): a debt card's UPI shortcuts, a shopping item's edit and delete, the list menu, the basket's category, a holding's delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DebtListHoldingActionsTest {
    /**
     * An empty compose rule attaches no content of its own; it finds the compose UI of the
     * activity that ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The application object supplies the database and the vault store these tests seed and read.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so app.database is read anew on each use.
     */
    private val db get() = app.database

    @After
    fun stop() {
        // Clears the shared LedgerDatabase.instance after each test, so the next test does not
        // start with this one's instance held there.
        LedgerDatabase.instance = null
    }

    private fun awaitUi(done: () -> Boolean) {
        // Checks the condition up to 2,000 times, with settle(1) between checks, then asserts once
        // more so a timeout fails instead of continuing.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    /**
     * A substring match, so "Convert" also matches "Convert Entire List (1 item)".
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    /**
     * An exact text match that must find exactly one node, or the lookup fails.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    private fun clickIcon(description: String) = rule.onNode(hasContentDescription(description)).performSemanticsAction(SemanticsActions.OnClick)
    /**
     * Finds an editable field whose text contains the label, so a label with extra text still
     * matches.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label, substring = true))

    private fun start(route: String, test: (MainActivity) -> Unit) {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // onActivity runs the test body on the main thread with the launched activity.
        ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).use { scenario -> scenario.onActivity { test(it) } }
    }

    private fun debt(id: String, person: String, direction: String) = runBlocking {
        // Both amounts are 50_000 minor units in INR, shown as 500.00 in the UPI message and link.
        db.transactionDao().insertAll(listOf(DebtEntity(id, person, direction, 50_000, 50_000, "INR", null, note = "", createdAtEpochMs = 1, updatedAtEpochMs = 1)))
    }

    /** Request via UPI (UpiQrSheet): my UPI id makes the QR of the amount left, Share saves the id and sends QR and message; the title is the person. */
    @Test
    fun requestViaUpiSharesTheQrAndTheMessageAskingForTheAmountLeft() {
        // A LENT debt is the one that offers Request via UPI.
        debt("d1", "Ravi", "LENT")
        start("debts") { activity ->
            awaitUi { rule.onAllNodesWithText("Ravi").fetchSemanticsNodes().isNotEmpty() }   // DebtCard's title
            click("Request via UPI")
            awaitUi { shows("Enter your UPI ID to make the QR code.") }
            // Typing the user's own UPI id is what makes the QR code appear.
            field("Your UPI ID").performTextInput("asha@okbank")
            awaitUi { shows("Let them scan this, or share it.") }
            click("Share")
            // The started activity is the share chooser; the actual send intent sits in its
            // EXTRA_INTENT.
            val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared content is the QR image.
            assertEquals("image/png", send.type)
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains("500.00") && text.contains("UPI ID: asha@okbank"))
            // The typed id is also saved into the vault store.
            awaitUi { app.vaultStore.load().myUpiId == "asha@okbank" }
        }
    }

    /** Pay via UPI: their UPI id is saved on the debt and the UPI app is asked to pay the amount left. */
    @Test
    fun payViaUpiOpensTheUpiLinkToTheirIdForTheAmountLeft() {
        // A BORROWED debt is the one that offers Pay via UPI.
        debt("d2", "Meena", "BORROWED")
        start("debts") { activity ->
            awaitUi { shows("Pay via UPI") }
            click("Pay via UPI")
            awaitUi { shows("Pay Meena with UPI") }
            field("Their UPI ID").performTextInput("meena@okaxis")
            click("Pay with UPI")
            // A UPI pay link: pa is their id, pn the person, am the 500.00 left and cu the debt's
            // currency.
            assertEquals("upi://pay?pa=meena@okaxis&pn=Meena&am=500.00&cu=INR", shadowOf(activity).nextStartedActivity.dataString)
            // Their id is stored on the debt row.
            awaitUi { runBlocking { db.transactionDao().findById("d2")!!.upiId } == "meena@okaxis" }
        }
    }

    private fun weeklyList(vararg items: Pair<String, Long>): Map<String, String> = runBlocking {
        db.summaryDao().update(ShoppingListEntity("weekly", "Weekly", null, 1, 1))
        // Returns each item's name mapped to its new id; the !! fails if addShoppingItem returns
        // null.
        items.associate { (name, price) -> name to addShoppingItem(db, "weekly", name, price, null, null, null)!!.id }
    }

    /** An item's Edit opens ItemEditorSheet on it (name, quantity, price saved); another's Remove asks, then deletes it. */
    @Test
    fun anItemIsEditedAndAnotherDeletedAfterItsConfirm() {
        // Prices in minor units: Milk $2.50, Bread $3.00.
        val ids = weeklyList("Milk" to 250L, "Bread" to 300L)
        start("shopping_lists") {
            awaitUi { shows("Milk") }
            clickIcon("Edit Milk")
            awaitUi { shows("Edit Item") }
            // performTextReplacement replaces the field's current text; typed input would be added
            // to it instead.
            field("Item Name").performTextReplacement("Oat milk")
            field("Qty").performTextReplacement("2")
            field("Price").performTextReplacement("4.50")
            click("Save Item")
            // 4.50 is stored as 450 minor units and quantity 2 as 2.0.
            awaitUi { runBlocking { db.categoryDao().findById(ids.getValue("Milk"))!! }.let { it.name == "Oat milk" && it.estimatedPriceMinor == 450L && it.quantityValue == 2.0 } }
            clickIcon("Remove Bread")
            awaitUi { shows("Delete \"Bread\"?") }
            // The title contains more than "Delete", so this exact match reaches only the confirm
            // button.
            click("Delete")
            // The item row stays, with a deletion time.
            awaitUi { runBlocking { db.categoryDao().findById(ids.getValue("Bread"))!!.deletedAtEpochMs } != null }
        }
    }

    /** A list's menu: Clear done removes the ticked item only, Clear checklist the rest, Delete checklist the list. */
    @Test
    fun clearDoneAndClearChecklistRemoveItemsAndDeleteChecklistRemovesTheList() {
        val ids = weeklyList("Milk" to 250L, "Bread" to 300L)
        // Marks Milk as ticked directly in the database before launch.
        runBlocking { db.categoryDao().insertAll(listOf(db.categoryDao().findById(ids.getValue("Milk"))!!.copy(checked = true))) }
        start("shopping_lists") {
            awaitUi { shows("Bread") }
            clickMenu()
            awaitUi { shows("Clear done") }
            click("Clear done")
            awaitUi { runBlocking { db.categoryDao().findById(ids.getValue("Milk"))!!.deletedAtEpochMs } != null }
            // Clear done must leave the unticked Bread alone.
            assertEquals(null, runBlocking { db.categoryDao().findById(ids.getValue("Bread"))!!.deletedAtEpochMs })
            clickMenu()
            awaitUi { rule.onAllNodes(hasContentDescription("Clear checklist")).fetchSemanticsNodes().isNotEmpty() }
            // The menu's entries are found by content description, not by text.
            clickIcon("Clear checklist")
            awaitUi { runBlocking { db.categoryDao().findById(ids.getValue("Bread"))!!.deletedAtEpochMs } != null }
            clickMenu()
            awaitUi { rule.onAllNodes(hasContentDescription("Delete checklist")).fetchSemanticsNodes().isNotEmpty() }
            clickIcon("Delete checklist")
            awaitUi { runBlocking { db.summaryDao().findByName("weekly")!!.deletedAtEpochMs } != null }
        }
    }

    /** The list card's menu button (its icon has no description): the clickable inside the card that shows the done count. */
    private fun clickMenu() = rule.onAllNodes(hasClickAction() and hasAnyAncestor(hasClickAction() and hasText(" done", substring = true)))[0]
        .performSemanticsAction(SemanticsActions.OnClick)

    /** The basket's category "+" opens the category chips; the converted expense carries the one picked. */
    @Test
    fun aConvertedBasketCarriesThePickedCategory() {
        // An account is seeded before converting the basket into an expense.
        runBlocking { db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 100_000, createdAtEpochMs = 1, updatedAtEpochMs = 1)) }
        weeklyList("Milk" to 250L)
        start("shopping_lists") { activity ->
            awaitUi { shows("Convert Entire List") }
            click("Convert Entire List (1 item)")
            awaitUi { shows("Convert Basket to Expense") }
            click("+")
            // The category is taken from the view model's first active expense category, so no
            // category name is hardcoded.
            val groceries = activity.viewModel.categories.value.first { it.kind == "EXPENSE" && it.deletedAtEpochMs == null }
            awaitUi { shows(groceries.name) }
            click(groceries.name)
            click("Done")
            click("Convert")
            // Converting records the new expense's id on the list row.
            awaitUi { runBlocking { db.summaryDao().findByName("weekly")?.lastConvertedTxId } != null }
            val expense = runBlocking { db.ledgerDao().getById(db.summaryDao().findByName("weekly")!!.lastConvertedTxId!!)!! }
            assertEquals(groceries.id, expense.categoryId)
        }
    }

    /** Of two holdings, the price sheet's Delete asks, then removes one: the portfolio total drops by its value. */
    @Test
    fun oneOfTwoHoldingsIsDeletedAfterItsConfirmAndTheTotalDropsByItsValue() {
        runBlocking {
            // Two holdings at a price of 12_500 ($125.00): 4 units are worth $500.00 and 2 units
            // $250.00, $750.00 in all.
            for ((id, symbol, units) in listOf(Triple("h1", "ACME", 4.0), Triple("h2", "BOLT", 2.0))) {
                db.recurringDao().upsert(HoldingEntity(id = id, symbol = symbol, name = symbol, assetClass = "STOCKS", exchange = "NYSE", quantity = units,
                    avgCostMinor = 10_000, currentPriceMinor = 12_500, currency = "USD", createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
            }
        }
        start("invest") {
            awaitUi { shows("$750.00") }
            // Opens BOLT's price sheet through its row text: 2 units at $125.00.
            click("2 units • $250.00")
            awaitUi { shows("Save Price") }
            // The first Delete is the sheet's own; the second, after the prompt, is the confirm.
            click("Delete")
            awaitUi { shows("Delete BOLT?") }
            click("Delete")
            // 750.00 - 250.00 = 500.00 once BOLT is gone.
            awaitUi { shows("$500.00") && !shows("$750.00") }
            // The BOLT row stays, with a deletion time.
            assertTrue(runBlocking { db.recurringDao().getByIds(listOf("h2")) }.single().deletedAtEpochMs != null)
        }
    }
}
