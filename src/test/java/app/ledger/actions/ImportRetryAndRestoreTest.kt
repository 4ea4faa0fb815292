/*
 * Drives MainActivity through Robolectric and Compose semantics across three import paths: a
 * locked PDF retried after a wrong password, an encrypted backup restored from the profile setup
 * or from Import, and a plain JSON backup that replaces the data once confirmed. Each test seeds
 * the database, writes a temporary file, launches the activity and answers its file picker with
 * that file. It then waits on screen text or on a database condition. Backups are built from the
 * app's own snapshot of the seeded ledger, and the records read before clearing are the expected
 * result.
 */
package app.ledger.actions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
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
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the app's start: a locked PDF's second password, an encrypted backup at the profile setup, the app's JSON backup in Import. */
@RunWith(RobolectricTestRunner::class)
class ImportRetryAndRestoreTest {
    /**
     * An empty rule: it launches nothing itself, so each test starts MainActivity through
     * ActivityScenario and the rule only finds and acts on the Compose nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database
    /**
     * Every test assigns it before stop() closes it; a test that never launched the activity would
     * fail there on an uninitialized lateinit.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun stop() {
        scenario.close()
        LedgerDatabase.instance = null
    }

    /**
     * Waits up to 20 seconds for at least one node showing exactly this text, and throws if none
     * appears.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Polls up to 400 times, letting Compose settle before each check and sleeping 50 ms after a
     * miss, so an asynchronous write has roughly 20 seconds to land.
     */
    private fun awaitDb(done: suspend () -> Boolean) {
        repeat(400) { rule.waitForIdle(); if (runBlocking { done() }) return; Thread.sleep(50) }
        throw AssertionError("database condition not reached")
    }

    /**
     * Fires the node's click action directly instead of a touch, so no touch position on screen is
     * needed.
     */
    private fun tap(matcher: SemanticsMatcher) = rule.onNode(matcher).performSemanticsAction(SemanticsActions.OnClick)

    /** Types [text] into the password field of the dialog shown. */
    private fun typePassword(text: String) = rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement(text)

