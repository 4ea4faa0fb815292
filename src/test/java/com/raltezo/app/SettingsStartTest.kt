/*
 * Robolectric UI tests that open MainActivity on its settings route and drive the Compose screen
 * through semantics actions. Each test seeds the vault store and, where needed, the database
 * before launch, then checks results in the vault store, the database, files on disk or the latest
 * view model. Every view model the tests see is kept in a shared list, so `await` can read the
 * newest one and `stop` can cancel all their work. `await` pumps the main looper and Compose until
 * a read value meets its condition.
 */
package com.raltezo.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.language.LanguageManager
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.stubs.documents.FolderDocumentsProvider
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import app.raltezo.ui.viewModel

/** Settings as the started app shows them: MainActivity opened on the settings route (a widget tap) over data the test entered. */
@RunWith(RobolectricTestRunner::class)
class SettingsStartTest {
    /**
     * The activity is launched by ActivityScenario rather than by the rule, so an empty rule only
     * gives access to whatever Compose content that activity shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * A getter, so each use reads `app.database` anew instead of keeping one instance for the
     * whole test.
     */
    private val db get() = app.database
    /**
     * Filled on each launch and again after the language change recreates the activity; `last()`
     * is always the view model now on screen.
     */
    private val viewModels = mutableListOf<MainViewModel>()

    @After
    fun stop() {
        // The closed activities' view-model work ends before the next test starts.
        viewModels.mapNotNull { it.viewModelScope.coroutineContext[Job] }.forEach { job ->
            job.cancel()
            // Polls up to 500 times, about 5 s of sleep, until the cancelled job has no children,
            // then moves on to the next job; it does not fail if they remain.
            repeat(500) { if (job.children.none()) return@forEach; settle(1); Thread.sleep(10) }
        }
        // Puts the language back after the Hindi test, so later tests find the English labels.
        LanguageManager.setLanguage(app, "en")
        LedgerDatabase.instance = null
    }

