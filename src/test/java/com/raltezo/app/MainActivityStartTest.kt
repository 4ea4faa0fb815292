package com.raltezo.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import com.raltezo.app.data.local.LedgerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start as a user meets it: RalteZoApplication, then MainActivity from a launcher tap, a widget and a share. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        private lateinit var server: Process
        private lateinit var serverDir: File

        // stubs/sync-server on a loopback port, set before the application (its SupabaseSyncClient) is created.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            serverDir = Files.createTempDirectory("sync-server").toFile()
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "stubs/sync-server/SyncServer.java", "0", serverDir.path)
                .redirectErrorStream(true).start()
            System.setProperty("raltezo.supabase.url", "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine().substringAfterLast(':'))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty("raltezo.supabase.url")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<RalteZoApplication>()

    @After
    fun closeDatabase() {
        LedgerDatabase.instance?.close()
        LedgerDatabase.instance = null
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

    /** Lets the app run until [read] gives a value [done] accepts (database work comes back on the main looper). */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(2_000) { read().let { if (done(it)) return it }; settle(1) }
        return read()
    }

    /** The texts of the merged nodes marked selected (the drawer's entry of the open route). */
    private fun selectedTexts(activity: MainActivity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsProperties.Selected) == true) {
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
            node.children.forEach(::walk)
        }
        walk(mergedNode(activity, "Settings").let { generateSequence(it) { n -> n.parent }.last() })
        return texts
    }

    @Test
    fun aFreshStartAsksForTheProfileAndThenOpensHomeOnTheSeededWallet() {
        val activity = start(Intent(app, MainActivity::class.java))
        assertTrue(screenTexts(activity).toString(), "Welcome to RalteZo" in await({ screenTexts(activity) }) { "Welcome to RalteZo" in it })
        for (work in listOf("raltezo_periodic_sync", "ledger_nudges", "raltezo_periodic_update_check")) {
            assertEquals(work, 1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().size)
        }

        // A blank name is refused by the sign-up's own check (MultiLambda), with its message, and the setup stays.
        completeProfile(activity, "  ", "EUR")
        assertEquals("Enter your name", activity.viewModel.lastMessage.value)
        assertFalse(app.vaultStore.load().onboardingCompleted)

        completeProfile(activity, "Asha", "EUR")
        val wallets = await({ runBlocking { app.database.accountDao().getActiveAccounts() } }) { it.singleOrNull()?.currency == "EUR" }
        assertEquals("EUR", wallets.single().currency)
        assertTrue(app.vaultStore.load().onboardingCompleted)
        assertTrue(screenTexts(activity).toString(), "Welcome, Asha!" in await({ screenTexts(activity) }) { "Welcome, Asha!" in it })
        assertEquals(listOf("Home"), await({ selectedTexts(activity) }) { it == listOf("Home") })
    }

    @Test
    fun aFreshInstallsProfileSetupSignsUpAgainstTheSyncServerAndOpensHome() {
        // Online on a validated network, the setup shows its account fields.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val activity = start(Intent(app, MainActivity::class.java))
        fun type(field: String, text: String) = mergedNode(activity, field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        type("Email", "asha@example.org")
        // A password under 6 characters keeps Continue disabled (ProfileSetupScreen's check).
        type("Password", "12345")
        completeProfile(activity, "Asha", "EUR")
        assertTrue(SemanticsProperties.Disabled in mergedNode(activity, "Continue").config)
        assertFalse(app.vaultStore.load().onboardingCompleted)

        type("Password", "secret1")
        completeProfile(activity, "Asha", "EUR")
        assertFalse(await({ app.vaultStore.load().accessToken }) { !it.isNullOrBlank() }.isNullOrBlank())
        assertEquals("asha@example.org", app.vaultStore.load().userEmail)
        assertTrue(File(serverDir, "users.json").readText().contains("asha@example.org"))
        assertEquals(listOf("Home"), await({ selectedTexts(activity) }) { it == listOf("Home") })
    }

    @Test
    fun aWidgetRouteOpensItsScreen() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        val activity = start(MainActivity.createIntent(app, "records"))
        // The records screen's own "All" filter chip and the drawer's Records entry are selected.
        assertEquals(listOf("All", "Records"), await({ selectedTexts(activity) }) { it == listOf("All", "Records") })
    }

    @Test
    fun theCategoriesRouteRefusesAnEmptyNameAndAddsACategoryThroughItsSheet() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, userName = "Asha") }
        val activity = start(MainActivity.createIntent(app, "categories"))
        fun nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
            val found = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { if (match(node)) found += node; node.children.forEach(::walk) }
            // The sheet is a window of its own: walk the Compose roots of every window the app shows.
            val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
            val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
            fun roots(view: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (view) {
                is androidx.compose.ui.platform.ViewRootForTest -> listOf(view)
                is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
                else -> emptyList()
            }
            views.filterIsInstance<android.view.View>().flatMap(::roots).forEach { walk(it.semanticsOwner.rootSemanticsNode) }
            return found
        }
        fun saveSheet(name: String) {
            nodes { SemanticsActions.SetText in it.config }.first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
            settle()
            nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Add Category" } == true }.last()
                .config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        mergedNode(activity, "Add").config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        saveSheet(" ")
        assertEquals("Category name is required", await({ activity.viewModel.lastMessage.value }) { it == "Category name is required" })
        saveSheet("Pets")
        val names = await({ runBlocking { app.database.reminderDao().getAll().filter { it.deletedAtEpochMs == null }.map { it.name } } }) { "Pets" in it }
        assertTrue(names.toString(), "Pets" in names)
    }

    @Test
    fun withAppLockOnTheStartShowsOnlyTheLockScreen() {
        app.vaultStore.update { it.copy(onboardingCompleted = true, appLockEnabled = true) }
        val activity = start(Intent(app, MainActivity::class.java))
        val texts = await({ screenTexts(activity) }) { "Use screen lock" in it }
        assertTrue(texts.toString(), "Use screen lock" in texts && "Settings" !in texts)
    }

    @Test
    fun aSharedPaymentTextEndsAsAPendingTransaction() {
        val share = Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "HDFC Bank\nRs.1,250.50 debited from A/c XX1234 to SWIGGY on 12-05-24. UPI Ref No 412345678901.")
        start(share)
        val captured = await({ runBlocking { app.database.ledgerDao().getAll() } }) { it.isNotEmpty() }.single()
        assertEquals(listOf("PENDING_REVIEW", "SWIGGY", -125050L), listOf(captured.reviewStatus, captured.merchant, captured.amountMinor))
    }
}
