package app.raltezo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.TransactionEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The drawer of the started app: MainActivity opened on "records" (a widget tap), its menu button opening the drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerContentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        // The closed activity's view-model work ends before the next test starts.
        var work: Job? = null
        scenario?.onActivity { work = it.viewModel.viewModelScope.coroutineContext[Job] }
        scenario?.close()
        work?.let { job -> repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        LedgerDatabase.instance = null
    }

    /** The drawer's entry [label] (a screen's title or tab may show the same text). */
    private fun entry(label: String) = rule.onNode(hasText(label) and isSelectable())

    private fun tap(label: String) = entry(label).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun drawerShowsEveryRouteMarksTheCurrentOneAndNavigates() {
        // Signed in, with three records not synced yet: the header shows the email and the badge the count.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Ravi", userId = "u1", userEmail = "ravi@example.org", accessToken = "t") }
        runBlocking {
            for (id in listOf("a", "b", "c")) app.database.saveTransaction(TransactionEntity(id = id, accountId = "", txType = "EXPENSE", amountMinor = -100,
                currency = "USD", merchant = id, note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "records"))
        rule.onNodeWithContentDescription("Menu").performClick()
        for (label in listOf("Home", "Accounts", "Debts", "Budgets & Goals", "Important dates", "Shopping Lists",
            "Categories", "Investments", "Analytics & Insights", "Smart paste", "Settings", "ravi@example.org",
            "3 waiting to sync")) {
            rule.onNodeWithText(label).performScrollTo()
        }
        entry("Records").assertIsSelected()
        entry("Home").assertIsNotSelected()

        // Budgets & Goals opens on its first tab, even after another tab was left open there.
        tap("Budgets & Goals")
        rule.onNodeWithText("Planned").performSemanticsAction(SemanticsActions.OnClick)
        tap("Investments")
        entry("Investments").assertIsSelected()
        tap("Budgets & Goals")
        entry("Budgets & Goals").assertIsSelected()
        rule.onNode(hasText("Budgets") and isSelectable()).assertIsSelected()
        tap("Smart paste")
        rule.onNodeWithText("Test / Paste").assertExists()
    }
}
