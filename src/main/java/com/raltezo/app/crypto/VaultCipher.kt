package com.raltezo.app.crypto

import com.raltezo.app.keystore.ForecastEntry
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

/**
 * Opens the vault file that VaultStore.update writes: one byte IV length, the IV, then the
 * AES-GCM ciphertext with its 128-bit tag. A damaged file or another key fails the tag check
 * and throws.
 */
class VaultCipher(
    val keyProvider: ForecastEntry,
) {
    fun decrypt(blob: ByteArray): ByteArray {
        val ivLength = blob[0].toInt()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, keyProvider.getOrCreateKey(), GCMParameterSpec(128, blob, 1, ivLength))
        return cipher.doFinal(blob, 1 + ivLength, blob.size - 1 - ivLength)
    }
}
