/*
 * Opens MainActivity on the "shopping_lists" route over the app's database and checks a list
 * card's done count and its click. Each test starts from the demo seed. showRoute marks onboarding
 * done before launching and returns the activity's view model. The test writes its lists and item
 * before launching, so the screen reads them on its first load. Teardown closes every launched
 * scenario and drops the database singleton.
 */
package app.raltezo.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.raltezo.app.MainActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "shopping_lists" route from the app's start (MainActivity opened on it, a widget tap), over the app's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class TextFieldRouteLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * Every scenario launched during a test is kept here so teardown can close all of them.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @Before
    fun start() = runBlocking { app.syncRepository.seedDemoData() }

    @After
    fun stop() {
        scenarios.forEach { it.close() }
        LedgerDatabase.instance = null
    }

    /** The app, its profile set up, opened on [route] as a widget tap opens it; its view model. */
    private fun showRoute(route: String): MainViewModel {
        // The vault change comes before the launch, so the start sees a finished profile.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        lateinit var vm: MainViewModel
        // onActivity runs its block before it returns, so vm is assigned before it is read.
        scenarios += ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).onActivity { vm = it.viewModel }
        return vm
    }

    @Test
    fun aListCardShowsItsDoneCountAndItsClickOpensThatList() {   // AccountListItem with CleanItemCardLambda
        runBlocking {
            app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1))
            app.database.summaryDao().update(ShoppingListEntity("party", "Party", null, 2, 2))
            // The only item written here belongs to the "party" list, and the wait below expects a
            // card reading "1/1 done".
            app.database.categoryDao().insertAll(listOf(ShoppingItemEntity("cake", "party", "cake", 50_000L, true, 1, 1, null, true, "", null, "")))
        }
        val vm = showRoute("shopping_lists")
        // The rows arrive asynchronously, so this polls the semantics tree for up to 20 s instead
        // of asserting at once.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("1/1 done")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Party").performClick()
        // The click's effect is checked through the view model's opened-list state rather than
        // through the screen.
        rule.waitUntil(20_000) { vm.openedShoppingListId.value == "party" }
    }
}
