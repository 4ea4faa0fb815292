package app.raltezo.ui

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** A shopping-list widget's tap as the started app runs it: MainActivity built from MainActivity.createIntent with the list's extras. */
@RunWith(RobolectricTestRunner::class)
class PendingRouteTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        // The closed activity's view-model work ends before the next test starts.
        val work = controller?.get()?.viewModel?.viewModelScope?.coroutineContext?.get(Job)
        controller?.pause()?.stop()?.destroy()
        work?.let { job -> repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        LedgerDatabase.instance = null
    }

    @Test
    fun widgetRouteOpensItsScreenOnceAndBlankRoutesAreIgnored() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        runBlocking {
            app.database.summaryDao().update(ShoppingListEntity("weekly", "Weekly groceries", null, 1, 1))
            app.database.summaryDao().update(ShoppingListEntity("party", "Party", null, 2, 2))
            app.database.categoryDao().insertAll(listOf(ShoppingItemEntity("cake", "party", "cake", 50_000L, true, 1, 1, null, true, "", null, "")))
        }
        val intent = MainActivity.createIntent(app, "shopping_lists", "party").putExtra("extra_open_create_shopping_list", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        // The list the widget names is open (not the first one), and its create request opened the new-list dialog.
        rule.waitUntil(20_000) { activity.viewModel.openedShoppingListId.value == "party" }
        rule.onNodeWithText("Create").assertExists()
        rule.onNodeWithText("Shopping Lists").assertIsSelected()
        // The route and its extras are consumed once.
        assertEquals(listOf(null, false, null), listOf(activity.pendingRoute.value, activity.openCreateShoppingList.value, activity.pendingShoppingListId.value))

        // A blank route sent to the running app changes nothing.
        controller!!.newIntent(MainActivity.createIntent(app, " ", "weekly"))
        rule.waitForIdle()
        assertEquals(listOf(null, "party"), listOf(activity.pendingShoppingListId.value, activity.viewModel.openedShoppingListId.value))
        rule.onNodeWithText("Shopping Lists").assertIsSelected()
        // "home" was popped with the route: back leaves the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
