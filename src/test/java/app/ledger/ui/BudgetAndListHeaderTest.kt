package app.ledger.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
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

/** From the app's start: Budgets' "Create a budget", and the open shopping list's header (Share, back) and convert label. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class BudgetAndListHeaderTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database

    @After
    fun stop() {
        LedgerDatabase.instance = null
    }

    private fun awaitUi(done: () -> Boolean) {
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** The profile set up, then MainActivity started as a launcher tap starts it, or on [route] as a widget tap does. */
    private fun start(route: String?, test: (MainActivity) -> Unit) {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        val intent = if (route == null) Intent(app, MainActivity::class.java) else MainActivity.createIntent(app, route)
        ActivityScenario.launch<MainActivity>(intent).use { scenario -> scenario.onActivity { test(it) } }
    }

    private fun weeklyList() = runBlocking {
        db.summaryDao().update(ShoppingListEntity("weekly", "Weekly", null, 1, 1))
        addShoppingItem(db, "weekly", "Milk", 250L, "L", 2.0, "2 L")
        addShoppingItem(db, "weekly", "Bread", 300L, null, null, null)
    }

    /** The open list's header buttons, which show no text: back, Share, menu (the list cards' menus sit inside their cards). */
    private fun header(index: Int) = rule.onAllNodes(hasClickAction() and !hasAnyAncestor(hasClickAction()) and
        SemanticsMatcher("no label") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config })[index]
        .performSemanticsAction(SemanticsActions.OnClick)

    /** Drawer, Budgets & Goals: with no budget yet, "Create a budget" opens the budget form, whose Save adds the budget. */
    @Test
    fun createABudgetOpensTheBudgetFormWhoseSaveAddsTheBudget() {
        start(null) {
            awaitUi { rule.onAllNodesWithContentDescription("Menu").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Menu").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNode(hasText("Budgets & Goals") and isSelectable()).performSemanticsAction(SemanticsActions.OnClick)
            awaitUi { shows("Create a budget") }
            click("Create a budget")
            awaitUi { shows("New budget") }
            rule.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Food cap")
            rule.onNode(hasSetTextAction() and hasText("USD")).performTextInput("200")
            click("Save")
            awaitUi { runBlocking { db.creditDao().getAll() }.any { it.name == "Food cap" && it.limitMinor == 20_000L } }
        }
    }

    /** The header's Share hands the open list (name, items, quantity, price, ticked or not) to the share sheet as text. */
    @Test
    fun theHeadersShareSendsTheOpenListAsText() {
        weeklyList()
        start("shopping_lists") { activity ->
            awaitUi { shows("Milk") }
            click("Milk")
            awaitUi { shows("1/2 done") }
            header(1)
            rule.waitForIdle()
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
            assertEquals("Weekly\n[ ] Bread - $3.00\n[x] Milk 2 L - $2.50", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    /** The header's back arrow closes the open list: its items and convert button go, the lists stay as cards. */
    @Test
    fun theHeadersBackArrowClosesTheOpenList() {
        weeklyList()
        start("shopping_lists") {
            awaitUi { shows("Milk") }
            header(0)
            awaitUi { !shows("Milk") && !shows("Convert") }
            assertTrue(shows("0/2 done"))
            click("Weekly")
            awaitUi { shows("Milk") }
        }
    }

    /** The convert button's label follows the ticks: a tick makes it the ticked items' count and total, Clear done the whole list's again. */
    @Test
    fun theConvertLabelFollowsATickAndClearDone() {
        weeklyList()
        start("shopping_lists") {
            awaitUi { shows("Convert Entire List (2 items)") }
            click("Milk")
            awaitUi { shows("Convert 1 Completed ($2.50)") }
            header(2)
            awaitUi { shows("Clear done") }
            click("Clear done")
            awaitUi { shows("Convert Entire List (1 item)") }
        }
    }
}
