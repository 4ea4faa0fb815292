/*
 * Drives a one-time-code sign-in from the settings screen of a launched MainActivity against a
 * sync server process started once for the class. The class setup starts the server, reads its
 * port from the first line it prints and publishes the URL as a system property before the
 * application reads it. The test enters an email, waits for the server to write a mail file and
 * takes its last six characters as the code. It then verifies and checks the stored token, the
 * stored email and the signed-in row. Teardown waits for the view model's jobs to drain and drops
 * the database singleton.
 */
package app.raltezo.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The started app's settings (MainActivity on the settings route, a widget tap): the Email row signs in with a one-time code, against stubs/sync-server on a loopback port. */
@RunWith(RobolectricTestRunner::class)
class SettingsSignInTest {
    companion object {
        private lateinit var server: Process
        private lateinit var serverDir: File

        // Started before the application is created: its SupabaseSyncClient reads the URL setting once.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The java binary of the JVM running the tests, so the server source file is launched
            // with the same runtime.
            val java = File(System.getProperty("java.home"), "bin/java").path
            serverDir = Files.createTempDirectory("sync-server").toFile()
            server = ProcessBuilder(java, "stubs/sync-server/SyncServer.java", "0", serverDir.path).redirectErrorStream(true).start()
            // Blocks until the server prints its first line and keeps whatever follows the last
            // colon: a line ending in ":54321" gives port "54321".
            val port = server.inputStream.bufferedReader().readLine().substringAfterLast(':')
            System.setProperty("raltezo.supabase.url", "http://127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            // Cleared so that later test classes in the same JVM do not inherit this server's URL.
            System.clearProperty("raltezo.supabase.url")
        }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    /**
     * Stays null if a test fails before launching, and teardown then skips the activity steps.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        // The closed activity's view-model work ends before the next test starts.
        var work: Job? = null
        // The job is read before close, while the activity can still be reached.
        scenario?.onActivity { work = it.viewModel.viewModelScope.coroutineContext[Job] }
        scenario?.close()
        // Up to 500 rounds of running main-looper tasks and sleeping 10 ms, ending early once the
        // scope's job has no children left; it gives up silently if work remains.
        work?.let { job -> repeat(500) { if (job.children.none()) return@let; ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        // Dropping the singleton makes the next test open a fresh database.
        LedgerDatabase.instance = null
    }

    /**
     * Each of up to 2,000 rounds runs pending main-looper tasks and waits for Compose to go idle
     * before reading, so results posted back to the main thread are seen. The error includes one
     * final read.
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

    @Test
    fun emailCodeFromSettingsSignsIn() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        scenario = ActivityScenario.launch(MainActivity.createIntent(app, "settings"))
        rule.onNodeWithText("Sign in to cloud sync").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("mia@example.org")
        rule.onNodeWithText("Send code").performClick()
        val mail = File(serverDir, "mail/mia@example.org.txt")
        // await returns only a non-null text, so the !! cannot throw here.
        val code = await({ mail.takeIf { it.exists() }?.readText() }) { it != null }!!.trim().takeLast(6)
        rule.onNodeWithText("Enter the code").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText("Verify").performClick()
        // A non-blank access token in the vault is the sign that the code was accepted.
        await({ app.vaultStore.load().accessToken }) { !it.isNullOrBlank() }
        assertEquals("mia@example.org", app.vaultStore.load().userEmail)
        // Both texts sit on one merged node, which ties the Sign out action to this email.
        rule.onNode(hasText("Sign out") and hasText("mia@example.org")).assertExists()
    }
}
