/*
 * Launches MainActivity with a completed profile and feeds a bank debit text through the drawer's
 * smart paste sheet, checking the record it stores and how that record is handled afterwards. The
 * first test pastes the same text twice and expects one record plus a duplicate message. The
 * second starts on the records route with one bank account, confirms the pending record through
 * the review sheet, and checks that the account's balance drops. Both read the database directly
 * through the ledger DAO while await drives the main looper through settle.
 */
package app.ledger.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** The drawer's smart paste sheet (SmartPasteSlot) in the started app: MainActivity after a completed profile. */
@RunWith(RobolectricTestRunner::class)
class SmartPasteSlotTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    @After
    fun closeDatabase() {
        // Dropping the database singleton makes the next test open its own database.
        LedgerDatabase.instance = null
    }

    /** Runs the main looper (database work and messages come back on it) until [done]. */
    private fun await(done: () -> Boolean) {
        // Checks first, then calls settle(1), for up to 2,000 rounds; the final assertTrue fails
        // with a fixed message when the condition never held.
        repeat(2_000) { if (done()) return; settle(1) }
        assertTrue("condition not met", done())
    }

    /**
     * Substring matching finds the phrase inside longer messages such as the snackbar's.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Reads every stored record on the test thread through runBlocking.
     */
    private fun captured() = runBlocking { app.database.ledgerDao().getAll() }

    @Test
    fun aPastedBankSmsBecomesAPendingRecordAndTheSamePasteAgainIsADuplicate() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            rule.onNodeWithText("Smart paste").performSemanticsAction(SemanticsActions.OnClick)
            // The pasted text has the bank name on its first line and the debit details on the
            // second.
            rule.onNode(hasSetTextAction()).performTextInput("HDFC Bank\nRs.499.00 debited from A/c XX1234 to ZOMATO on 12-05-24. UPI Ref No 498765432101.")
            rule.onNodeWithText("Test / Paste").performSemanticsAction(SemanticsActions.OnClick)
            await { captured().isNotEmpty() }
            // single fails if the paste created more than one record.
            val pending = captured().single()
            // Rs.499.00 becomes -49,900 minor units: 499.00 × 100, negative because it is a debit.
            assertEquals(listOf("PENDING_REVIEW", "ZOMATO", -49900L), listOf(pending.reviewStatus, pending.merchant, pending.amountMinor))
            // The capture's "Detected … — review on Home" shows in the snackbar; the next message waits until it is gone.
            await { shown("review on Home") }
            // Advances the Compose test clock by one second per round until the message is gone,
            // so the duplicate message below is not queued behind it.
            await { rule.mainClock.advanceTimeBy(1_000); !shown("review on Home") }

            rule.onNodeWithText("Test / Paste").performSemanticsAction(SemanticsActions.OnClick)
            await { shown("Duplicate payment alert skipped") }
            // The second paste of the same text adds no record.
            assertEquals(1, captured().size)
        }
    }

    @Test
    fun aPastedBankSmsIsBookedByReviewAndClassifyOnTheRecordsList() {
        runBlocking {
            // One INR account holding 100,000 minor units, from which the confirmed debit must
            // take 49,900.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "INR",
                balanceMinor = 100_000, createdAtEpochMs = 1L, updatedAtEpochMs = 1L))
        }
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "INR") }
        // Starting on the records route puts the pending chip on screen after the paste.
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).putExtra("extra_widget_route", "records")).use {
            rule.onNodeWithText("Smart paste").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNode(hasSetTextAction() and hasText("SMS Text / Notification")).performTextInput("HDFC Bank\nRs.499.00 debited from A/c XX1234 to ZOMATO on 12-05-24. UPI Ref No 498765432101.")
            rule.onNodeWithText("Test / Paste").performSemanticsAction(SemanticsActions.OnClick)
            await { shown("Pending (1)") }
            // The records list's pending chip, the row, and the first commit's review sheet over it.
            rule.onNodeWithText("Pending (1)").performSemanticsAction(SemanticsActions.OnClick)
            await { shown("ZOMATO") }
            rule.onNodeWithText("ZOMATO").performSemanticsAction(SemanticsActions.OnClick)
            await { shown("Review & Classify Payment") }
            // Picks the account only when the capture left the record without one; if the capture
            // already assigned it, this step is skipped.
            if (captured().single().accountId.isBlank()) rule.onNode(hasText("HDFC Savings") and isSelectable()).performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Tap to browse full category tree").performSemanticsAction(SemanticsActions.OnClick)
            await { shown("Dining & Coffee") }
            rule.onNodeWithText("Dining & Coffee").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Confirm").performSemanticsAction(SemanticsActions.OnClick)
            await { captured().single().reviewStatus == "CONFIRMED" }
            // 100,000 − 49,900 = 50,100 minor units once the payment is confirmed.
            await { runBlocking { app.database.accountDao().findById("bank")!!.balanceMinor } == 100_000L - 49_900L }
        }
    }
}
