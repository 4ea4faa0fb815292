package app.raltezo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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
import app.ledger.model.TransactionEntity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** The "accounts" and "debts" routes composed as AppNavGraph registers them, over the app's own database (the debts jobs from the app's start: SplitBillScreenTest). */
@RunWith(RobolectricTestRunner::class)
class ToggleRouteLambdaTest {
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

    private fun showRoute(route: String, state: MutableState<*>, variant: Int) {
        rule.setContent {
            val scope = rememberCoroutineScope()
            val drawer = rememberDrawerState(DrawerValue.Closed)
            val content = ToggleRouteLambda(vm, scope, drawer, {}, uncheckedCast(state), variant)
            ProvideTheme(lightColors) {
                NavHost(rememberNavController(), route) {
                    composable(route, content = uncheckedCast(composableLambdaInstance(1787069468, true, content)))
                }
            }
        }
    }

    /** Lets the view model's work on the main looper run until [done] holds in the database. */
    private fun awaitDb(done: suspend () -> Boolean) {
        repeat(400) {
            rule.waitForIdle()
            if (runBlocking { done() }) return
            Thread.sleep(50)
        }
        throw AssertionError("database condition not reached")
    }

    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the accounts list (GroupListContent) to [text], which may lie below the small test screen's fold. */
    private fun scrollToText(text: String) {
        waitForText("Accounts")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun accountsListBalancesAndACreditLimitEditIsSaved() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 125_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            app.database.accountDao().upsert(AccountEntity(id = "visa", name = "Visa Card", accountType = "CREDIT_CARD", currency = "USD", balanceMinor = -5_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts", androidx.compose.runtime.mutableStateOf(false), 0)
        scrollToText("Salary Bank")
        rule.onNode(hasText("Salary Bank") and hasText("$1,250.00")).assertExists()   // the account's card
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Visa Card"))
        rule.onNodeWithText("Cards and loans").assertExists()

        rule.onNodeWithText("Visa Card").performClick()
        waitForText("Limit")
        rule.onNodeWithText("Limit").performScrollTo().performClick()
        rule.onNode(hasSetTextAction()).performTextInput("2000")
        rule.onNodeWithText("Save").performClick()
        awaitDb { app.database.accountDao().findById("visa")?.creditLimitMinor == 200_000L }
        waitForText("Limit $2,000.00")
        assertEquals(200_000L, runBlocking { app.database.accountDao().findById("visa")?.creditLimitMinor })
    }

    @Test
    fun accountsDetailSheetShowsTheThirtyDayBalanceTrendAndItsEditRenamesTheAccount() {
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "trend", name = "Trend Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 125_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            app.database.ledgerDao().upsert(TransactionEntity(id = "t1", accountId = "trend", txType = "EXPENSE", amountMinor = -2_500, currency = "USD", merchant = "Groceries", note = "", sourceTag = "MANUAL", occurredAtEpochMs = twoDaysAgo, createdAtEpochMs = twoDaysAgo, updatedAtEpochMs = twoDaysAgo))
        }
        showRoute("accounts", androidx.compose.runtime.mutableStateOf(false), 0)
        scrollToText("Trend Bank")
        rule.onNodeWithText("Trend Bank").performClick()
        waitForText("30-Day Balance Trend")
        // The trend's change and the record in the sheet's recent activity.
        rule.onAllNodesWithText("-$25.00").assertCountEquals(2)
        rule.onNodeWithText("Recent Activity (1)").assertExists()

        // Edit (AccountDetailSheet) opens the account editor (AccountSheet) over the account: a new name is saved.
        rule.onNodeWithText("Edit").performScrollTo().performClick()
        waitForText("Edit account")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Travel Bank")
        rule.onNode(hasText("Save changes") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        awaitDb { app.database.accountDao().findById("trend")?.name == "Travel Bank" }
        assertEquals(125_000L, runBlocking { app.database.accountDao().findById("trend")?.balanceMinor })
    }

    /** J17: the accounts screen's Import reads the picked CSV file (ImportFileCoroutine) into IMPORT records that move the balance. */
    @Test
    fun accountsImportReadsAPickedCsvFileIntoImportedRecords() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts", androidx.compose.runtime.mutableStateOf(false), 0)
        scrollToText("Import")
        rule.onNodeWithText("Import").performClick()
        val activity = (rule as AndroidComposeTestRule<*, *>).activity
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val csv = File.createTempFile("export", ".csv").apply { writeText("Date,Description,Amount,Account\n05/01/2026,Coffee House,-12.50,Salary Bank\n") }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(csv)))
        awaitDb { app.database.ledgerDao().getAll().any { it.merchant == "Coffee House" && it.sourceTag == "IMPORT" } }
        awaitDb { app.database.accountDao().findById("bank")?.balanceMinor == 8_750L }
    }

    @Test
    fun accountsAddOneThroughTheEditorSheetAndDeleteAnotherMovingItsBalance() {
        runBlocking {
            app.database.accountDao().upsert(AccountEntity(id = "old", name = "Old Wallet", accountType = "CASH", currency = "USD", balanceMinor = 5_000, openingBalanceMinor = 5_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        showRoute("accounts", androidx.compose.runtime.mutableStateOf(false), 0)
        waitForText("Add account")
        rule.onNodeWithText("Add account").performClick()
        waitForText("Exclude from statistics and analytics")   // the account editor sheet (AccountSheet)
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Holiday Fund")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("250")   // opening balance of a cash wallet
        // The sheet's button sits below the small test screen's fold: its click action is run directly.
        rule.onAllNodes(hasText("Add account") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        awaitDb { app.database.accountDao().getActiveAccounts().any { it.name == "Holiday Fund" && it.balanceMinor == 25_000L } }

        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Old Wallet"))
        rule.onNodeWithText("Old Wallet").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasContentDescription("Delete account")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Delete account").performScrollTo().performClick()
        waitForText("Move everything to another account")   // the impact check found a balance
        rule.onNodeWithText("Move everything to another account").performClick()
        rule.onNodeWithText("Save").performClick()
        awaitDb { app.database.accountDao().findById("old") == null }   // deleted rows are not found
        assertEquals(30_000L, runBlocking { app.database.accountDao().getActiveAccounts().sumOf { it.balanceMinor } })
    }

    @Test
    fun aPartlyRepaidDebtKeepsItsDirectionWhenEdited() {
        // DebtActionCoroutine.updateDebt: lent and borrowed cannot be swapped once part of the debt is repaid.
        runBlocking { LoanEntryLogger("Ravi", "i_lent", 50_000L, "USD", null, null, "", vm, false).run() }
        val debt = runBlocking { app.database.transactionDao().getAll().single() }
        runBlocking { app.database.transactionDao().update(debt.copy(remainingAmountMinor = 30_000L)) }
        runBlocking { DebtActionCoroutine(vm, debt.id, "", null, "Ravi", 50_000L, null).updateDebt("BORROWED") }
        assertEquals("Part of this debt is repaid, so lent and borrowed cannot be swapped", vm.messageState.value)
        assertEquals("LENT", runBlocking { app.database.transactionDao().findById(debt.id)!!.direction })
    }

    @Test
    fun aBorrowedEntryIsLoggedUnsignedWithItsNoteTrimmed() {
        // LoanEntryLogger: the kind matches by suffix, the amount's sign is dropped, the note is trimmed.
        runBlocking { LoanEntryLogger("Asha", "i_borrowed", -25_000L, "USD", null, null, "  rent  ", vm, false).run() }
        val debt = runBlocking { app.database.transactionDao().getAll().single() }
        assertEquals(listOf<Any?>("BORROWED", 25_000L, 25_000L, "rent"), listOf(debt.direction, debt.totalAmountMinor, debt.remainingAmountMinor, debt.note))
        assertEquals("Logged amount borrowed from Asha", vm.messageState.value)
    }

    @Test
    fun statementReviewImportBooksTheTickedRowsWithAFlippedOneAndSetsTheClosingBalance() {
        // StatefulAction kind 3 (the statement review's Import): ticked rows 0 and 1, row 1 flipped to money in.
        val account = AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1)
        runBlocking { app.database.accountDao().upsert(account) }
        val rows = arrayListOf(
            StatementRow(LocalDate.of(2026, 3, 2), "UPI/SWIGGY", "SWIGGY", -2_500, null, true),
            StatementRow(LocalDate.of(2026, 3, 4), "ACME REFUND", "ACME", -1_000, null, false),
            StatementRow(LocalDate.of(2026, 3, 5), "NEFT SALARY", "ACME CORP", 50_000, null, true),
        )
        val statement = ParsedStatement(rows, 10_000, 99_000, 0, 0)
        vm.importState.value = StatementImport("statement.pdf", statement, false)
        StatefulAction(arrayListOf(0, 1), vm, account, statement, mutableStateOf(setOf(1)), mutableStateOf(StatementBalance.MATCH_STATEMENT)).invoke()
        awaitDb { vm.importState.value == null }
        val imported = runBlocking { app.database.ledgerDao().getAll().filter { it.sourceTag == "IMPORT" }.sortedBy { it.occurredAtEpochMs } }
        assertEquals(listOf("SWIGGY" to -2_500L, "ACME" to 1_000L), imported.map { it.merchant to it.amountMinor })
        assertEquals(99_000L, runBlocking { app.database.accountDao().findById("bank")!!.balanceMinor })
    }
}
