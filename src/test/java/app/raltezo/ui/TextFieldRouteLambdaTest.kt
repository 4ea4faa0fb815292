package app.raltezo.ui

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.theme.ProvideTheme
import app.theme.lightColors
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "shopping_lists" route composed as AppNavGraph registers it, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TextFieldRouteLambdaTest {
    @get:Rule
    val rule = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private lateinit var vm: MainViewModel

    @Before
    fun start() = runBlocking {
        app.syncRepository.seedDemoData()
        vm = MainViewModel(app)
    }

    @After
    fun stop() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    private fun composeRoute(openListId: androidx.compose.runtime.MutableState<Any?>) = rule.setContent {
        val content = TextFieldRouteLambda(
            vm, openListId, rememberCoroutineScope(), rememberDrawerState(DrawerValue.Closed), {},
            mutableIntStateOf(0), mutableStateOf(null),
        )
        ProvideTheme(lightColors) {
            NavHost(rememberNavController(), "shopping_lists") {
                composable("shopping_lists", content = uncheckedCast(composableLambdaInstance(2063813163, true, content)))
            }
        }
    }

    @Test
    fun twoTickedItemsConvertIntoOneExpenseOfTheirTotal() {
        runBlocking {
            app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1))
            app.database.categoryDao().insertAll(listOf("milk" to 6_000L, "eggs" to 9_000L, "rice" to 40_000L).map { (name, price) ->
                ShoppingItemEntity(name, "weekly", name, price, false, 1, 1, null, true, "", null, "")
            })
        }
        composeRoute(mutableStateOf<Any?>("weekly"))
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("0 of 3 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("milk").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("1 of 3 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("eggs").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("2 of 3 done")).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Convert 2 Completed", substring = true).performClick()   // ConvertButtonContent's label
        rule.onNodeWithText("Convert Basket to Expense").assertExists()   // BasketPaymentSheet, its amount the ticked total
        rule.onNodeWithText("Convert").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { runBlocking { app.database.summaryDao().findByName("weekly")?.lastConvertedTxId } != null }
        val list = runBlocking { app.database.summaryDao().findByName("weekly")!! }
        val expense = runBlocking { app.database.ledgerDao().getById(list.lastConvertedTxId!!)!! }
        assertEquals("EXPENSE" to 15_000L, expense.txType to expense.amountMinor)
        assertEquals(true, list.lastConvertedSignature.contains("eggs:") && !list.lastConvertedSignature.contains("rice:"))
    }

    @Test
    fun aListCardShowsItsDoneCountAndItsClickOpensThatList() {   // AccountListItem with CleanItemCardLambda
        runBlocking {
            app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1))
            app.database.summaryDao().update(ShoppingListEntity("party", "Party", null, 2, 2))
            app.database.categoryDao().insertAll(listOf(ShoppingItemEntity("cake", "party", "cake", 50_000L, true, 1, 1, null, true, "", null, "")))
        }
        composeRoute(mutableStateOf<Any?>("weekly"))
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("1/1 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Party").performClick()
        rule.waitUntil(20_000) { vm.openedShoppingListId.value == "party" }
    }

    @Test
    fun aListOpenedByIdShowsAnItemAddedToItAndTicksIt() {
        runBlocking {
            app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1))
            app.database.summaryDao().update(ShoppingListEntity("party", "Party", null, 2, 2))
        }
        val openListId = mutableStateOf<Any?>("party")   // as a widget's extra_shopping_list_id leaves it
        rule.setContent {
            val content = TextFieldRouteLambda(
                vm, openListId, rememberCoroutineScope(), rememberDrawerState(DrawerValue.Closed), {},
                mutableIntStateOf(0), mutableStateOf(null),
            )
            ProvideTheme(lightColors) {
                NavHost(rememberNavController(), "shopping_lists") {
                    composable("shopping_lists", content = uncheckedCast(composableLambdaInstance(2063813163, true, content)))
                }
            }
        }
        rule.waitUntil(20_000) { openListId.value == "" && vm.openedShoppingListId.value == "party" }
        rule.onNodeWithText("Weekly groceries").assertExists()

        rule.onNode(hasSetTextAction()).performTextInput("2 kg atta")
        rule.onNodeWithText("Add").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("0 of 1 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("2 kg atta"))
        assertEquals("party", runBlocking { app.database.categoryDao().loadAll().single().listId })

        rule.onNodeWithText("2 kg atta").performClick()   // ticks the item
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("1 of 1 done")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, runBlocking { app.database.categoryDao().loadAll().single().checked })
    }

    @Test
    fun theItemEditorRefusesABlankNameAndAddsAnItemWithQuantityUnitAndPrice() {
        runBlocking { app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1)) }
        composeRoute(mutableStateOf<Any?>("weekly"))
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("0 of 0 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Add item").performClick()
        rule.onNodeWithText("Add Shopping Item").assertExists()   // ItemEditorSheet

        rule.onNodeWithText("Add Item").performSemanticsAction(SemanticsActions.OnClick)   // blank name: ToggleAction's submitItem refuses it
        rule.waitForIdle()
        rule.onNodeWithText("Add Shopping Item").assertExists()
        assertEquals(0, runBlocking { app.database.categoryDao().loadAll().size })

        rule.onNode(hasSetTextAction() and hasText("Qty")).performTextInput("-2")
        rule.onNodeWithText("Quantity cannot be negative").assertExists()
        rule.onNode(hasSetTextAction() and hasText("Qty")).performTextReplacement("2")
        rule.onNode(hasSetTextAction() and hasText("Item Name")).performTextInput("Milk")
        rule.onNodeWithText("litre").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Add Item").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { runBlocking { app.database.categoryDao().loadAll() }.isNotEmpty() }
        val item = runBlocking { app.database.categoryDao().loadAll().single() }
        assertEquals(listOf<Any?>("Milk", 2.0, "litre", "weekly"), listOf(item.name, item.quantityValue, item.quantityUnit, item.listId))
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Add Shopping Item")).fetchSemanticsNodes().isEmpty() }
    }
}
