package com.raltezo.app.data.remote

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

/** Runs stubs/sync-server on a free loopback port and points the client's URL setting at it. */
class SupabaseSyncClientTest {
    private lateinit var server: Process

    @Before
    fun startServer() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val dir = Files.createTempDirectory("sync-server").toString()
        server = ProcessBuilder(java, "stubs/sync-server/SyncServer.java", "0", dir).redirectErrorStream(true).start()
        val port = server.inputStream.bufferedReader().readLine().substringAfterLast(':')
        System.setProperty("raltezo.supabase.url", "http://127.0.0.1:$port")
    }

    @After
    fun stopServer() {
        server.destroy()
        System.clearProperty("raltezo.supabase.url")
    }

    @Test
    fun signedUpAccountPushesARowThatASecondSignInPullsAndAWrongPasswordIsRefused() = runBlocking {
        val first = SupabaseSyncClient()
        val signUp = first.signUp("ana@example.org", "secret-1")
        assertTrue(signUp.success)
        val row = SupabaseTransactionDto(
            id = "tx-1", userId = signUp.userId!!, accountId = "cash", txType = "EXPENSE", amountMinor = 1250,
            currency = "USD", merchant = "Cafe", occurredAt = "1700000000000", createdAt = "1700000000000",
            updatedAt = "1700000000000",
        )
        first.upsert("transactions", SupabaseTransactionDto.serializer(), listOf(row), signUp.accessToken!!)

        val second = SupabaseSyncClient()
        val signIn = second.signIn("ana@example.org", "secret-1")
        val pulled = second.pull("transactions", SupabaseTransactionDto.serializer(), signIn.accessToken!!, signIn.userId!!, null)
        assertEquals(listOf(row), pulled.rows.map { it.copy(serverUpdatedAt = null) })
        val after = second.pull("transactions", SupabaseTransactionDto.serializer(), signIn.accessToken!!, signIn.userId!!, pulled.rows.last().serverUpdatedAt)
        assertTrue(after.rows.isEmpty())

        val refused = second.signIn("ana@example.org", "wrong-password")
        assertFalse(refused.success)
        // No server text: the sign-in screen shows the app's own "Sign-in failed".
        assertNull(refused.message)
    }
}