    /** Answers the file picker the app started last with [file]. */
    private fun answerPicker(file: File) = scenario.onActivity {
        // Takes the latest startActivityForResult intent recorded by the shadow and delivers
        // RESULT_OK for it with the file's Uri, as a picker would after a choice.
        val picker = shadowOf(it).nextStartedActivityForResult
        shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun importFromAccounts(file: File) {
        // Marks onboarding as done before launch, so the activity opens on the accounts route
        // rather than the profile setup.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "accounts"))
        waitForText("Accounts")
        // Import may lie below the visible part of the list, so the list is scrolled to it before
        // the click.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Import"))
        rule.onNodeWithText("Import").performClick()
        // Must come after the click, because the picker intent exists only once Import has started
        // it.
        answerPicker(file)
    }

    /**
     * The two records differ in source tag and review status, so a restore that lost either field
     * would fail the comparison.
     */
    private suspend fun seedLedger() {
        db.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1))
        db.saveTransaction(TransactionEntity(id = "tx-1", accountId = "bank", txType = "EXPENSE", amountMinor = -1_250, currency = "USD",
            merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        db.saveTransaction(TransactionEntity(id = "tx-2", accountId = "bank", txType = "EXPENSE", amountMinor = -400, currency = "USD",
            merchant = "Metro", note = "", sourceTag = "NOTIFICATION", occurredAtEpochMs = 1_700_000_100_000, createdAtEpochMs = 1,
            updatedAtEpochMs = 1, reviewStatus = "PENDING_REVIEW"))
    }

    /**
     * Soft-deleted rows are left out and the rest are sorted by id, so comparisons do not depend
     * on query order. Each row is reduced to its id, amount, source tag and review status.
     */
    private suspend fun records() = db.ledgerDao().getAll().filter { it.deletedAtEpochMs == null }.sortedBy { it.id }
        .map { listOf(it.id, it.amountMinor, it.sourceTag, it.reviewStatus) }

    @Test
    fun aLockedPdfOpensWithTheRightPasswordAfterAWrongOne() {
        runBlocking { db.accountDao().upsert(AccountEntity(id = "bank", name = "Salary Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1)) }
        val pdf = File.createTempFile("statement", ".pdf").apply {
            writeBytes(lockedPdf("1234", "Statement of account Salary Bank", "Opening Balance 1,000.00",
                "02/03/2026 UPI/SWIGGY/412345678901 250.00 750.00", "04/03/2026 UPI/ZOMATO/412345678902 100.00 650.00", "Closing Balance 650.00"))
        }
        importFromAccounts(pdf)
        waitForText("This PDF is locked")
        // The wrong password goes first, to check that the dialog stays open with an error and
        // accepts a second try.
        typePassword("0000")
        tap(hasText("Open"))
        waitForText("That password does not open this file")
        typePassword("1234")
        tap(hasText("Open"))
        waitForText("2 entries found")
        // isSelectable picks the account option in the review rather than any other text that
        // names the account.
        tap(hasText("Salary Bank") and isSelectable())
        tap(hasText("Import 2 entries"))
        awaitDb { db.ledgerDao().getAll().count { it.sourceTag == "IMPORT" } == 2 }
    }

    @Test
    fun anEncryptedBackupPickedAtTheProfileSetupAsksForItsPasswordAndRestores() {
        val backup = File.createTempFile("RalteZo-backup", ".lfb")
        val saved = runBlocking {
            seedLedger()
            backup.writeBytes(BackupCrypto.encrypt("correct horse", app.syncRepository.createSnapshot().json.toByteArray()))
            // records() is read before clearAllData, so saved holds the seeded state that the
            // restore must bring back.
            records().also { db.clearAllData() }
        }
        // Onboarding is not marked done here, so the launch lands on the profile setup, whose
        // restore button opens the picker.
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "accounts"))
        tap(hasText("Restore backup (JSON)"))
        answerPicker(backup)
        waitForText("Backup password")
        typePassword("wrong horse")
        tap(hasText("OK"))
        waitForText("That password does not open this file")
        typePassword("correct horse")
        tap(hasText("OK"))
        awaitDb { records() == saved }
    }

    @Test
    fun anEncryptedBackupPickedInImportOpensWithTheStoredPasswordAndTheRestoreScrimLeaves() {
        val backup = File.createTempFile("RalteZo-backup", ".lfb")
        val saved = runBlocking {
            seedLedger()
            backup.writeBytes(BackupCrypto.encrypt("correct horse", app.syncRepository.createSnapshot().json.toByteArray()))
            records().also { db.clearAllData() }
        }
        // With the backup password stored, Import opens the file without asking, and the test
        // types no password.
        app.vaultStore.update { it.copy(autoBackupPassphrase = "correct horse") }
        importFromAccounts(backup)
        var progress: Any? = null
        // Reads restoreProgress on the activity each round; the wait ends only when the records
        // match and the progress value is null again.
        awaitDb { scenario.onActivity { progress = it.getViewModel().restoreProgress.value }; records() == saved && progress == null }
    }

    @Test
    fun theAppsJsonBackupPickedInImportReplacesTheDataOnYes() {
        val backup = File.createTempFile("RalteZo-backup", ".json")
        val saved = runBlocking {
            seedLedger()
            backup.writeText(app.syncRepository.createSnapshot().json)
            // tx-9 is saved after both the snapshot and the records() read, so saved leaves it out
            // and the restore must remove it.
            records().also {
                db.saveTransaction(TransactionEntity(id = "tx-9", accountId = "bank", txType = "EXPENSE", amountMinor = -99, currency = "USD",
                    merchant = "Later", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_200_000, createdAtEpochMs = 2, updatedAtEpochMs = 2))
            }
        }
        importFromAccounts(backup)
        waitForText("Replace your data with this backup?")
        // Confirms the replacement; the wait then needs tx-9 to be gone and the snapshot's rows to
        // be back.
        tap(hasText("Back up and restore"))
        awaitDb { records() == saved }
    }

    /**
     * Builds a one-page PDF whose lines run down from y = 700 in 16-point steps, protected with
     * the given user password and a fixed owner password under a 128-bit key, and returns its
     * bytes.
     */
    private fun lockedPdf(password: String, vararg lines: String): ByteArray {
        PDFBoxResourceLoader.init(app)
        PDDocument().use { document ->
            val page = PDPage().also(document::addPage)
            PDPageContentStream(document, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 11f)
                content.newLineAtOffset(50f, 700f)
                lines.forEach { content.showText(it); content.newLineAtOffset(0f, -16f) }
                content.endText()
            }
            // protect only sets the policy; the encryption is applied when the document is saved.
            document.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            return ByteArrayOutputStream().also { document.save(it) }.toByteArray()
        }
    }
}
