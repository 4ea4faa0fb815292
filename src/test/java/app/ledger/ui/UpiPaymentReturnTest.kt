package app.ledger.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the app's start on the debts route: a debt's "Pay via UPI" is asked about when the app is back from the UPI app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class UpiPaymentReturnTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so each use reads app.database at that moment.
     */
    private val db get() = app.database

    @After
    fun stop() {
        LedgerDatabase.instance = null
    }

    private fun awaitUi(done: () -> Boolean) {
        // Checks first, then calls settle(1), for up to 2,000 rounds; the final assertTrue fails
        // if the condition never held.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    /**
     * Substring matching lets labels such as "Amount in INR" be found inside longer texts.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** Pays 200 of the 500 owed twice: declined on return nothing is booked; confirmed, 300 is left and the bank account pays 200. */
    @Test
    fun aUpiPaymentConfirmedOnReturnIsBookedAndADeclinedOneIsNot() {
        runBlocking {
            // The account starts at 100,000 minor units; the debt is 50,000 total and 50,000
            // remaining, borrowed and linked to that account.
            db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "INR", balanceMinor = 100_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            db.transactionDao().insertAll(listOf(DebtEntity("d1", "Meena", "BORROWED", 50_000, 50_000, "INR", "bank", note = "", upiId = "meena@okaxis", createdAtEpochMs = 1, updatedAtEpochMs = 1)))
        }
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "INR") }
        ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, "debts")).use { scenario ->
            for (answer in listOf("No, don't record", "Yes, record it")) {
                awaitUi { shows("Pay via UPI") }
                click("Pay via UPI")
                awaitUi { shows("Amount in INR") }
                // Replaces any prefilled amount instead of appending to it.
                rule.onNode(hasSetTextAction() and hasText("Amount in INR", substring = true)).performTextReplacement("200")
                click("Pay with UPI")
                // The data URI carries the payee id, name, amount with two decimals and currency;
                // nextStartedActivity also removes the intent from the queue.
                scenario.onActivity { assertEquals("upi://pay?pa=meena@okaxis&pn=Meena&am=200.00&cu=INR", shadowOf(it).nextStartedActivity.dataString) }
                settle()
                // While the activity stays in front, no prompt is shown yet.
                assertFalse(shows("Did the payment go through?"))
                scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)   // the UPI app in front, then back
                awaitUi { shows("Did the payment go through?") }
                click(answer)
                awaitUi { !shows("Did the payment go through?") }
            }
            // 50,000 − 20,000 = 30,000 remaining after the single confirmed payment.
            awaitUi { runBlocking { db.transactionDao().findById("d1")!!.remainingAmountMinor } == 30_000L }
            // 100,000 − 20,000 = 80,000; the declined round took nothing.
            assertEquals(80_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
        }
    }
}
