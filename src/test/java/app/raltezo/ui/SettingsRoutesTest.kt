package app.raltezo.ui

import android.net.Uri
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import app.theme.ProvideTheme
import app.theme.lightColors
import com.raltezo.app.RalteZoApplication
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.stubs.documents.FolderDocumentsProvider
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings, notifications and backup routes, each composed as AppNavGraph registers it, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    @get:Rule
    val rule = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()
    private val db get() = app.database

    @After
    fun stop() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    /** [route] alone on a NavHost, its content the route lambda [content] builds from the NavHostController. */
    private fun show(route: String, vm: MainViewModel, content: (androidx.navigation.NavHostController) -> Any) {
        rule.setContent {
            val nav = rememberNavController()
            ProvideTheme(lightColors) {
                NavHost(nav, route) {
                    composable(route, content = uncheckedCast(composableLambdaInstance(1, true, content(nav))))
                }
            }
        }
    }

    /** Runs the main looper until [done] holds (the view model's work resumes on it). */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            rule.waitForIdle()
            val value = runBlocking { read() }
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: " + runBlocking { read() })
    }

    @Test
    fun backupRouteBacksUpNowAndRestoresFromTheFolder() {
        val folder = Files.createTempDirectory("backup-folder").toFile()
        val tree = FolderDocumentsProvider.serve(folder).toString()
        runBlocking {
            app.syncRepository.seedDemoData()
            db.accountDao().upsert(AccountEntity(id = "bank", name = "Bank", accountType = "CHECKING", currency = "USD", createdAtEpochMs = 1, updatedAtEpochMs = 1))
            db.saveTransaction(TransactionEntity(id = "tx-1", accountId = "bank", txType = "EXPENSE", amountMinor = -1_250, currency = "USD",
                merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000, createdAtEpochMs = 1, updatedAtEpochMs = 1))
        }
        val vm = MainViewModel(app)
        vm.sessionState.value = vm.sessionManager.update { it.copy(autoBackupFolder = tree) }
        show("backup", vm) { nav -> IconRouteLambda(vm, nav, 1) }
        rule.onNodeWithText("Automatic backup").assertExists()
        rule.onNodeWithText("Back up now").performScrollTo().performClick()
        await({ folder.list()!!.toList() }) { it.contains("RalteZo-backup.json") }

        runBlocking { db.clearAllData() }
        rule.onNodeWithText("Restore from this folder").performScrollTo().performClick()
        await({ db.ledgerDao().getAll().map { it.id to it.amountMinor } }) { it == listOf("tx-1" to -1_250L) }
        assertEquals(-1_250L, runBlocking { db.accountDao().findById("bank")!!.balanceMinor })
    }

    @Test
    fun notificationsRouteStoresChangedQuietHours() {
        val vm = MainViewModel(app)
        vm.sessionState.value = vm.sessionManager.update { it.copy(quietStartHour = 22, quietEndHour = 8) }
        show("notifications", vm) { nav -> IconRouteLambda(vm, nav, 0) }
        rule.onNodeWithText("22:00 to 08:00").performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("23:00 to 08:00").assertExists()
        assertEquals(23 to 8, app.vaultStore.load().let { it.quietStartHour to it.quietEndHour })
    }
}
