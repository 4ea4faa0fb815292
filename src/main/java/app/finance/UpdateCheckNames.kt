package app.finance

import com.raltezo.app.domain.UpdateManifest
import java.io.File

// UpdateChecks' checks called as plain functions of the object, and the manifest check under the argument names
// MainViewModel and UpdateInstaller give them.

fun UpdateChecks.isTrustedApkUrl(url: String): Boolean = with(UpdateChecks) { url.isHttpsUrl() }
fun UpdateChecks.isValidSha256(hash: String): Boolean = with(UpdateChecks) { hash.isValidSha256() }
fun UpdateChecks.normalizeHex(hex: String): String = with(UpdateChecks) { hex.normalizeHex() }
fun UpdateChecks.normalizeHashes(keys: Set<String>): Set<String> = trusted_download_cert_sha256(keys)
fun UpdateChecks.verifyFileSha256(file: File, expectedHex: String): Boolean = with(UpdateChecks) { file.sha256Matches(expectedHex) }

fun UpdateChecks.checkUpdate(
    manifest: UpdateManifest, installedVersionCode: Long, installedSigningHashes: Set<String>, dismissedVersionCode: Long, forceCheck: Boolean,
) = invoke(manifest, installedVersionCode, installedSigningHashes, dismissedVersionCode, forceCheck)

val UpdateManifest.downloadUrl: String get() = apkUrl

/** A dismissed update under the name UpdateInstaller's check tests it by. */
typealias Snoozed = Dismissed
