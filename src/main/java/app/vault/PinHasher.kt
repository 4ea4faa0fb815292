package app.vault

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Salted hash of the app-lock PIN. The vault keeps only the hash and its salt (Base64), and a PIN
 * is checked by hashing it again with the stored salt and comparing the bytes.
 */
object PinHasher {
    private const val ITERATIONS = 100_000
    private const val HASH_BITS = 256

    fun hash(pin: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(pin.toCharArray(), salt, ITERATIONS, HASH_BITS)
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    }
}
