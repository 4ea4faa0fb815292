/*
 * Runs Accounts' Import in MainActivity from start to finish. A locked PDF statement is opened,
 * and its rows are reviewed, edited and stored against an account. An encrypted backup picked
 * after the profile setup is restored once its password is typed. The helpers launch nothing: each
 * test starts the activity, importFile then clicks Import and answers the picker, and the checks
 * wait on screen text or poll the database.
 */
package app.ledger.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.backup.BackupCrypto
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.sync.createSnapshot
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Accounts' Import from the app's start, answered with a bank statement PDF and with an encrypted backup (.lfb). */
@RunWith(RobolectricTestRunner::class)
class StatementAndBackupImportTest {
    /**
     * An empty rule: the activity is started through ActivityScenario, and the rule only reaches
     * its Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    /**
     * stop() closes it, so each test must assign it before it ends.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
        // Clears the shared database instance after each test.
        LedgerDatabase.instance = null
    }

    /**
     * Waits up to 20 seconds for a node showing exactly this text.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun awaitDb(done: suspend () -> Boolean) {
        // Up to 400 checks, each made after Compose goes idle, with 50 ms between misses.
        repeat(400) { rule.waitForIdle(); if (runBlocking { done() }) return; Thread.sleep(50) }
        throw AssertionError("database condition not reached")
    }

    /** Accounts' Import, its file picker answered with [file]. */
    private fun importFile(file: File) {
        waitForText("Accounts")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Import"))
        rule.onNodeWithText("Import").performClick()
        scenario.onActivity {
            // The picker's intent is taken from the shadow activity and answered with RESULT_OK
            // and the file's Uri.
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    /**
     * Not limited to dialogs: it needs exactly one editable field on screen when it is called.
     */
    private fun typePassword(text: String) = rule.onNode(hasSetTextAction()).performTextReplacement(text)

    /** Taps by the node's click action (a chip or row may lie outside the small test screen). */
    private fun tap(matcher: SemanticsMatcher) = rule.onNode(matcher).performSemanticsAction(SemanticsActions.OnClick)

    /** Scrolls the statement review's list (drawn above the accounts list) to [text]. */
    private fun reviewTo(text: String) = rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(text))

    @Test
    fun aLockedPdfStatementIsReviewedAssignedToAnAccountAndImported() {
        // The account starts at 100.00, which is 10,000 minor units.
        runBlocking { db.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", balanceMinor = 10_000, createdAtEpochMs = 1, updatedAtEpochMs = 1)) }
        val pdf = File.createTempFile("statement", ".pdf").apply {
            writeBytes(lockedPdf("1234", "Statement of account Salary Bank", "Opening Balance 1,000.00",
                "02/03/2026 UPI/SWIGGY/412345678901 250.00 750.00", "04/03/2026 UPI/ZOMATO/412345678902 100.00 650.00",
                "05/03/2026 NEFT/ACME CORP SALARY 5,000.00 5,650.00", "Closing Balance 5,650.00"))
        }
        // Onboarding is marked done before launch, so Accounts opens directly.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "accounts"))
        importFile(pdf)

        waitForText("This PDF is locked")
        typePassword("1234")
        tap(hasText("Open"))
        // Three entries, one for each dated line of the statement.
        waitForText("3 entries found")
        // The running balances check out: 1,000 − 250 = 750, 750 − 100 = 650, and 650 + 5,000 =
        // 5,650, the closing balance.
        rule.onNodeWithText("Every running balance adds up.").assertExists()
        tap(hasText("Salary Bank") and isSelectable())
        reviewTo("Add these entries on top of the balance")
        // This choice adds the rows' amounts to the account's current balance, as the final
        // balance check shows.
        tap(hasText("Add these entries on top of the balance"))
        // ZOMATO unticked leaves two to import, ticked again three; SWIGGY's amount is flipped to money in.
        reviewTo("ZOMATO")
        // The tick box is found as the toggleable node beside the row's merchant text.
        val zomatoTick = isToggleable() and hasAnySibling(hasText("ZOMATO"))
        tap(zomatoTick)
        rule.onNodeWithText("Import 2 entries").assertExists()
        tap(zomatoTick)
        reviewTo("SWIGGY")
        // The flip control is found by the label of its click action, next to the row's merchant
        // text.
        tap(SemanticsMatcher("flips") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Switch between money in and money out" }
            and hasAnySibling(hasText("SWIGGY")))
        tap(hasText("Import 3 entries"))

        awaitDb { db.ledgerDao().getAll().count { it.sourceTag == "IMPORT" } == 3 }
        // In date order: the first row's 250.00 is flipped to money in, the second row's 100.00
        // goes out, and the third row's 5,000.00 comes in.
        assertEquals(listOf(25_000L, -10_000L, 500_000L), runBlocking { db.ledgerDao().getAll().sortedBy { it.occurredAtEpochMs }.map { it.amountMinor } })
        // 10,000 + 25,000 − 10,000 + 500,000 = 525,000.
        assertEquals(525_000L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
    }

    @Test
    fun anEncryptedBackupIsRestoredOnAFreshStartAfterItsPasswordIsTyped() {
        val backup = File.createTempFile("RalteZo-backup", ".lfb")
        runBlocking {
            db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1))
            db.saveTransaction(TransactionEntity(id = "tx-1", accountId = "bank", txType = "EXPENSE", amountMinor = -1_250, currency = "USD",
                merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
            backup.writeBytes(BackupCrypto.encrypt("correct horse", app.syncRepository.createSnapshot().json.toByteArray()))
            // The backup holds one account and one record, and the database is cleared after the
            // backup is written.
            db.clearAllData()
        }
        // A fresh start: the profile setup first, no backup password stored.
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "accounts"))
        // Fills in the profile setup: the name is typed, USD is chosen, then Continue leads on to
        // Accounts.
        rule.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Asha")
        tap(hasText("USD"))
        tap(hasText("Continue"))
        importFile(backup)

        waitForText("Backup password")
        // The wrong password goes first; the dialog must stay open with an error and then accept
        // the right one.
        typePassword("wrong horse")
        tap(hasText("OK"))
        waitForText("That password does not open this file")
        typePassword("correct horse")
        tap(hasText("OK"))
        // The restore must bring back exactly the one saved record, with its amount.
        awaitDb { db.ledgerDao().getAll().map { it.id to it.amountMinor } == listOf("tx-1" to -1_250L) }
    }

    /**
     * Builds a one-page PDF of the given lines, 16 points apart from y = 700, protected with the
     * given user password under a 128-bit key, and returns its bytes.
     */
    private fun lockedPdf(password: String, vararg lines: String): ByteArray {
        PDFBoxResourceLoader.init(app)
        PDDocument().use { document ->
            val page = PDPage()
            document.addPage(page)
            PDPageContentStream(document, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 11f)
                content.newLineAtOffset(50f, 700f)
                lines.forEach { content.showText(it); content.newLineAtOffset(0f, -16f) }
                content.endText()
            }
            document.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            return java.io.ByteArrayOutputStream().also { document.save(it) }.toByteArray()
        }
    }
}
