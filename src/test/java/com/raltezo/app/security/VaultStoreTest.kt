/*
 * Checks that VaultStore writes its state encrypted to a file in filesDir and reads it back after
 * its in-memory cache is emptied. It also checks that a file that fails to read is copied aside
 * and defaults are returned. restart clears the private static cache by reflection, so every load
 * after it has to read the file rather than memory.
 */
package com.raltezo.app.security

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.vault.PinHasher
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test, so RalteZoApplication's start (database, sync, workers) stays out of it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class VaultStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val file = File(context.filesDir, "raltezo_vault.enc")

    /** What a new process sees: VaultStore's static cache is empty again. */
    private fun restart() {
        // The cache field is looked up by the name 'cache' at run time. Renaming it in VaultStore
        // breaks this test when it runs, not when it compiles.
        val field = VaultStore::class.java.getDeclaredField("cache").apply { isAccessible = true }
        (field.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun settingsAndPinSurviveARestartEncrypted() {
        val salt = ByteArray(16).also(VaultStore.random::nextBytes)
        VaultStore(context).update {
            it.copy(
                baseCurrency = "INR",
                userName = "Asha",
                appLockEnabled = true,
                pinSaltBase64 = Base64.getEncoder().encodeToString(salt),
                pinHashBase64 = Base64.getEncoder().encodeToString(PinHasher.hash("4821", salt)),
            )
        }
        // ISO_8859_1 maps each byte to exactly one char, so any plain ASCII copy of the user name
        // in the file would be found.
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("Asha"))

        restart()
        val state = VaultStore(context).load()
        assertEquals("INR", state.baseCurrency)
        assertEquals("Asha", state.userName)
        assertTrue(state.appLockEnabled)
        val storedSalt = Base64.getDecoder().decode(state.pinSaltBase64)
        val storedHash = Base64.getDecoder().decode(state.pinHashBase64)
        // The stored hash matches the right PIN and fails for a PIN one digit off, so the salt and
        // hash both came back intact.
        assertTrue(MessageDigest.isEqual(PinHasher.hash("4821", storedSalt), storedHash))
        assertFalse(MessageDigest.isEqual(PinHasher.hash("4822", storedSalt), storedHash))
    }

    @Test
    fun aCorruptVaultIsCopiedAsideAndDefaultsAreUsed() {
        VaultStore(context).update { it.copy(userName = "Asha") }
        // Adding one to the last byte changes the content but not the length. toByte wraps at the
        // top of the range, for example 127 becomes -128.
        val damaged = file.readBytes().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
        file.writeBytes(damaged)

        restart()
        assertEquals(VaultSessionState(), VaultStore(context).load())
        // The copy holds exactly the damaged bytes, so the file was set aside before anything
        // rewrote it.
        assertArrayEquals(damaged, File(context.filesDir, "raltezo_vault.enc.corrupt").readBytes())
    }
}
