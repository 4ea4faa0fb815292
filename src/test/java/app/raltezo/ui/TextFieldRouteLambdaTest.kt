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
}
