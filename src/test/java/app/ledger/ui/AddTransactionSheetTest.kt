/*
 * Drives the add-transaction sheet in the running app, opened from the records screen's floating
 * button. Each test seeds an account and the profile before launching MainActivity on the records
 * route. Every UI step is followed by a poll of the screen or the database, because saves finish
 * asynchronously. The first test covers a refused empty amount, the saved row, the account balance
 * and the records list. The second test moves the default time zone west of UTC to check that a
 * picked date keeps its day, and restores the zone afterwards.
 */
package app.ledger.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The scaffold's floating button on the records screen and the add-transaction sheet it opens, in the started app. */
@RunWith(RobolectricTestRunner::class)
class AddTransactionSheetTest {
    /**
     * An empty compose rule attaches no content of its own; it finds the compose UI of the
     * activity that ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * The application object supplies both the database and the vault store that the tests seed
     * and then read back.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    @After
    fun closeDatabase() {
        // Clears the shared LedgerDatabase.instance after each test, so the next test does not
        // start with this one's instance held there.
        LedgerDatabase.instance = null
    }

    /** Runs the main looper (database work and messages come back on it) until [done]. */
    private fun await(done: () -> Boolean) {
        // Checks the condition up to 2,000 times, with settle(1) between checks, then asserts once
        // more so a timeout fails with "condition not met" instead of letting the test run on.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    /**
     * Finds an editable node whose text is exactly the label; hasText here is a whole-string
     * match, not a substring match.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    @Test
    fun theFloatingButtonsExpenseIsSavedShowsOnTheRecordsListAndMovesTheBalanceAndAnEmptyAmountIsRefused() {
        // A single timestamp serves as both the created and the updated time of the seeded
        // account.
        val now = System.currentTimeMillis()
        runBlocking {
            // 10_000 minor units ($100.00) in the account, so the expected balance after a $12.50
            // expense is 10_000 - 1_250 = 8_750.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING",
                currency = "USD", balanceMinor = 10_000, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // Started on the records screen (a widget's route), whose list shows the saved expense.
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("extra_widget_route", "records")).use {
            // Waits for the empty list's text so the screen is composed before the button is
            // tapped.
            await { rule.onAllNodesWithText("No matching records").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Add Transaction").performSemanticsAction(SemanticsActions.OnClick)
            // The sheet counts as open once its save button shows the zero amount in its label.
            await { rule.onAllNodesWithText("Save Expense ($0.00)").fetchSemanticsNodes().isNotEmpty() }

            // Saving with no amount typed must be refused with an error message and must write no
            // row; the single() check further down confirms that.
            rule.onNodeWithText("Save Expense ($0.00)").performSemanticsAction(SemanticsActions.OnClick)
            await { rule.onAllNodesWithText("Enter a valid non-zero amount").fetchSemanticsNodes().isNotEmpty() }

            // Picks the account chip; isSelectable tells the chip apart from any other node that
            // shows the same name.
            rule.onNode(hasText("HDFC Savings") and isSelectable()).performSemanticsAction(SemanticsActions.OnClick)
            field("Description").performTextInput("Lunch")
            field("Amount").performTextInput("12.50")
            // The button label now carries the typed amount, so this exact text only exists after
            // the input has been applied.
            rule.onNodeWithText("Save Expense ($12.50)").performSemanticsAction(SemanticsActions.OnClick)
            await { runBlocking { app.database.ledgerDao().getAll() }.isNotEmpty() }
            // single() also fails if the refused save had written a row.
            val saved = runBlocking { app.database.ledgerDao().getAll() }.single()
            // Expenses are stored as negative minor units: 12.50 becomes -1250.
            assertEquals(listOf("EXPENSE", -1250L, "bank"), listOf(saved.txType, saved.amountMinor, saved.accountId))
            await { runBlocking { app.database.accountDao().findById("bank") }!!.balanceMinor == 8_750L }
            // The sheet has closed once no node contains "Save Expense".
            await { rule.onAllNodesWithText("Save Expense", substring = true).fetchSemanticsNodes().isEmpty() }
            await { rule.onAllNodesWithText("-$12.50").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Lunch").assertExists()
        }
    }

    @Test
    fun aDayPickedWestOfUtcIsSavedAndShownOnThatDay() {
        val zone = TimeZone.getDefault()
        // Midnight UTC of a date falls on the previous local day here (00:00 UTC on the 15th is
        // 16:00 or 17:00 on the 14th), so mixing UTC and local time would save the wrong day. The
        // default is JVM-wide, hence the restore in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val now = System.currentTimeMillis()
            runBlocking {
                app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING",
                    currency = "USD", balanceMinor = 10_000, createdAtEpochMs = now, updatedAtEpochMs = now))
            }
            app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
            // A day of this month that is not today.
            val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 15) 16 else 15) }
            // The picked day is 15, or 16 when today is the 15th, so it is never today and the
            // "Today" label has to change.
            val picked = day.get(Calendar.DAY_OF_MONTH)
            ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("extra_widget_route", "records")).use {
                await { rule.onAllNodesWithText("No matching records").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithContentDescription("Add Transaction").performSemanticsAction(SemanticsActions.OnClick)
                await { rule.onAllNodesWithText("Save Expense ($0.00)").fetchSemanticsNodes().isNotEmpty() }

                // The date field shows "Today" until a day is picked; tapping it opens the picker.
                rule.onNodeWithText("Today").performSemanticsAction(SemanticsActions.OnClick)
                // Finds the clickable day whose text contains the full date in US-English "MMMM d,
                // yyyy" form.
                val dayCell = hasClickAction() and hasText(SimpleDateFormat("MMMM d, yyyy", Locale.US).format(day.time), substring = true)
                await { rule.onAllNodes(dayCell).fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(dayCell).performSemanticsAction(SemanticsActions.OnClick)
                rule.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
                // Expected label for the date field after the pick, in the default locale's "d MMM
                // yyyy" form.
                val label = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(day.time)
                // "Today" disappearing shows that the OK applied the pick.
                await { rule.onAllNodesWithText("Today").fetchSemanticsNodes().isEmpty() }
                rule.onNodeWithText(label).assertExists()

                field("Amount").performTextInput("12.50")
                rule.onNodeWithText("Save Expense ($12.50)").performSemanticsAction(SemanticsActions.OnClick)
                await { runBlocking { app.database.ledgerDao().getAll() }.isNotEmpty() }
                val saved = runBlocking { app.database.ledgerDao().getAll() }.single()
                // The saved time is read back in the shifted default zone; its day of month must
                // equal the picked day.
                assertEquals(picked, Calendar.getInstance().apply { timeInMillis = saved.occurredAtEpochMs }.get(Calendar.DAY_OF_MONTH))
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