    private fun startOnSettings(): ActivityScenario<MainActivity> {
        // Written before launch so the activity reads a vault with onboarding already done.
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        return ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, "settings")).also { s -> s.onActivity { viewModels += it.viewModel } }
    }

    /** Taps by the node's click action: the app's snackbar may lie over a row of the small test screen. */
    private fun tap(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Needs exactly one scrollable list node; it scrolls until a node with the text is composed,
     * since lazy rows off screen do not exist yet.
     */
    private fun scrollTo(text: String) = rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))

    /** Runs the main looper until [done] holds (the view model's work resumes on it). */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        // 2,000 rounds with 10 ms sleeps, so about 20 s before it gives up.
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        // The failure message carries one last read, showing the value the condition never
        // accepted.
        throw AssertionError("condition not reached: " + runBlocking { read() })
    }

    /**
     * Demo data goes in first, then the "bank" account and one expense of -1,250 minor units
     * (12.50 USD), which the restore checks expect back.
     */
    private fun enterExpense() = runBlocking {
        app.syncRepository.seedDemoData()
        db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1))
        db.saveTransaction(TransactionEntity(id = "tx-1", accountId = "bank", txType = "EXPENSE", amountMinor = -1_250, currency = "USD",
            merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
    }

    @Test
    fun settingsChangeTheThemeTheCurrencyAndTheLanguage() {
        startOnSettings().use { scenario ->
            scrollTo("Theme")
            tap("Theme")
            tap("Premium Black")
            // The session the app's theme is picked from (RalteZoApp) holds the new mode.
            await({ viewModels.last().session.value.themeMode }) { it == "PREMIUM_DARK" }
            // The mode is also persisted, not only held in the session.
            assertEquals("PREMIUM_DARK", app.vaultStore.load().themeMode)

            scrollTo("Currency")
            tap("Currency")
            tap("EUR")
            await({ app.vaultStore.load().baseCurrency }) { it == "EUR" }

            scrollTo("भाषा • Language")
            tap("भाषा • Language")
            tap("हिन्दी")
            // The activity is recreated and draws the settings again in Hindi.
            assertEquals("hi", await({ app.vaultStore.load().appLanguage }) { it == "hi" })
            // The recreated activity has a new view model; it is added so `stop` cancels its work
            // too.
            scenario.onActivity { viewModels += it.viewModel }
            // Finding the Hindi title shows that the redrawn settings use the new language.
            scrollTo("सेटिंग्स")
        }
    }

    @Test
    fun theBackupScreenReachedFromSettingsBacksUpNowAndRestoresFromTheFolder() {
        val folder = Files.createTempDirectory("backup-folder").toFile()
        // The temp directory is exposed as a document tree, and its URI string is stored as the
        // backup folder.
        val tree = FolderDocumentsProvider.serve(folder).toString()
        enterExpense()
        // A folder set: the settings' "Automatic backup" row opens the backup screen.
        app.vaultStore.update { it.copy(autoBackupFolder = tree, accessToken = "token") }
        startOnSettings().use {
            scrollTo("Automatic backup")
            tap("Automatic backup")
            // After the tap, the text now belongs to the backup screen that was opened.
            rule.onNodeWithText("Automatic backup").assertExists()
            rule.onNodeWithText("Back up now").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            // The folder's rows stay disabled until the backup pass has finished.
            await({ folder.list()!!.toList() to viewModels.last().isBackupRunning.value }) { it.first.contains("RalteZo-backup.json") && !it.second }

            // Empties the ledger so that only the restore can bring "tx-1" back.
            runBlocking { db.clearAllData() }
            rule.onNodeWithText("Restore from this folder").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
            await({ db.ledgerDao().getAll().map { it.id to it.amountMinor } }) { it == listOf("tx-1" to -1_250L) }
            // The single restored expense also shows in the account balance: -1,250.
            assertEquals(-1_250L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
        }
    }

    /** Answers the picker the app launched last with [file]; gives the picker's intent action. */
    private fun answerPicker(scenario: ActivityScenario<MainActivity>, file: File): String {
        var action = ""
        scenario.onActivity {
            // Takes the latest activity started for a result and returns RESULT_OK with the file's
            // URI as the result data.
            val picker = shadowOf(it).nextStartedActivityForResult
            action = picker.intent.action!!
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        return action
    }

    @Test
    fun backupAndRestoreExportsTheLedgerToAPickedFileAndRestoresItFromThere() {
        enterExpense()
        val file = File.createTempFile("picked", ".json")
        startOnSettings().use { scenario ->
            scrollTo("Backup & restore")
            tap("Backup & restore")
            // The dialog's button (the settings' "Your data" row of that name shares the backup instead).
            rule.onAllNodesWithText("Back up everything").onLast().performSemanticsAction(SemanticsActions.OnClick)
            // Backing up asks for a new document to write to.
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, answerPicker(scenario, file))
            // Waits until the export has written both the transaction id and its merchant.
            await({ file.readText() }) { it.contains("\"tx-1\"") && it.contains("Cafe") }

            runBlocking { db.clearAllData() }
            tap("Backup & restore")
            tap("Restore backup (JSON)")
            // Restoring asks for an existing document to open.
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, answerPicker(scenario, file))
            await({ db.ledgerDao().getAll().map { it.id to it.amountMinor } }) { it == listOf("tx-1" to -1_250L) }
        }
    }

    @Test
    fun resetDataWithEverythingChosenEmptiesTheLedger() {
        enterExpense()
        startOnSettings().use {
            scrollTo("Delete data")
            tap("Delete data")
            // Clicks the first toggle that is a sibling of the "Select all" label.
            rule.onAllNodes(isToggleable() and hasAnySibling(hasText("Select all")))[0].performSemanticsAction(SemanticsActions.OnClick)
            tap("Continue")
            // The confirmation dialog must appear before the final delete.
            rule.onNodeWithText("Erase everything?").assertExists()
            tap("Delete")
            await({ db.ledgerDao().getAll() }) { it.isEmpty() }
            // The account is gone from the active accounts as well as the ledger.
            assertTrue(runBlocking { db.accountDao().getActiveAccounts() }.none { it.id == "bank" })
        }
    }
}
