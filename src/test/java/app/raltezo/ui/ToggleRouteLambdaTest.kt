/*
 * Covers the accounts route through the UI and calls the debt, loan and statement-import actions
 * directly against the app's database. Each test starts from the demo seed and a MainViewModel of
 * its own, which the direct-call tests use. The UI tests launch MainActivity with showRoute.
 * Database writes land asynchronously, so awaitDb polls a suspend query between Compose idles.
 * Amounts are in minor units: 125_000 shows as $1,250.00. Teardown closes every scenario and drops
 * the database singleton.
 */
package app.raltezo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.raltezo.app.MainActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.category.StatefulAction
import app.finance.ParsedStatement
import app.finance.StatementBalance
import app.finance.StatementRow
import app.ledger.actions.DebtActionCoroutine
import app.ledger.actions.LoanEntryLogger
import app.ledger.actions.StatementImport
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** The "accounts" route from the app's start (MainActivity opened on it, a widget tap) and the debt and statement rules its sheets run, over the app's own database (the debts jobs from the app's start: SplitBillScreenTest). */
@RunWith(RobolectricTestRunner::class)
class ToggleRouteLambdaTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A view model separate from any launched activity's. The direct-call tests read its message
     * and import state.
     */
    private lateinit var vm: MainViewModel
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @Before
    fun start() = runBlocking {
        app.syncRepository.seedDemoData()
        vm = MainViewModel(app)
    }

    @After
    fun stop() {
        scenarios.forEach { it.close() }
        LedgerDatabase.instance = null
    }

    /** The app, its profile set up, opened on [route] as a widget tap opens it. */
    private fun showRoute(route: String): MainActivity {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        lateinit var activity: MainActivity
        scenarios += ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route)).onActivity { activity = it }
        return activity
    }

    /** Lets the view model's work on the main looper run until [done] holds in the database. */
    private fun awaitDb(done: suspend () -> Boolean) {
        // Up to 400 rounds of a 50 ms sleep, about 20 s. Each round lets Compose settle first,
        // then runs the query to completion with runBlocking.
        repeat(400) {
            rule.waitForIdle()
            if (runBlocking { done() }) return
            Thread.sleep(50)
        }
        throw AssertionError("database condition not reached")
    }

    /**
     * rule.waitUntil throws if no node shows the text within 20 s.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the accounts list (GroupListContent) to [text], which may lie below the small test screen's fold. */
    private fun scrollToText(text: String) {
        // Waits for the screen's header so the scrollable list exists before a child is searched
        // for in it.
        waitForText("Accounts")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun accountsListBalancesAndACreditLimitEditIsSaved() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 125_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            // A negative card balance: 5_000 minor, $50.00 owed.
            app.database.accountDao().upsert(AccountEntity(id = "visa", name = "Visa Card", accountType = "CREDIT_CARD", currency = "USD", balanceMinor = -5_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts")
        scrollToText("Salary Bank")
        // Matching both texts on one node pins the formatted balance to this account's card.
        rule.onNode(hasText("Salary Bank") and hasText("$1,250.00")).assertExists()   // the account's card
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Visa Card"))
        rule.onNodeWithText("Cards and loans").assertExists()

        rule.onNodeWithText("Visa Card").performClick()
        waitForText("Limit")
        // performScrollTo because the Limit row may lie outside the visible part of the sheet.
        rule.onNodeWithText("Limit").performScrollTo().performClick()
        // Entered in major units: 2000 × 100 = 200_000 minor, as checked below.
        rule.onNode(hasSetTextAction()).performTextInput("2000")
        rule.onNodeWithText("Save").performClick()
        // The database is awaited first, then the updated text, so a failure shows which side
        // lagged.
        awaitDb { app.database.accountDao().findById("visa")?.creditLimitMinor == 200_000L }
        waitForText("Limit $2,000.00")
        assertEquals(200_000L, runBlocking { app.database.accountDao().findById("visa")?.creditLimitMinor })
    }

    /** J17: the accounts screen's Import reads the picked CSV file (ImportFileCoroutine) into IMPORT records that move the balance. */
    @Test
    fun accountsImportReadsAPickedCsvFileIntoImportedRecords() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        val activity = showRoute("accounts")
        scrollToText("Import")
        rule.onNodeWithText("Import").performClick()
        // The Import tap must have started an activity for a result. The picker's intent is then
        // answered with a file below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // One CSV row of -12.50 on this account: 10_000 - 1_250 = 8_750, the balance awaited
        // below.
        val csv = File.createTempFile("export", ".csv").apply { writeText("Date,Description,Amount,Account\n05/01/2026,Coffee House,-12.50,Salary Bank\n") }
        // Delivers RESULT_OK with the file's URI as the picker's reply.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        awaitDb { app.database.ledgerDao().getAll().any { it.merchant == "Coffee House" && it.sourceTag == "IMPORT" } }
        // A separate wait, because the record can be visible before the balance is updated.
        awaitDb { app.database.accountDao().findById("bank")?.balanceMinor == 8_750L }
    }

    @Test
    fun accountsDeleteOneMovingItsBalanceToAnother() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "old", name = "Old Wallet", accountType = "CASH", currency = "USD", balanceMinor = 5_000, openingBalanceMinor = 5_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts")
        scrollToText("Old Wallet")
        rule.onNodeWithText("Old Wallet").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Delete account")).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo because the delete icon may lie outside the visible part of the sheet.
        rule.onNodeWithContentDescription("Delete account").performScrollTo().performClick()
        waitForText("Move everything to another account")   // the impact check found a balance
        rule.onNodeWithText("Move everything to another account").performClick()
        rule.onNodeWithText("Save").performClick()
        // findById returns null for a deleted account, so this waits for the deletion to land.
        awaitDb { app.database.accountDao().findById("old") == null }   // deleted rows are not found
        // The total over the active accounts is still 5_000, so the balance moved instead of
        // vanishing. This holds only while the other active accounts add up to zero.
        assertEquals(5_000L, runBlocking { app.database.accountDao().getActiveAccounts().sumOf { it.balanceMinor } })
    }

    @Test
    fun aPartlyRepaidDebtKeepsItsDirectionWhenEdited() {
        // DebtActionCoroutine.updateDebt: lent and borrowed cannot be swapped once part of the debt is repaid.
        runBlocking { LoanEntryLogger("Ravi", "i_lent", 50_000L, "USD", "", null, "", vm, false).run() }
        // single() fails if the seed or the logger left more than one debt.
        val debt = runBlocking { app.database.transactionDao().loadAllDebts().single() }
        // A remaining 30_000 of a 50_000 total marks the debt as partly repaid.
        runBlocking { app.database.transactionDao().update(debt.copy(remainingAmountMinor = 30_000L)) }
        runBlocking { DebtActionCoroutine(vm, debt.id, "", null, "Ravi", 50_000L, null).updateDebt("BORROWED") }
        assertEquals("Part of this debt is repaid, so lent and borrowed cannot be swapped", vm.messageState.value)
        // The refused edit leaves the stored direction as it was logged.
        assertEquals("LENT", runBlocking { app.database.transactionDao().findById(debt.id)!!.direction })
    }

    @Test
    fun aBorrowedEntryIsLoggedUnsignedWithItsNoteTrimmed() {
        // LoanEntryLogger: the kind matches by suffix, the amount's sign is dropped, the note is trimmed.
        runBlocking { LoanEntryLogger("Asha", "i_borrowed", -25_000L, "USD", "", null, "  rent  ", vm, false).run() }
        val debt = runBlocking { app.database.transactionDao().loadAllDebts().single() }
        // The -25_000 entered is stored as 25_000 for both the total and the remaining amount.
        assertEquals(listOf<Any?>("BORROWED", 25_000L, 25_000L, "rent"), listOf(debt.direction, debt.totalAmountMinor, debt.remainingAmountMinor, debt.note))
        assertEquals("Logged amount borrowed from Asha", vm.messageState.value)
    }

    @Test
    fun statementReviewImportBooksTheTickedRowsWithAFlippedOneAndSetsTheClosingBalance() {
        // StatefulAction kind 3 (the statement review's Import): ticked rows 0 and 1, row 1 flipped to money in.
        val account = AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1)
        runBlocking { app.database.accountDao().upsert(account) }
        // Row 2, the 50_000 credit, is not among the ticked indices 0 and 1, so it must not be
        // booked.
        val rows = arrayListOf(
            StatementRow(LocalDate.of(2026, 3, 2), "UPI/SWIGGY", "SWIGGY", -2_500, null, true),
            StatementRow(LocalDate.of(2026, 3, 4), "ACME REFUND", "ACME", -1_000, null, false),
            StatementRow(LocalDate.of(2026, 3, 5), "NEFT SALARY", "ACME CORP", 50_000, null, true),
        )
        // 99_000 is where the account's balance must end under MATCH_STATEMENT, rather than 10_000
        // - 2_500 + 1_000 = 8_500 from the booked rows.
        val statement = ParsedStatement(rows, 10_000, 99_000, 0, 0)
        // A pending import is set so the action has one to clear; its return to null is awaited as
        // the sign of completion.
        vm.importState.value = StatementImport("statement.pdf", statement, false)
        StatefulAction(arrayListOf(0, 1), vm, account, statement, mutableStateOf(setOf(1)), mutableStateOf(StatementBalance.MATCH_STATEMENT)).invoke()
        awaitDb { vm.importState.value == null }
        // Sorted by time, so row 0's record comes before row 1's.
        val imported = runBlocking { app.database.ledgerDao().getAll().filter { it.sourceTag == "IMPORT" }.sortedBy { it.occurredAtEpochMs } }
        // Row 1's -1_000 is booked as +1_000 because its index is in the flipped set.
        assertEquals(listOf("SWIGGY" to -2_500L, "ACME" to 1_000L), imported.map { it.merchant to it.amountMinor })
        assertEquals(99_000L, runBlocking { app.database.accountDao().findById("bank")!!.balanceMinor })
    }
}
