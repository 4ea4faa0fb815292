/*
 * Exercises the shopping-list widget and the app's shopping screens under the manifest's
 * application. The first two tests draw the widget through its provider, tap a row, and wait for
 * the redraw and the item's checked flag. The second of them uses two widgets bound to different
 * lists through widgetListSelections. The last two launch MainActivity on the shopping route and
 * drive its Compose screens by text: building a list, adding and ticking items, converting them
 * into one expense, and refusing a blank item name. await polls the host's views, and awaitUi
 * advances the app through settle.
 */
package com.raltezo.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingListEntity
import app.ledger.model.addShoppingItem
import com.raltezo.app.R
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.ledger.model.AccountEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.settle
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The shopping-list widget of the app as the manifest starts it (RalteZoApplication), ticked from the home screen. */
@RunWith(RobolectricTestRunner::class)
class WidgetShoppingTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The manifest's application is used, so database and vaultStore are that application's own
     * instances.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val host = shadowOf(AppWidgetManager.getInstance(app))
    private val now = System.currentTimeMillis()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance = null
    }

    /**
     * Same polling as elsewhere, limited to 500 rounds of 10 ms: it runs the main looper, rereads,
     * and fails with the last value read.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("not reached: " + read())
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theListIsDrawnAndATickedRowIsMarkedDoneAndRedrawn() {
        val db = app.database
        // The name-to-id map finds the ticked row's item later, whichever order the widget draws
        // the rows in.
        val itemIds = runBlocking {
            db.summaryDao().insertAll(listOf(ShoppingListEntity(id = "weekly", title = "Weekly", createdAtEpochMs = now, updatedAtEpochMs = now)))
            // Prices 2_50 and 3_00 are minor units. Their sum, 5_50, is the "Est. $5.50" drawn
            // below.
            listOf(
                addShoppingItem(db, "weekly", "Milk", 2_50, "litre", 2.0, null)!!,
                addShoppingItem(db, "weekly", "Bread", 3_00, null, null, null)!!,
            ).associate { it.name to it.id }
        }
        val id = 5
        host.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, SpendShoppingWidgetProvider::class.java) })
        SpendShoppingWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setClass(app, SpendShoppingWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

        // The badge shows ticked items over all items, "0/2" before any tap.
        val view = await({ host.getViewFor(id) }) { it != null && it.text(R.id.shopping_progress_badge) == "0/2" }!!
        assertEquals("WEEKLY", view.text(R.id.shopping_list_title))
        assertEquals("Est. $5.50", view.text(R.id.shopping_est_total))
        // Row order is not asserted, so the first row's name is read and used to pick the matching
        // item.
        val first = view.text(R.id.shopping_item_text_0)
        assertEquals(setOf("Milk", "Bread"), setOf(first, view.text(R.id.shopping_item_text_1)))
        // Quantity 2.0 with unit "litre" is expected as "2 litres": no decimals and a plural unit.
        if (first == "Milk") assertEquals("2 litres", view.text(R.id.shopping_item_qty_0))

        // The row's tap is the broadcast to WidgetShoppingActionReceiver, which marks the item bought.
        view.findViewById<View>(R.id.shopping_row_0)!!.performClick()
        // One tick should move the badge to "1/2".
        await({ host.getViewFor(id)!!.text(R.id.shopping_progress_badge) }) { it == "1/2" }
        // The item whose name was in the first row is stored as checked.
        assertTrue(runBlocking { db.categoryDao().findById(itemIds.getValue(first))!!.checked })
    }

    /** Two widgets on different lists (ids 5 and 25): a row tapped on one ticks that widget's item, not the other's. */
    @Test
    fun aRowTappedOnOneOfTwoWidgetsTicksThatWidgetsItem() {
        val db = app.database
        val (milk, soap) = runBlocking {
            db.summaryDao().insertAll(listOf("weekly", "other").map { ShoppingListEntity(id = it, title = it, createdAtEpochMs = now, updatedAtEpochMs = now) })
            listOf(addShoppingItem(db, "weekly", "Milk", 2_50, null, null, null)!!, addShoppingItem(db, "other", "Soap", 1_20, null, null, null)!!).map { it.id }
        }
        // Widget 5 is tied to list "weekly" and widget 25 to "other" before drawing, so each
        // provider run reads its own list.
        app.vaultStore.update { it.copy(widgetListSelections = mapOf("5" to "weekly", "25" to "other")) }
        // Widget 25 is drawn after widget 5; each shows its own list.
        val views = listOf(5 to "Milk", 25 to "Soap").associate { (id, item) ->
            host.addBoundWidget(id, AppWidgetProviderInfo().apply { provider = ComponentName(app, SpendShoppingWidgetProvider::class.java) })
            SpendShoppingWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app, SpendShoppingWidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
            // Each widget is awaited until its first row shows its own item before the next one is
            // placed.
            id to await({ host.getViewFor(id) }) { it != null && it.text(R.id.shopping_item_text_0) == item }!!
        }

        // Taps the first row of widget 5 only.
        views.getValue(5).findViewById<View>(R.id.shopping_row_0)!!.performClick()
        // The receiver ticks an item and redraws both widgets.
        val badges = await({ listOf(5, 25).map { host.getViewFor(it)!!.text(R.id.shopping_progress_badge) } }) { "1/1" in it }
        assertEquals(listOf("1/1", "0/1"), badges)
        assertEquals(listOf(true, false), runBlocking { listOf(milk, soap).map { db.categoryDao().findById(it)!!.checked } })   // Milk ticked, Soap not
    }

    /** Runs the main looper (database work comes back on it) until [done]. */
    private fun awaitUi(done: () -> Boolean) {
        // Up to 2,000 rounds, each checking done and then calling settle(1). The final assert
        // reports a condition still unmet.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    /**
     * substring = true also matches text inside a longer label, such as "Convert 2 Completed"
     * within the button's text with its total.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    /**
     * Finds the editable node whose text contains the label, so a field is located by its label
     * rather than its content.
     */
    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextInput(text)

    /** From the app's start on the shopping route (the widget's tap): a new list gets three items, two ticked become one expense. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun aNewListsTwoTickedItemsOfThreeAreConvertedIntoOneExpenseOfTheirTotal() {
        // One checking account with 100_000 minor units gives the conversion an account; the
        // expense is expected on "bank".
        runBlocking { app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 100_000, createdAtEpochMs = now, updatedAtEpochMs = now)) }
        // Sets the vault's onboarding flag, user name and base currency before launch; amounts
        // then read in dollars, as in "$150.00".
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // The route "shopping_lists" starts the app where the widget's tap would.
        ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, "shopping_lists")).use {
            awaitUi { shows("Plan before you shop") }   // ScreenContentLambda 20: no list yet
            click("New list")
            awaitUi { shows("List Name") }   // the new-list dialog: ContentLambda 11's field, ChecklistHandler's Create
            type("List Name", "Weekly")
            click("Create")
            awaitUi { shows("No items in this checklist") }   // ScreenContentLambda 22
            click("Add item")
            // ItemEditorSheet: "Add & Next" keeps it open for the next item, "Add Item" closes it.
            for ((name, price, button) in listOf(Triple("milk", "60", "Add & Next"), Triple("eggs", "90", "Add & Next"), Triple("rice", "400", "Add Item"))) {
                awaitUi { shows("Add Shopping Item") }
                type("Item Name", name)
                type("Price", price)
                click(button)
                // Waits for each item to be saved before filling the fields for the next one.
                awaitUi { runBlocking { app.database.categoryDao().loadAll() }.any { it.name == name } }
            }
            // "Add Item" on the last item should close the sheet.
            awaitUi { !shows("Add Shopping Item") }
            for (name in listOf("milk", "eggs")) {   // a tap on an item's card ticks it
                awaitUi { shows(name) }
                click(name)
                // single() fails if two items share the name. The loop waits until the stored item
                // is checked.
                awaitUi { runBlocking { app.database.categoryDao().loadAll() }.single { it.name == name }.checked }
            }
            awaitUi { shows("Convert 2 Completed") }   // ScreenContent's button, ConvertButtonContent's label
            // Two ticked items of three: 60 + 90 = $150.00 appears in the button label, and rice's
            // 400 is left out.
            click("Convert 2 Completed ($150.00)")
            awaitUi { shows("Convert Basket to Expense") }   // BasketPaymentSheet
            click("Convert")
            // The only list is the one created above; its id was generated by the app.
            val list = runBlocking { app.database.summaryDao().loadAll() }.single()
            // After conversion the list's lastConvertedTxId should name the new transaction, so
            // the test waits until it is set.
            awaitUi { runBlocking { app.database.summaryDao().findByName(list.id)?.lastConvertedTxId } != null }
            val expense = runBlocking { app.database.ledgerDao().getById(app.database.summaryDao().findByName(list.id)!!.lastConvertedTxId!!)!! }
            // $150.00 becomes -15_000 minor units, negative as an expense, charged to the only
            // account, "bank".
            assertEquals(listOf<Any?>("EXPENSE", -15_000L, "bank"), listOf(expense.txType, expense.amountMinor, expense.accountId))
        }
    }

    /** From the widget's "open list" tap: the item editor refuses a blank name (no message in the first commit: its button only does nothing). */
    @Test
    fun theItemEditorOfAListOpenedFromTheWidgetRefusesABlankName() {
        // Writes the list "weekly" with its title and timestamps before the launch opens it by id.
        runBlocking { app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly", null, now, now)) }
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // The third argument opens the list "weekly" directly, as the widget's open-list tap does.
        ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, "shopping_lists", "weekly")).use {
            awaitUi { shows("No items in this checklist") }
            click("Add item")
            awaitUi { shows("Add Shopping Item") }
            // A name made only of spaces counts as blank.
            type("Item Name", "  ")
            click("Add Item")   // ToggleAction -> submitItem: a blank name is not submitted and the sheet stays
            // settle() lets any submit work run first, so an open sheet and an empty item table
            // show that nothing was saved.
            settle()
            assertTrue(shows("Add Shopping Item"))
            assertEquals(0, runBlocking { app.database.categoryDao().loadAll() }.size)
        }
    }
}
