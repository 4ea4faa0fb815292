package app.backup

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encryption of backup files: the key comes from the passphrase via PBKDF2,
 * the data is sealed with AES-GCM. The magic bytes at the start mark a file
 * as an encrypted backup.
 */
object BackupCrypto {

    /**
     * File layout: MAGIC (4 bytes) + salt (16) + IV (12) + ciphertext with a 16-byte GCM tag.
     */
    val MAGIC = "LFB1".toByteArray(Charsets.US_ASCII)

    private const val SALT_LENGTH = 16
    private const val IV_LENGTH = 12
    private const val KEY_BITS = 256

    private const val ITERATIONS = 150_000

    private val RANDOM = SecureRandom()

    fun hasMagic(bytes: ByteArray): Boolean =
        bytes.size >= MAGIC.size && MAGIC.indices.all { bytes[it] == MAGIC[it] }

    fun encrypt(passphrase: String, plain: ByteArray): ByteArray {
        // Throws IllegalArgumentException; writeAutoBackup only calls this with a non-empty
        // passphrase.
        require(passphrase.isNotEmpty()) { "A password is needed" }
        // A new salt per call gives every file its own key, so the same input never encrypts to
        // the same bytes.
        val salt = ByteArray(SALT_LENGTH).also(RANDOM::nextBytes)
        val iv = ByteArray(IV_LENGTH).also(RANDOM::nextBytes)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The magic bytes are bound as AAD, so a modified header fails the
        // GCM tag check.
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(passphrase, salt), GCMParameterSpec(128, iv))
        cipher.updateAAD(MAGIC)
        return MAGIC + salt + iv + cipher.doFinal(plain)
    }

    /** Returns null for a wrong passphrase, damaged data or bytes that are not an encrypted backup. */
    fun decrypt(passphrase: String, bytes: ByteArray): ByteArray? {
        // Anything of 32 header bytes or fewer returns null before any cipher work. Longer damaged
        // input is rejected by the tag check below.
        if (!hasMagic(bytes) || bytes.size <= MAGIC.size + SALT_LENGTH + IV_LENGTH || passphrase.isEmpty()) return null
        val salt = bytes.copyOfRange(MAGIC.size, MAGIC.size + SALT_LENGTH)
        val iv = bytes.copyOfRange(MAGIC.size + SALT_LENGTH, MAGIC.size + SALT_LENGTH + IV_LENGTH)
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(passphrase, salt), GCMParameterSpec(128, iv))
            cipher.updateAAD(MAGIC)
            cipher.doFinal(bytes, MAGIC.size + SALT_LENGTH + IV_LENGTH, bytes.size - MAGIC.size - SALT_LENGTH - IV_LENGTH)
        } catch (ignored: GeneralSecurityException) {
            null
        }
    }

    private fun deriveKey(passphrase: String, salt: ByteArray): SecretKeySpec {
        val spec = PBEKeySpec(passphrase.toCharArray(), salt, ITERATIONS, KEY_BITS)
        // 150,000 PBKDF2 rounds give a 256-bit AES key.
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return SecretKeySpec(secret, "AES")
    }
}
