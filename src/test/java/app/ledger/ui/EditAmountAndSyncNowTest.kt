/*
 * Drives the launched MainActivity under Robolectric through two flows: clearing and re-entering a
 * record's amount in its edit sheet, and the Settings screen's Sync now against a local stub
 * server process. The companion starts that process once for the class and publishes its URL in a
 * system property before any test creates the application, then stops it after the last test. Each
 * test keeps its ActivityScenario in a field so the After hook can cancel the view model's
 * coroutines, close the activity and drop the database singleton. All waiting goes through await,
 * which pumps the main looper and Compose until a condition holds.
 */
package app.ledger.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** In the started app: a record's edit sheet keeps Save off without an amount; Settings' Sync now reports and shows its time. */
@RunWith(RobolectricTestRunner::class)
class EditAmountAndSyncNowTest {
    companion object {
        /**
         * Shared by every test in the class; lateinit because only startServer assigns it, and
         * stopServer assumes it ran.
         */
        private lateinit var server: Process

        // stubs/sync-server on a loopback port, set before the application (its SupabaseSyncClient) is created.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs the stub's single Java source file with the same JVM that runs the tests,
            // passing port "0" and a fresh temporary directory; stderr is merged into the stream
            // read below.
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/sync-server/SyncServer.java", "0",
                Files.createTempDirectory("sync-server").toFile().path).redirectErrorStream(true).start()
            System.setProperty("raltezo.supabase.url", "http://localhost:" + server.inputStream.bufferedReader().readLine().substringAfterLast(':'))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing the property as well as killing the process keeps later test classes in the
            // same JVM from picking up this URL.
            server.destroy()
            System.clearProperty("raltezo.supabase.url")
        }
    }

    /**
     * The empty rule hosts no content itself; it finds the Compose content of the activities each
     * test launches through ActivityScenario.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Tests seed this application's database and vault store directly, before and during the
     * launch.
     */
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    /**
     * Nullable so that stop still works when a test fails before launching anything.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        var work: Job? = null
        // The view model's Job is read while the activity is still alive; after close it can no
        // longer be reached.
        scenario?.onActivity { work = it.viewModel.viewModelScope.coroutineContext[Job] }
        scenario?.close()
        // After cancelling, this polls up to 500 times at 10 ms, about 5 s, idling the main looper
        // each round so cancelled coroutines dispatched to the main thread can finish; it returns
        // early once no child job is left and raises no error if some remain.
        work?.let { job -> job.cancel(); repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Dropping the singleton lets the next test's application open its own database.
        LedgerDatabase.instance = null
    }

    /**
     * Up to 2,000 rounds of idling plus a 10 ms sleep, so at least about 20 s, before it throws
     * AssertionError; the condition is checked only after idling, so posted work and recomposition
     * are visible to it.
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

    /**
     * Substring match over the merged tree; fetchSemanticsNodes does not fail on zero matches, so
     * this returns false instead of throwing.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anEditedRecordsClearedAmountLeavesSaveOffAndANewAmountSaves() {
        val now = System.currentTimeMillis()
        runBlocking {
            // Seeded inside runBlocking before the launch, so the records screen finds the account
            // and the record on its first load.
            app.database.accountDao().upsert(AccountEntity(id = "bank", name = "HDFC Savings", accountType = "CHECKING", currency = "USD", createdAtEpochMs = now, updatedAtEpochMs = now))
            // Amounts are in minor units with expenses negative: -1_250 is a 12.50 USD expense.
            app.database.saveTransaction(TransactionEntity(id = "t1", accountId = "bank", categoryId = "22222222-2222-4222-8222-222222222201", txType = "EXPENSE",
                amountMinor = -1_250, currency = "USD", merchant = "Lunch", note = "", sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now))
        }
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha", baseCurrency = "USD") }
        // The "records" route opens the records list directly instead of Home.
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "records"))
        await { shown("Lunch") }
        rule.onNode(hasClickAction() and hasText("Lunch", substring = true)).performSemanticsAction(SemanticsActions.OnClick)
        await { shown("Amount (USD)") }
        val amount = rule.onNode(hasSetTextAction() and hasText("Amount (USD)"))
        amount.performTextClearance()
        rule.onNodeWithText("Save").assertIsNotEnabled()
        amount.performTextInput("8.00")
        rule.onNodeWithText("Save").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // single() also checks that the save edited the one record and did not add a second one.
        await { runBlocking { app.database.ledgerDao().getAll() }.single().amountMinor != -1_250L }
        // The typed "8.00" is positive, yet it is stored as -800 because the record stays an
        // expense.
        assertEquals(-800L, runBlocking { app.database.ledgerDao().getAll() }.single().amountMinor)
    }

    @Test
    fun syncNowPostsItsResultAndTheLastSyncedTimeAtOnceAndASyncErrorItsMessage() {
        // Online on a validated network, the profile setup signs up on the sync server.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // INTERNET and VALIDATED on the active network are what the app is given to read as being
        // online.
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNode(hasSetTextAction() and hasText("Email")).performTextInput("asha@example.org")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("secret1")
        rule.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Asha")
        rule.onNodeWithText("USD").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Continue").performSemanticsAction(SemanticsActions.OnClick)
        // A non-blank access token in the vault shows that sign-up against the stub finished.
        await { !app.vaultStore.load().accessToken.isNullOrBlank() }
        rule.onNodeWithText("Settings").performSemanticsAction(SemanticsActions.OnClick)
        // The start's own sync may still run ("Syncing…").
        await { shown("Sync now") }
        rule.onNodeWithText("Sync now").performSemanticsAction(SemanticsActions.OnClick)
        // The result in the snackbar ("Synced (0 up, 0 down)": the app's own syncs pushed the new account already).
        await { shown("Synced (") }
        // The expected label is built from the stored sync time with the pattern's month
        // abbreviation, day and 12-hour time, in the JVM's default locale and time zone.
        val time = SimpleDateFormat("MMM d, h:mm a").format(Date(app.vaultStore.load().lastSyncEpochMs))
        await { shown("Last synced $time") }

        // waitFor makes sure the process is gone, so the next Sync now cannot reach the server and
        // must report "Sync failed".
        server.destroy()
        server.waitFor()
        rule.onNodeWithText("Sync now").performSemanticsAction(SemanticsActions.OnClick)
        await { shown("Sync failed") }
    }
}
