/*
 * Keeps the app's session settings as one AES-GCM encrypted JSON file in app storage, with an
 * in-memory copy keyed by the file's path. load decrypts and parses the file once and returns the
 * cached state after that. update reads through load, applies a transform, encrypts and writes the
 * result, replaces the cache and may refresh home-screen widgets. Both run under one lock shared
 * by every instance in the process, so a receiver, a worker and the UI cannot interleave a read
 * with another caller's read-modify-write.
 */
package com.raltezo.app.security

import android.content.Context
import com.raltezo.app.crypto.VaultCipher
import com.raltezo.app.keystore.ForecastEntry
import app.language.CompositeFunction1
import com.raltezo.app.voice.WidgetRenderer
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import kotlinx.serialization.json.Json

internal class VaultStore(
    context: Context,
) {
    private val appContext = context.applicationContext
    private val file = File(appContext.filesDir, "raltezo_vault.enc")

    private val vaultCipher: VaultCipher = VaultCipher(ForecastEntry())
    private val json = Json(builderAction = CompositeFunction1(9))

    companion object {
        private val lock = Any()
        // Shared by all instances; every instance uses the same file, so in practice it holds one
        // entry.
        private val cache = LinkedHashMap<String, VaultSessionState>()

        /** Fills the salt of a new PIN (SecurityActions). */
        val random = SecureRandom()
    }

    fun load(): VaultSessionState {
        // Kotlin's synchronized is reentrant, so update can call load while it already holds this
        // lock.
        synchronized(lock) {
            val key = file.absolutePath
            cache[key]?.let { return it }
            // A missing file yields default state, and that state is cached so later loads skip
            // the disk until update writes the file.
            if (!file.exists()) {
                return VaultSessionState().also { cache[key] = it }
            }
            return try {
                val bytes = file.readBytes()
                val plaintext = vaultCipher.decrypt(bytes)
                val text = String(plaintext, Charsets.UTF_8)
                json.decodeFromString(VaultSessionState.serializer(), text).also { cache[key] = it }
            } catch (e: Exception) {
                val corrupt = File(file.parentFile, "raltezo_vault.enc.corrupt")
                runCatching { file.copyTo(corrupt, overwrite = true) }
                VaultSessionState()
            }
        }
    }

    /** update for an untyped state function (VaultQueryFunction, VaultFlagUpdater). */
    fun execute(transform: (Any?) -> Any?): VaultSessionState = update { transform(it) as VaultSessionState }

    fun update(transform: (VaultSessionState) -> VaultSessionState): VaultSessionState {
        synchronized(lock) {
            val current = load()
            val next = transform(current)
            val json = json.encodeToString(VaultSessionState.serializer(), next)
            val plain = json.toByteArray(Charsets.UTF_8)
            // Each write gets a new cipher; init without parameters lets GCM pick a fresh IV,
            // which is read back from cipher.iv.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, vaultCipher.keyProvider.getOrCreateKey())
            val iv = cipher.iv
            val encrypted = cipher.doFinal(plain)
            // Layout: one byte IV length, the IV, then the ciphertext.
            val blob = byteArrayOf(iv.size.toByte()) + iv + encrypted
            // The blob goes to a temp file first and is then renamed over the vault, so a write
            // cut off midway does not replace the vault. If the rename fails, the vault is written
            // directly and the temp file removed.
            val tmp = File(file.parentFile, "raltezo_vault.enc.tmp")
            tmp.writeBytes(blob)
            if (!tmp.renameTo(file)) {
                file.writeBytes(blob)
                tmp.delete()
            }
            // The cache takes the new state only after the bytes have been written.
            cache[file.absolutePath] = next

            // Refresh home-screen widgets whenever vault-level settings that affect
            // the widget display change.
            val needsRefresh =
                current.themeMode != next.themeMode ||
                    current.hideBalances != next.hideBalances ||
                    current.showWidgetsOnLockScreen != next.showWidgetsOnLockScreen ||
                    current.baseCurrency != next.baseCurrency ||
                    current.widgetListSelections != next.widgetListSelections
            if (needsRefresh) {
                // A failed widget refresh is swallowed, so it cannot fail a save that has already
                // been written.
                runCatching { WidgetRenderer.refreshWidgets(appContext) }
            }

            return next
        }
    }
}
