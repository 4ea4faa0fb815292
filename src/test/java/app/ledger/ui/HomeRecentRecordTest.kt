/*
 * Seeds one bank account and one expense, opens Home, and checks that the record under "Recent
 * records" opens an edit sheet whose Save, close and Delete act on both the stored balance and the
 * amounts Home shows. Balances are read straight from the account DAO in minor units, while
 * on-screen values are checked as text through shown and tap. The After hook cancels the view
 * model's coroutines, waits for them, closes the activity and drops the database singleton, so
 * each test gets a fresh database. The steps run in order on the same record: edit, close without
 * saving, cancel a delete, then delete.
 */
package app.ledger.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.raltezo.ui.viewModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** In the started app: a record under Home's "Recent records" opens its edit sheet, which saves and deletes. */
@RunWith(RobolectricTestRunner::class)
class HomeRecentRecordTest {
    /**
     * Finds the Compose content of the activity launched below; the rule itself sets no content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        var work: Job? = null
        // The job has to be read before close, while the activity still exists.
        scenario?.onActivity { work = it.viewModel.viewModelScope.coroutineContext[Job] }
        scenario?.close()
        // Polls about 5 s at most for the cancelled children to end, idling the main looper each
        // round; if some are still running, nothing fails.
        work?.let { job -> job.cancel(); repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        LedgerDatabase.instance = null
    }

    /**
     * At least about 20 s of idle-and-check rounds before an AssertionError; each check follows a
     * looper idle and a Compose idle.
     */
    private fun await(done: () -> Boolean) {
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Clicks the one clickable node whose text contains [text]; onNode fails if none or more than
     * one matches.
     */
    private fun tap(text: String) = rule.onNode(hasClickAction() and hasText(text, substring = true)).performSemanticsAction(SemanticsActions.OnClick)
    /**
     * !! fails the test if the account is gone.
     */
    private fun balance() = runBlocking { app.database.accountDao().findById("bank") }!!.balanceMinor

    @Test
    fun aRecentRecordOpensItsEditSheetWhichSavesAndDeletes() {
        val now = System.currentTimeMillis()
        runBlocking {
            // 100_000 minor units is $1,000.00.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD",
                balanceMinor = 100_000, createdAtEpochMs = now, updatedAtEpochMs = now))
            app.database.saveTransaction(TransactionEntity(id = "t1", accountId = "bank", categoryId = "22222222-2222-4222-8222-222222222201", txType = "EXPENSE",
                amountMinor = -31_500, currency = "USD", merchant = "Cafe Coffee Day", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        // Saving the -31_500 expense lowered the stored balance: 100_000 - 31_500 = 68_500.
        assertEquals(68_500L, balance())
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The home's lazy list draws the "Recent records" card once it is scrolled to.
        await { shown("Net worth") }
        // The node with a scroll-to-key action and a vertical range is Home's lazy list; the card
        // keyed "recent" is composed only after this scroll.
        rule.onNode(hasScrollToKeyAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToKey("recent")
        await { shown("Cafe Coffee Day") }
        tap("Cafe Coffee Day")
        await { shown("Amount (USD)") }
        val amount = rule.onNode(hasSetTextAction() and hasText("Amount (USD)"))
        // The field shows the amount without its sign: -31_500 reads as "315.00".
        amount.assert(hasText("315.00"))
        amount.performTextClearance()
        amount.performTextInput("400.00")
        rule.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
        // The sheet has closed and the row now shows the new amount.
        await { !shown("Amount (USD)") && shown("400.00") }
        // The old -31_500 is taken back and the new -40_000 applied: 100_000 - 40_000 = 60_000.
        assertEquals(60_000L, balance())
        assertTrue(shown("\$600.00"))

        // Closed without saving, the sheet leaves Home as it was.
        tap("Cafe Coffee Day")
        await { shown("Amount (USD)") }
        // Text is typed after the existing "400.00" without clearing, so the sheet holds an
        // unsaved change.
        rule.onNode(hasSetTextAction() and hasText("Amount (USD)")).performTextInput("9")
        rule.onNode(hasContentDescription("Close sheet") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        await { !shown("Amount (USD)") }
        // Unchanged: the record still shows -$400.00 and the balance $600.00.
        assertTrue(shown("-\$400.00") && shown("\$600.00"))

        // The sheet's delete asks; Cancel keeps the record, Delete takes it out and gives the balance back.
        tap("Cafe Coffee Day")
        await { shown("Amount (USD)") }
        tap("Delete")
        await { shown("Delete this payment?") }
        tap("Cancel")
        // Cancel closes the confirmation and the sheet together.
        await { !shown("Delete this payment?") && !shown("Amount (USD)") }
        assertTrue(shown("Cafe Coffee Day"))
        tap("Cafe Coffee Day")
        await { shown("Amount (USD)") }
        tap("Delete")
        await { shown("Delete this payment?") }
        // The sheet's Delete and the dialog's Delete are both clickable, so the dialog ancestor
        // picks the confirming one.
        rule.onNode(hasClickAction() and hasText("Delete") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)
        await { !shown("Cafe Coffee Day") }
        // Deleting returns the 40_000: 60_000 + 40_000 = 100_000, shown as $1,000.00.
        assertEquals(100_000L, balance())
        assertTrue(shown("\$1,000.00"))
    }
}
