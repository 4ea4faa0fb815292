package com.raltezo.app.update

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.update.FrameworkSigningInfo
import app.update.MappedApkDataSource
import app.update.UpdateInstaller
import app.update.UpdateServing
import app.ledger.actions.updateManager
import com.raltezo.app.MainActivity
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.settle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.ledger.actions.updateStatusState
import app.raltezo.ui.viewModel

/** The update check as the started app runs it against stubs/update-server (this build is version 1). */
@Config(shadows = [MappedApkDataSource::class, FrameworkSigningInfo::class])
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val serving = UpdateServing(app)

    private val viewModels = mutableListOf<androidx.lifecycle.ViewModel>()

    @After
    fun stop() {
        serving.stop()
        // The closed activity's view-model work (queries in flight off the main thread) ends before the next test starts.
        viewModels.mapNotNull { it.viewModelScope.coroutineContext[Job] }.forEach { job ->
            job.cancel()
            repeat(500) { if (job.children.none()) return@forEach; settle(1); Thread.sleep(10) }
        }
        LedgerDatabase.instance = null
    }

    /** Serves [versionCode], then starts the app on [route]; the installer is built after the trust store is set, as at a start. */
    private fun start(versionCode: Int, route: String, vararg notes: String): ActivityScenario<MainActivity> {
        serving.serve(versionCode, *notes)
        app.updateManager = UpdateInstaller(app, app.vaultStore)
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        val scenario = ActivityScenario.launch<MainActivity>(MainActivity.createIntent(app, route))
        scenario.onActivity { viewModels += it.viewModel }
        // The app's network callbacks hear of the validated network.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, cm.getNetworkCapabilities(cm.activeNetwork)!!) }
        return scenario
    }

    /** Runs the main looper until [text] shows (the check, download and verification run off it; slow machines get time). */
    private fun await(text: String) {
        repeat(10_000) { if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return; settle(1) }
        rule.onNodeWithText(text).assertExists()
    }

    @Test
    fun theStartFindsTheNewerVersionShowsItsNotesDownloadsItAndRefusesItAtThePublisherCertificate() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start(2, "home", "Faster sync").use { scenario ->
            // Every stage the dialog is given to draw is kept (the download from the loopback server is quick).
            val stages = java.util.concurrent.CopyOnWriteArrayList<Any?>()
            val watch = Job()
            scenario.onActivity { a -> kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch(watch) { a.viewModel.updateStatusState.collect { stages += it } } }
            await("RalteZo v1.2 is available")
            rule.onNodeWithText("\u2022 Faster sync").assertExists()
            rule.onNodeWithText("Update Now").performSemanticsAction(SemanticsActions.OnClick)
            await("APK signature does not match installed app signing key")
            assertTrue(stages.toString(), stages.filterIsInstance<app.update.DownloadProgress>().any { it.bytesDownloaded > 0 && it.totalBytes > 0 })
            watch.cancel()
            rule.onNodeWithText("Retry").assertExists()
            assertTrue(app.cacheDir.resolve("updates").listFiles().orEmpty().none { it.name.endsWith(".apk") })
            // The installer's outcome reaches the dialog's failure card (PassphraseStateCollector kind 0).
            UpdateInstallStatusReceiver().onReceive(app, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED))
            await("Update installation cancelled")
        }
    }

    @Test
    fun checkingFromSettingsWithTheSameVersionServedSaysItIsTheLatest() {
        start(1, "settings").use { scenario ->
            settle()
            // The message shows in a snackbar that the test clock may dismiss between two looks: every message is kept.
            val messages = mutableListOf<String?>()
            scenario.onActivity { activity ->
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch(kotlinx.coroutines.Job()) { activity.viewModel.lastMessage.collect { messages += it } }
            }
            // A click while the start's own check still runs is ignored (one check at a time): that check ends first.
            var waits = 0
            while (waits++ < 10_000 && viewModels.any { (it as app.ledger.actions.MainViewModel).updateChecking.value }) settle(1)
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Check for updates"))
            rule.onNodeWithText("Check for updates").performSemanticsAction(SemanticsActions.OnClick)
            repeat(10_000) { if ("You are on the latest version (v1.1)" in messages) return@use; settle(1) }
            assertTrue(messages.toString(), "You are on the latest version (v1.1)" in messages)
        }
    }
}
