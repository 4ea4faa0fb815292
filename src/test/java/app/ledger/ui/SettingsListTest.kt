/*
 * Drives the launched MainActivity under Robolectric into the drawer's Settings list and checks
 * what its entries do. It covers the app lock switch and its delay, Sync now and Sign out against
 * a local sync server process, spreadsheet and backup sharing through a chooser, the backup
 * screen, and Back from the notification settings. The companion starts the server once per class
 * and puts its URL in a system property before any test creates the application. Each test
 * launches the activity through openSettings or directly, and stop tears down the scenario, the
 * view-model work and the database singleton. await polls stored state after idling the main
 * looper and Compose, so the asynchronous writes that taps trigger are seen before asserting.
 */
package app.ledger.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.insert
import app.ledger.model.BudgetEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.raltezo.ui.viewModel

/** The settings list as the started app shows it (drawer → Settings): the first commit's sections and Back. */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {
    companion object {
        /**
         * The sync server child process, shared by every test of the class and destroyed in
         * stopServer.
         */
        private lateinit var server: Process
        /**
         * Temporary folder handed to the server as its data directory; the sync test reads
         * budgets.json from it to see what was uploaded.
         */
        private lateinit var serverDir: File

        // stubs/sync-server on a loopback port, set before the application (its SupabaseSyncClient) is created.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            serverDir = Files.createTempDirectory("sync-server").toFile()
            // Runs the server's single source file with the test JVM's own java launcher, passing
            // 0 and the data folder; stderr is merged into stdout so the line read next comes from
            // one stream.
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/sync-server/SyncServer.java", "0", serverDir.path)
                .redirectErrorStream(true).start()
            System.setProperty("raltezo.supabase.url", "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine().substringAfterLast(':'))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Ends the server and removes the property, so later test classes in the same JVM do
            // not pick up this server's URL.
            server.destroy()
            System.clearProperty("raltezo.supabase.url")
        }
    }

    /**
     * An empty compose rule hosts no content of its own; it finds the UI of whatever activity
     * ActivityScenario launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Read per test instance, so each test uses the application Robolectric created for that test.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * Null until a test launches the activity; openSettings launches only while it is null, and
     * stop closes only a scenario that exists.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    /** FileProvider keeps the roots it read first (a static cache), and each test has data folders of its own. */
    @Before
    @After
    fun forgetSharedRoots() {
        // Empties FileProvider's static root cache by reflection before and after each test, so
        // share URIs are resolved against the current test's cacheDir and filesDir rather than
        // roots read by an earlier test.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun stop() {
        // The closed activity's view-model work ends before the next test starts.
        var work: Job? = null
        // The view model's Job is taken while the activity is still alive, because after close it
        // can no longer be reached through onActivity.
        scenario?.onActivity { work = it.viewModel.viewModelScope.coroutineContext[Job] }
        scenario?.close()
        // Cancels that job, then polls up to 500 times, idling the main looper and sleeping 10 ms
        // each round (about five seconds), until it has no children; if children remain, teardown
        // goes on anyway.
        work?.let { job -> job.cancel(); repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Dropping the database singleton makes the next test open its own database.
        LedgerDatabase.instance = null
    }

    /**
     * Polls read until done accepts its value, for up to 2,000 rounds of idling the main looper,
     * waiting for Compose and sleeping 10 ms (about 20 seconds plus idle time). Returns the
     * accepted value, or fails with one more read in the message.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(2_000) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: " + read())
    }

    /** The drawer's Settings, in the app started from the launcher (with its profile set up) unless it runs already. */
    private fun openSettings() {
        if (scenario == null) {
            // Onboarding is marked complete before launch so the main screens open instead of
            // profile setup. A test that already launched, like the sync test after its own
            // onboarding, skips this.
            app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
            scenario = ActivityScenario.launch(MainActivity::class.java)
        }
        // The semantics click action is invoked directly instead of a touch gesture, so the item
        // does not have to be hit-testable.
        rule.onNodeWithText("Settings").performSemanticsAction(SemanticsActions.OnClick)
        settingsShown()
    }

    private fun tap(text: String) {
        // Scrolls the single scrollable container until a node with that text is composed, then
        // clicks it; onNode fails if more than one scrollable node matches.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The settings list is shown: scrolled back to its top bar. */
    private fun settingsShown() {
        // Reaching the Profile and sync entry proves the list is shown. Scrolling back to index 0
        // then leaves it at the top, so later scroll-to-node calls start from a known position.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Profile and sync")).performScrollToIndex(0)
    }

    /**
     * Takes the first toggleable node that has an "App lock" sibling, so the lookup does not fail
     * if several such toggles match.
     */
    private fun appLockSwitch() = rule.onAllNodes(isToggleable() and hasAnySibling(hasText("App lock")))[0]

    @Test
    fun theAppLockSwitchSetsAPinAndTurnsTheLockOffAgain() {
        openSettings()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("App lock"))
        appLockSwitch().performClick()
        // Both editable fields of the dialog get the same four digits before Save.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("4826")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("4826")
        rule.onNodeWithText("Save").performClick()
        // Saving is asynchronous, so the stored flag is polled rather than read once.
        await({ app.vaultStore.load().appLockEnabled }) { it }
        // With the lock on, its delay is offered: one minute.
        tap("Lock")
        rule.onNodeWithText("After 1 minute").performClick()
        // The one-minute choice is stored as 60 seconds.
        await({ app.vaultStore.load().autoLockSeconds }) { it == 60 }

        // A second click on the same switch turns the lock off again.
        appLockSwitch().performClick()
        await({ app.vaultStore.load().appLockEnabled }) { !it }
        // Sends the activity to the background, advances the main looper clock by 61 seconds (one
        // more than the 60-second delay chosen above), and resumes it. With the lock off, no
        // screen-lock prompt may appear.
        scenario!!.moveToState(Lifecycle.State.CREATED)
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        scenario!!.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        assertTrue(rule.onAllNodes(hasText("Use screen lock")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun syncNowUploadsANewRecordOfTheAccountMadeAtOnboardingAndSignOutKeepsIt() {
        // Online on a validated network, the profile setup makes the account on the sync server.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Builds a capabilities object with both flags and attaches it to the active network in
        // the shadow connectivity service.
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Launched without marking onboarding complete, so the profile setup form is shown and
        // filled in below.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNode(hasSetTextAction() and hasText("Email")).performTextInput("asha@example.org")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret1")
        rule.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Asha")
        rule.onNodeWithText("USD").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        // A non-blank access token marks that the account was created on the server.
        await({ app.vaultStore.load().accessToken }) { !it.isNullOrBlank() }

        // A budget: a table the app's own drains (on record and account changes) leave to Sync now.
        val now = System.currentTimeMillis()
        // The budget row is written straight through the DAO after sign-up; budgets.json on the
        // server shows later whether Sync now sent it.
        runBlocking { app.database.creditDao().insert(BudgetEntity("b-1", null, "Weekend cap", 40_000, "USD", "MONTHLY", now, now, null, true)) }
        // The scenario exists by now, so openSettings skips its onboarding setup and only opens
        // Settings.
        openSettings()
        // The start's own sync may still run ("Syncing…").
        await({ rule.onAllNodes(hasText("Sync now")).fetchSemanticsNodes().size }) { it == 1 }
        tap("Sync now")
        // Reads the server's budgets.json, treating a missing file as empty text, until it
        // contains the budget's name.
        await({ File(serverDir, "budgets.json").takeIf { it.exists() }?.readText().orEmpty() }) { "Weekend cap" in it }

        tap("Sign out")
        // Sign out must clear the token while the local budget row stays in the database.
        await({ app.vaultStore.load().accessToken }) { it.isNullOrBlank() }
        rule.onNodeWithText("Sign in to cloud sync").assertExists()
        assertTrue(runBlocking { app.database.creditDao().getAll() }.any { it.name == "Weekend cap" })
    }

    /** The chooser the app started last and the file its shared stream names. */
    private fun sharedStream(): Uri {
        // nextStartedActivity removes the intent it returns from the shadow application's queue,
        // so each call sees the next started activity.
        val chooser = await({ shadowOf(app).nextStartedActivity }) { it != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose EXTRA_STREAM is the content URI of the shared
        // file.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
    }

    @Test
    fun exportSpreadsheetSharesTheRecordsAsCsv() {
        runBlocking {
            // An expense of -1,250 minor units, which the exported line is expected to show as
            // 12.50.
            app.database.saveTransaction(TransactionEntity(id = "tx-1", accountId = "", txType = "EXPENSE", amountMinor = -1_250, currency = "USD",
                merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        openSettings()
        tap("Export spreadsheet")
        // Maps the URI back to a file by its last path segment under cacheDir/share.
        val csv = File(app.cacheDir, "share/" + sharedStream().lastPathSegment).readText()
        // Passing csv as the message prints the whole file when no single line has the type, the
        // merchant and the amount together.
        assertTrue(csv, csv.lines().any { "EXPENSE" in it && "Cafe" in it && "12.50" in it })
    }

    @Test
    fun shareLastAutomaticBackupSharesTheNewestOne() {
        val backups = File(app.filesDir, "backups").apply { mkdirs() }
        // Two backups 900,000 ms (15 minutes) apart by modification time; the share must pick the
        // one with the later timestamp.
        File(backups, "before-restore.json").apply { writeText("{}"); setLastModified(1_700_000_000_000) }
        File(backups, "before-switch.json").apply { writeText("{}"); setLastModified(1_700_000_900_000) }
        openSettings()
        tap("Share last automatic backup")
        assertEquals("before-switch.json", sharedStream().lastPathSegment)
    }

    @Test
    fun theBackupScreenOpensFromSettings() {
        openSettings()
        tap("Automatic backup")
        // This text shows only once the backup screen has opened.
        rule.onNodeWithText("Keep a copy that updates itself").assertExists()
    }

    @Test
    fun backLeavesTheNotificationSettingsAndSettings() {
        // The first round leaves the notification settings with the top bar's Back and Settings
        // with the system back; the second round uses them the other way round.
        openSettings()
        tap("Reminders and alerts")
        rule.onNodeWithText("Send notifications").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        settingsShown()
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Net worth").assertExists()

        openSettings()
        tap("Reminders and alerts")
        rule.onNodeWithText("Send notifications").assertExists()
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settingsShown()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithText("Net worth").assertExists()
        // After both rounds the activity must still be running: no Back closed it.
        scenario!!.onActivity { assertFalse(it.isFinishing) }
    }
}
