/*
 * Runs the sync engine against a local stub server, started as a separate Java process for each
 * test. It checks three things: a transaction saved on one install reaches a second install signed
 * in to the same account, an access token the server refuses is renewed through the refresh token,
 * and the emailed sign-in code flow works. startServer has to run before any SupabaseSyncClient is
 * used, because the stub's address reaches the client through a system property that startServer
 * sets. freshInstance resets the database singleton, the database file and the vault so each
 * engine starts as a new install. keep copies an auth result into that engine's vault as a
 * signed-in session.
 */
package com.raltezo.app.data.sync

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ledger.model.TransactionEntity
import app.sync.SyncSuccess
import com.raltezo.app.data.local.LedgerDatabase
import com.raltezo.app.data.remote.SupabaseSyncClient
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.security.VaultStore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SyncEngineTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: Process
    private lateinit var serverDir: File

    /** stubs/sync-server on a free loopback port; the client's URL setting points at it. */
    @Before
    fun startServer() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        serverDir = Files.createTempDirectory("sync-server").toFile()
        // Port 0 asks the stub for a free port. stderr is merged into stdout so the one stream
        // read below carries all of its output. serverDir is passed so the test can read files the
        // server writes there, such as the emailed code.
        server = ProcessBuilder(java, "stubs/sync-server/SyncServer.java", "0", serverDir.path).redirectErrorStream(true).start()
        // readLine blocks until the server prints its first line, which must end in a colon and
        // the port; for example a line ending ':54321' yields '54321'.
        val port = server.inputStream.bufferedReader().readLine().substringAfterLast(':')
        System.setProperty("raltezo.supabase.url", "http://127.0.0.1:$port")
    }

    @After
    fun stopServer() {
        server.destroy()
        System.clearProperty("raltezo.supabase.url")
        // Dropping the singleton makes the next getInstance open a database of its own rather than
        // reuse this test's.
        LedgerDatabase.instance = null
    }

    /** A fresh install: an empty database and vault, the default data seeded as at start. */
    private suspend fun freshInstance(): SyncEngine {
        // The singleton is cleared before the file is deleted, so getInstance below opens the new,
        // empty database instead of a handle to the removed one.
        LedgerDatabase.instance = null
        app.deleteDatabase("raltezo_vault.db")
        // Replacing the whole state with a default VaultSessionState wipes any session a previous
        // install in the same test left, such as the first install's tokens.
        val vault = VaultStore(app).apply { update { VaultSessionState() } }
        return SyncEngine(app, LedgerDatabase.getInstance(app), vault, SupabaseSyncClient()).apply { seedDemoData() }
    }

    private fun SyncEngine.keep(auth: SupabaseSyncClient.AuthResult) = vault.update {
        it.copy(userId = auth.userId, userEmail = auth.email, accessToken = auth.accessToken, refreshToken = auth.refreshToken)
    }

    @Test
    fun transactionSyncsUpFromOneInstallAndDownToAFreshOneSignedInToTheSameAccount() = runBlocking {
        val first = freshInstance()
        first.keep(first.client.signUp("ana@example.org", "secret-1").also { assertTrue(it.success) })
        val wallet = first.database.accountDao().getActiveAccounts().single()
        first.database.saveTransaction(
            TransactionEntity(
                id = "tx-1", accountId = wallet.id, txType = "EXPENSE", amountMinor = 1250, currency = "USD",
                merchant = "Cafe", note = "", sourceTag = "MANUAL", occurredAtEpochMs = 1_700_000_000_000,
                createdAtEpochMs = 1_700_000_000_000, updatedAtEpochMs = 1_700_000_000_000,
            )
        )
        val up = first.sync() as SyncSuccess
        // More than one row goes up: the saved transaction and at least the seeded wallet it
        // belongs to.
        assertTrue(up.uploaded > 1)
        assertFalse(first.database.ledgerDao().getById("tx-1")!!.pendingSync)
        // The pushed wallet is reset through PendingSyncAdapter's accounts kind as well.
        assertFalse(first.database.accountDao().getActiveAccounts().single().pendingSync)

        val second = freshInstance()
        assertNull(second.database.ledgerDao().getById("tx-1"))
        val refused = second.client.signIn("ana@example.org", "wrong-password")
        // No server text: the sign-in screen shows the app's own "Sign-in failed".
        assertFalse(refused.success)
        assertNull(refused.message)
        // The second install shares no local data with the first; only the server account links
        // them, so the pull below can find tx-1 only through it.
        second.keep(second.client.signIn("ana@example.org", "secret-1"))
        assertTrue(second.sync() is SyncSuccess)
        val pulled = second.database.ledgerDao().getById("tx-1")!!
        assertEquals(1250L, pulled.amountMinor)
        assertEquals("Cafe", pulled.merchant)
        // The pulled row points at the same wallet id the first install used.
        assertEquals(wallet.id, pulled.accountId)
    }

    @Test
    fun aRefusedAccessTokenIsRenewedWithTheRefreshTokenAndTheSyncGoesThrough() = runBlocking {
        val engine = freshInstance()
        // This is a real sign-up session with only its access token replaced, so the first request
        // is refused and the sync can only succeed through the refresh token.
        engine.keep(engine.client.signUp("ben@example.org", "secret-2").copy(accessToken = "expired"))
        assertTrue(engine.sync() is SyncSuccess)
        // The vault now holds a different token, showing that the renewed session was saved and
        // not only used for that one sync.
        assertTrue(engine.vault.load().accessToken != "expired")
    }

    @Test
    fun anEmailCodeOpensASessionAndAWrongCodeIsRefused() = runBlocking {
        val client = SupabaseSyncClient()
        assertTrue(client.sendEmailCode("cleo@example.org").success)
        // The stub writes each code to a file named after the address under serverDir. Only the
        // digits are kept as the code.
        val code = File(serverDir, "mail/cleo@example.org.txt").readText().filter(Char::isDigit)
        // The wrong code always differs from the real one: it is '000000' unless that is the real
        // code, in which case it is '000001'.
        assertFalse(client.verifyEmailCode("cleo@example.org", if (code == "000000") "000001" else "000000").success)
        val session = client.verifyEmailCode("cleo@example.org", code)
        assertTrue(session.success && !session.accessToken.isNullOrBlank() && session.email == "cleo@example.org")
    }
}
