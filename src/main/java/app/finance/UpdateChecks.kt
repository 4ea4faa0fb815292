/*
 * Decides whether a self-update manifest is offered and checks a file's contents against an
 * expected SHA-256 digest. The invoke gate runs its checks in a fixed order and returns the first
 * UpToDate or Rejected it hits; otherwise it returns Dismissed or Available. Every hex digest goes
 * through normalizeHex before it is matched or compared, so case, colons and spaces do not matter.
 * sha256Matches stands apart from invoke: it hashes a file and compares the result with a hex
 * digest.
 */
package app.finance

import com.raltezo.app.domain.UpdateManifest
import app.finance.UpdateDecision as FinanceUtils
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.security.MessageDigest
import java.util.Locale

object UpdateChecks {

    val sha256Pattern = Regex("^[0-9a-f]{64}$")

    /**
     * Pure validation gate for self-update manifests.
     * Updates are accepted only when version is newer, URL is HTTPS, and SHA-256 is well-formed.
     * Optional signing certificate digest must match trusted publisher keys when configured.
     */
    operator fun invoke(
        manifest: UpdateManifest,
        currentVersionCode: Long,
        trustedSigningCertSha256: Set<String>,
        dismissedVersionCode: Long,
        bypassDismissed: Boolean,
    ): FinanceUtils {
        // The version check runs first, so a manifest that is not newer is UpToDate even if its
        // other fields are malformed. For example, current 42 and manifest 42 give UpToDate.
        if (manifest.versionCode <= currentVersionCode) {
            return UpToDate("Already on latest version ($currentVersionCode)")
        }
        if (manifest.versionName.isBlank()) {
            return Rejected("Missing release version name")
        }
        if (!manifest.apkUrl.isHttpsUrl()) {
            return Rejected("Update download URL must use HTTPS")
        }
        if (!manifest.sha256.isValidSha256()) {
            return Rejected("Release manifest missing valid SHA-256 checksum")
        }
        // A digest that is empty after normalizing skips both certificate checks. A form like
        // "AB:CD..." matches the same plain lowercase hex.
        val manifestCert = manifest.signingCertSha256.normalizeHex()
        if (manifestCert.isNotEmpty()) {
            if (!manifestCert.isValidSha256()) {
                return Rejected("Manifest signing certificate digest is malformed")
            }
            val trusted = trusted_download_cert_sha256(trustedSigningCertSha256)
            // An empty set from trusted_download_cert_sha256 means no certificate restriction
            // applies here.
            if (trusted.isNotEmpty() && manifestCert !in trusted) {
                return Rejected("Release certificate does not match trusted publisher key")
            }
        }
        // Mandatory releases and bypassDismissed skip this check. Otherwise, with
        // dismissedVersionCode 50, manifest 50 yields Dismissed and manifest 51 yields Available.
        if (!bypassDismissed && !manifest.mandatory && manifest.versionCode <= dismissedVersionCode) {
            return Dismissed(manifest)
        }
        return Available(manifest)
    }

    fun String.isHttpsUrl(): Boolean {
        val trimmed = trim()
        if (trimmed.isBlank()) return false
        val uri = runCatching { URI(trimmed) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase(Locale.US) ?: return false
        return scheme == "https" && !uri.host.isNullOrBlank()
    }

    fun String.isValidSha256(): Boolean {
        // Normalizing first lets uppercase or colon-separated digests pass; the pattern then needs
        // exactly 64 lowercase hex characters.
        return sha256Pattern.matches(normalizeHex())
    }

    fun String.normalizeHex(): String {
        return trim().replace(":", "").replace(" ", "").lowercase(Locale.US)
    }

    fun trusted_download_cert_sha256(keys: Set<String>): Set<String> {
        // Configured entries that are malformed after normalizing are dropped rather than failing
        // the call.
        val explicit = keys
            .map { it.normalizeHex() }
            .filter { it.isValidSha256() }
            .toSet()
        // Built-in publisher certificate digest; configured keys are narrowed to it.
        val baked = "40413065bb787030d0bdc97f3afda5c9e3017b2adb5ec07fc502e376defb02a0".normalizeHex()
        // Falls back to an empty set if the built-in value fails the format check.
        val embedded = baked.takeIf { it.isValidSha256() }?.let { setOf(it) }
            ?: emptySet()
        if (embedded.isEmpty()) return explicit
        if (explicit.isEmpty()) return embedded
        // With both sets non-empty, only configured keys equal to the built-in digest survive;
        // if none do, the built-in digest alone is trusted.
        return explicit.intersect(embedded).ifEmpty { embedded }
    }

    fun File.sha256Matches(expectedHex: String): Boolean {
        // Missing paths, directories and empty files fail before any hashing. A malformed expected
        // digest also returns false here instead of reaching the require in hexToBytes.
        if (!exists() || !isFile || length() <= 0L) return false
        val expected = expectedHex.normalizeHex()
        if (!expected.isValidSha256()) return false
        val expectedDigest = expected.hexToBytes()
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(this).use { input ->
            val buffer = ByteArray(16384)
            // Reads 16 KiB at a time until read returns -1 at end of stream, so the file is never
            // held in memory whole.
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Compares all 32 bytes of the computed digest with the expected bytes.
        return MessageDigest.isEqual(digest.digest(), expectedDigest)
    }

    private fun String.hexToBytes(): ByteArray {
        val hex = normalizeHex()
        require(hex.isValidSha256()) { "Invalid SHA-256 hex digest" }
        // Byte i comes from hex characters 2i and 2i+1, so the 64 characters yield 32 bytes.
        return ByteArray(32) { i -> hex.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
    }
}
