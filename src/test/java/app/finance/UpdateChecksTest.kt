/*
 * Runs UpdateChecks on copies of one release manifest and compares each result with the expected
 * UpToDate, Rejected, Dismissed or Available value. The installed version is fixed at 4 and the
 * set of trusted signing certificates is empty.
 */
package app.finance

import com.raltezo.app.domain.UpdateManifest
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateChecksTest {
    /**
     * The checksum is 64 hex characters, the length of a SHA-256 digest in hex, and the version is
     * one above the installed 4.
     */
    private val release = UpdateManifest(versionCode = 5, versionName = "1.5", apkUrl = "https://updates.invalid/raltezo-5.apk", sha256 = "ab".repeat(32))

    private fun check(manifest: UpdateManifest, dismissed: Long = 0, force: Boolean = false) =
        UpdateChecks(manifest, currentVersionCode = 4, trustedSigningCertSha256 = emptySet(), dismissedVersionCode = dismissed, bypassDismissed = force)

    @Test
    fun manifestGateRules() {
        // Equal version codes, 4 and 4, count as up to date.
        assertEquals(UpToDate("Already on latest version (4)"), check(release.copy(versionCode = 4)))
        assertEquals(Rejected("Update download URL must use HTTPS"), check(release.copy(apkUrl = "http://updates.invalid/raltezo-5.apk")))
        // A checksum that is not a hex digest of that length is refused.
        assertEquals(Rejected("Release manifest missing valid SHA-256 checksum"), check(release.copy(sha256 = "not-a-digest")))
        // A pinned certificate other than the publisher's is refused before anything is downloaded.
        assertEquals(Rejected("Release certificate does not match trusted publisher key"), check(release.copy(signingCertSha256 = "cd".repeat(32))))
        // A dismissed version stays dismissed unless the user asks or the release is mandatory.
        assertEquals(Dismissed(release), check(release, dismissed = 5))
        assertEquals(Available(release), check(release, dismissed = 5, force = true))
        assertEquals(Available(release.copy(mandatory = true)), check(release.copy(mandatory = true), dismissed = 5))
    }
}
