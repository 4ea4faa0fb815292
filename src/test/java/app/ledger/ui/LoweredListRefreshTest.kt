/*
 * Opens MainActivity on a route, as a widget tap would, and checks that account cards and holding
 * cards pick up changes made from their own screens while those screens stay open. showRoute marks
 * the profile set up and launches on the given route; every scenario goes into a list that the
 * After hook closes before it drops the database singleton. Cards are found with a matcher built
 * from a clickable node and all expected texts, and awaitCard waits up to 20 s for one. The tests
 * cover a credit-card repayment and an account rename, a holding's price update, and a CSV import
 * fed back as a picker result.
 */
package app.ledger.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The lowered lists' rows (GroupListContent's account cards, ProfileListContent's holding cards) follow their data while the screen stays open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LoweredListRefreshTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * Every launch goes here so that stop closes each of them.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun stop() {
        scenarios.forEach { it.close() }
        LedgerDatabase.instance = null
    }

    /** The app, its profile set up, opened on [route] as a widget tap opens it. */
    private fun showRoute(route: String): MainActivity {
        // No base currency is set here, unlike the other tests.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        lateinit var activity: MainActivity
        // onActivity runs the block before returning, so activity is assigned by the time it is
        // returned.
        scenarios += ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).onActivity { activity = it }
        return activity
    }

    /** A list's card (a clickable node) showing all of [texts]. */
    private fun card(vararg texts: String) = texts.fold(hasClickAction()) { match, text -> match and hasText(text) }

    /** Waits for the card showing [texts]; the screen is tall enough for the whole list, which is never scrolled (that would compose its rows anew). */
    private fun awaitCard(vararg texts: String) = rule.waitUntil(20_000) { rule.onAllNodes(card(*texts)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun accountRowsShowTheBalancesAfterARepaymentAndTheNameAfterARename() {
        runBlocking {
            // 1_000_000 minor units is $10,000.00, and the credit card's -300_000 is $3,000.00
            // owed.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", balanceMinor = 1_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            app.database.accountDao().upsert(AccountEntity(id = "visa", name = "Visa Card", accountType = "CREDIT_CARD", currency = "USD", balanceMinor = -300_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts")
        awaitCard("HDFC Savings", "$10,000.00")
        // The card's Repay pays the $3,000.00 owed from the bank.
        rule.onNode(card("Visa Card")).performClick()
        rule.onNodeWithText("Repay").performScrollTo().performClick()
        // The selectable row picks the bank account as the source of the repayment.
        rule.onNode(hasText("HDFC Savings") and isSelectable()).performClick()
        rule.onNodeWithText("Save").performClick()
        // The bank pays the whole debt: 10,000 - 3,000 = $7,000.00, and the card reaches $0.00.
        awaitCard("HDFC Savings", "$7,000.00")
        awaitCard("Visa Card", "$0.00")
        // The bank's Edit renames it.
        rule.onNode(card("HDFC Savings")).performClick()
        rule.onNodeWithText("Edit").performScrollTo().performClick()
        // The field currently holding the account name is the one edited.
        rule.onNode(hasSetTextAction() and hasText("HDFC Savings")).performTextReplacement("HDFC Salary")
        rule.onNodeWithText("Save changes").performScrollTo().performClick()
        // Renaming leaves the balance as it was.
        awaitCard("HDFC Salary", "$7,000.00")
    }

    @Test
    fun aHoldingRowShowsItsValueAfterAPriceUpdate() {
        runBlocking {
            // 4 units at 12_500 minor units ($125.00) are worth $500.00, the value the card shows
            // first.
            app.database.recurringDao().upsert(HoldingEntity(id = "h1", symbol = "ACME", name = "Acme Corp", assetClass = "STOCKS", exchange = "NYSE", quantity = 4.0,
                avgCostMinor = 10_000, currentPriceMinor = 12_500, currency = "USD", createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        }
        showRoute("invest")
        awaitCard("Acme Corp", "4 units • $500.00")
        rule.onNode(card("Acme Corp")).performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Update ACME")).fetchSemanticsNodes().isNotEmpty() }
        // The first editable field on the sheet takes the new price of 150.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("150")
        rule.onNodeWithText("Save Price").performClick()
        // 4 × $150.00 = $600.00.
        awaitCard("Acme Corp", "4 units • $600.00")
    }

    @Test
    fun anAccountCardShowsItsBalanceAfterACsvImport() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        val activity = showRoute("accounts")
        awaitCard("Salary Bank", "$100.00")
        rule.onNodeWithText("Import").performClick()
        // The Import button starts a file picker for a result; the shadow hands back that request
        // without any picker running.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // A header row and one -12.50 row named after the seeded account.
        val csv = File.createTempFile("export", ".csv").apply { writeText("Date,Description,Amount,Account\n05/01/2026,Coffee House,-12.50,Salary Bank\n") }
        // Replies to the picker's request with RESULT_OK and the temporary file's URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        // 100.00 - 12.50 = $87.50.
        awaitCard("Salary Bank", "$87.50")
    }
}
