/*
 * Checks for, downloads, verifies and installs app updates described by a remote UpdateManifest.
 * checkForUpdate fetches and decodes the manifest and maps the verdict of UpdateChecks.checkUpdate
 * to an UpdateCheckResult, while cachedAvailable applies the same verdict to a manifest cached in
 * the VaultStore. verifyDownload reuses or downloads the APK into a cache staging file. It accepts
 * the file only when isDownloadValid passes the size and SHA-256 checks and validateApk's package,
 * version and signing checks, and then passes it to installVerifiedApk. installVerifiedApk tries a
 * PackageInstaller session and falls back to an ACTION_VIEW intent, reports through the onEvent
 * callback, and records the pending version code in the vault.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.update

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.FileProvider
import app.finance.Available
import app.finance.RejectedNotice
import app.finance.Rejected
import app.finance.UpdateChecks
import app.finance.checkUpdate
import app.finance.downloadUrl
import app.finance.isValidSha256
import app.finance.normalizeHashes
import app.finance.normalizeHex
import app.finance.verifyFileSha256
import app.ui2.RalteZoBuildConfig
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultStore
import com.raltezo.app.update.UpdateInstallStatusReceiver
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * context supplies the package manager, cache directory and file provider, and vault holds the
 * dismissed, cached and pending update state.
 */
class UpdateInstaller(
    private val context: Context,
    private val vault: VaultStore,
) {
    @Volatile
    var installing = false

    /**
     * The manifest fetch and the APK download share this client; a stalled connect or read throws
     * after 12 s or 30 s and lands in the callers' catch blocks instead of hanging.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(12, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Unknown manifest keys are skipped instead of failing the decode, so a manifest with extra
     * fields still parses; other decode errors still throw.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    /** Set once an update check has parsed a manifest (UpdateCheckSuspendLambda). */
    internal var manifestFetched = false

    // The private members as the update check (UpdateCheckSuspendLambda), the update screen's download
    // (app/ui/screens/UpdateAndWidgetLambda.kt) and MainViewModel reach them, under their own names through
    // UpdateInstallerJoins.kt.
    internal val installerContext: Context get() = context
    internal val installerVault: VaultStore get() = vault
    internal val installerClient: OkHttpClient get() = httpClient
    internal val installerJson: Json get() = json
    /**
     * This skips the download and isDownloadValid, so the caller must already have checked the
     * file.
     */
    internal fun installWithFallback(file: File, manifest: UpdateManifest, onEvent: (InstallEvent) -> Unit): Boolean =
        installVerifiedApk(file, manifest, onEvent)
    /**
     * Null when FileProvider cannot map the file.
     */
    internal fun installIntentFor(file: File): Intent? = buildInstallIntent(file)
    /**
     * Null means the APK passed every check.
     */
    internal fun apkRejection(file: File, manifest: UpdateManifest): String? = validateApk(file, manifest)

    // Serializes update checks and download/install runs respectively.
    private val checkMutex = Mutex()
    /**
     * Two separate locks let a check run while a download or install holds verifyMutex, and a
     * second verifyDownload waits instead of writing the same staging file at the same time.
     */
    private val verifyMutex = Mutex()

    /**
     * The cheap checks run first, so a missing or truncated file is rejected before it is hashed
     * or parsed. A non-positive apkSizeBytes skips the size check: with apkSizeBytes 0, only
     * existence, non-empty length, SHA-256 and validateApk decide.
     */
    fun isDownloadValid(file: File, manifest: UpdateManifest): Boolean {
        return when {
            !file.isFile -> false
            file.length() <= 0 -> false
            manifest.apkSizeBytes > 0 && file.length() != manifest.apkSizeBytes -> false
            !UpdateChecks.verifyFileSha256(file, manifest.sha256) -> false
            validateApk(file, manifest) != null -> false
            else -> true
        }
    }

    /**
     * The lock is held across the network call and the verdict, so a second check waits instead of
     * fetching in parallel.
     */
    suspend fun checkForUpdate(forceCheck: Boolean): UpdateCheckResult = checkMutex.withLock {
        withContext(Dispatchers.IO) {
            val manifest = try {
                val request = Request.Builder().url(RalteZoBuildConfig.UPDATE_MANIFEST_URL).build()
                // use closes the response on every path, including the throwing ones.
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) {
                        json.decodeFromString(UpdateManifest.serializer(), body)
                    } else {
                        null
                    }
                }
            } catch (_: Throwable) {
                // Network, IO and decode failures all become null, so the caller gets one generic
                // error with no cause attached.
                null
            } ?: return@withContext UpdateCheckResult.Error("Unable to download update manifest")
            // forceCheck and the dismissed version code from the vault pass through unchanged, and
            // UpdateChecks.checkUpdate decides how they combine. UpToDate reports the manifest's
            // version rather than the installed one, and any other verdict becomes a generic
            // rejection Error.
            when (val vCheck = UpdateChecks.checkUpdate(
                manifest = manifest,
                installedVersionCode = installedVersionCode(context),
                installedSigningHashes = installedSigningHashes(context),
                dismissedVersionCode = vault.load().dismissedUpdateVersionCode,
                forceCheck = forceCheck,
            )) {
                is app.finance.UpToDate -> UpdateCheckResult.UpToDate(manifest.versionName, manifest.versionCode)
                is app.finance.Snoozed -> UpdateCheckResult.Snoozed(manifest)
                is Available -> UpdateCheckResult.UpdateAvailable(vCheck.manifest)
                is Rejected -> UpdateCheckResult.Error("Update manifest rejected: ${vCheck.reason}")
                else -> UpdateCheckResult.Error("Update manifest rejected")
            }
        }
    }

    /**
     * Returns true once an installer has been started (a session committed or a confirmation
     * intent emitted), not once the update is installed. Each false return has already sent
     * InstallEvent.Failed.
     */
    suspend fun verifyDownload(manifest: UpdateManifest, onEvent: (InstallEvent) -> Unit): Boolean =
        verifyMutex.withLock {
            withContext(Dispatchers.IO) {
                // The name depends only on versionCode, e.g. raltezo-42.apk, so a file left by an
                // earlier run for the same version is reused if it still validates.
                val staging = File(context.cacheDir, "updates/staging")
                staging.mkdirs()
                val apk = File(staging, "raltezo-${manifest.versionCode}.apk")
                // Only a missing or invalid file triggers a download, and the stale file is
                // deleted first.
                if (!isDownloadValid(apk, manifest)) {
                    apk.delete()
                    try {
                        val request = Request.Builder().url(manifest.downloadUrl).build()
                        val downloaded = httpClient.newCall(request).execute().use { response ->
                            val body = response.body
                            if (!response.isSuccessful || body == null) {
                                // A non-2xx reply or a missing body is reported with the HTTP
                                // status, e.g. "HTTP 404".
                                onEvent(InstallEvent.Failed("Download failed: HTTP ${response.code}"))
                                false
                            } else {
                                // The APK is streamed to disk instead of being held in memory
                                // whole.
                                body.byteStream().use { input ->
                                    apk.outputStream().use { output -> input.copyTo(output) }
                                }
                                true
                            }
                        }
                        if (!downloaded) {
                            // Removes whatever the failed attempt left, so the next run downloads
                            // again.
                            apk.delete()
                            return@withContext false
                        }
                    } catch (_: Throwable) {
                        // Any exception, including a timeout partway through the copy, removes the
                        // partial file.
                        apk.delete()
                        onEvent(InstallEvent.Failed("Download failed"))
                        return@withContext false
                    }
                }
                // Runs on every path, whether the file was just downloaded or reused, so nothing
                // reaches the installer without passing the size, hash and signing checks.
                if (!isDownloadValid(apk, manifest)) {
                    apk.delete()
                    onEvent(InstallEvent.Failed("Hosted APK does not match the signed update manifest"))
                    return@withContext false
                }
                // Still inside verifyMutex, so starting the install is serialized with downloads.
                installVerifiedApk(apk, manifest, onEvent)
            }
        }

    /**
     * Hands the verified APK to the system installer: a PackageInstaller session first, the
     * ACTION_VIEW installer intent if the session cannot be used.
     */
    private fun installVerifiedApk(file: File, manifest: UpdateManifest, onEvent: (InstallEvent) -> Unit): Boolean {
        // Sent before any outcome, so listeners see the installing state even when the fallback or
        // a failure follows.
        onEvent(Installing)
        // Recorded before the attempt, and cleared again only when neither install path could
        // start.
        vault.update { it.copy(pendingUpdateVersionCode = manifest.versionCode) }
        return try {
            installViaSession(file, manifest)
            true
        } catch (_: Throwable) {
            // Any exception from the session path falls back to asking the user through the system
            // installer activity.
            val intent = buildInstallIntent(file)
            if (intent != null) {
                onEvent(InstallEvent.AwaitingUserConfirmation(intent))
                // The intent is only emitted here; the onEvent receiver has to start it.
                true
            } else {
                vault.update { it.copy(pendingUpdateVersionCode = null) }
                onEvent(InstallEvent.Failed("Unable to start APK installer"))
                false
            }
        }
    }

    private fun buildInstallIntent(file: File): Intent? {
        return try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws when
            // the file lies outside the provider's configured paths, which ends in null.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI, and NEW_TASK lets the
                // intent start from a non-activity context.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Writes the APK into a new PackageInstaller session and commits it with a broadcast
     * [android.content.IntentSender] pointing at [UpdateInstallStatusReceiver].
     */
    private fun installViaSession(file: File, manifest: UpdateManifest) {
        val installer = context.packageManager.packageInstaller
        // A full install of this same package, tagged as user-initiated.
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
            setAppPackageName(context.packageName)
            setInstallReason(PackageManager.INSTALL_REASON_USER)
            // On Android 12 and later this asks for an install without a confirmation prompt,
            // though the system may still require user action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
        }
        // Exceptions from here on propagate to installVerifiedApk, which then uses the intent
        // fallback.
        val sessionId = installer.createSession(params)
        installer.openSession(sessionId).use { session ->
            file.inputStream().use { src ->
                session.openWrite("raltezo_v${manifest.versionCode}.apk", 0, file.length()).use { out ->
                    src.copyTo(out)
                    // Flushes the written bytes to storage before the session is committed.
                    session.fsync(out)
                }
            }
            val intent = Intent(context, UpdateInstallStatusReceiver::class.java).apply { setPackage(context.packageName) }
            // Using the session id as the request code gives each session its own PendingIntent
            // rather than having FLAG_UPDATE_CURRENT overwrite another session's. On Android 12
            // and later it is mutable, so the system can add status extras.
            val pending = PendingIntent.getBroadcast(
                context, sessionId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0,
            )
            // commit returns at once, and the result arrives later at UpdateInstallStatusReceiver.
            session.commit(pending.intentSender)
        }
    }

    /**
     * Works offline from the manifest JSON cached in the vault. A missing or undecodable cache
     * returns null, and so does every verdict other than Available.
     */
    fun cachedAvailable(forceCheck: Boolean): UpdateManifest? {
        // A single vault snapshot supplies both the cached JSON and the dismissed version code.
        val state = vault.load()
        val manifest = state.cachedUpdateJson?.let { cached ->
            runCatching { json.decodeFromString(UpdateManifest.serializer(), cached) }.getOrNull()
        } ?: return null
        return when (val checked = UpdateChecks.checkUpdate(
            manifest = manifest,
            installedVersionCode = installedVersionCode(context),
            installedSigningHashes = installedSigningHashes(context),
            dismissedVersionCode = state.dismissedUpdateVersionCode,
            forceCheck = forceCheck,
        )) {
            is Available -> checked.manifest
            else -> null
        }
    }

    /**
     * Verifies an APK on disk: parse the archive, require the same package with a versionCode
     * newer than installed and equal to the manifest's, and require its signing certificates to
     * match the installed app (and the manifest's digest, when one is given).
     * Returns the rejection reason, or null when it passes.
     */
    private fun validateApk(file: File, manifest: UpdateManifest): String? {
        // Android 9 and later can read signing certificates, while older releases only offer the
        // deprecated signatures.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
        // If parsing with the first flags yields null, the archive is parsed again with
        // GET_SIGNATURES before the file is declared not an APK.
        val info = archiveInfo(context, file.absolutePath, flags)
            ?: archiveInfo(context, file.absolutePath, PackageManager.GET_SIGNATURES)
            ?: return "Downloaded file is not a valid Android APK."
        val newHashes = signingHashes(info)
        val installedHashes = installedSigningHashes(context)
        val packageName = info.packageName
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        val expectedPackage = context.packageName
        val curVer = installedVersionCode(context)
        // Only hashes that isValidSha256 accepts after normalizeHex are kept, so an unreadable
        // certificate hash cannot pass the matches below.
        val apkHashes = newHashes.map { UpdateChecks.normalizeHex(it) }.filter { UpdateChecks.isValidSha256(it) }.toSet()
        val trustedHashes = UpdateChecks.normalizeHashes(installedHashes)
        val manifestDigest = UpdateChecks.normalizeHex(manifest.signingCertSha256)
        // The checks run in order and the first failure wins. Example: with 41 installed and a
        // manifest at 42, an APK at 42 passes both version checks, 41 fails as not newer, and 43
        // fails the manifest match.
        return when {
            packageName.isNullOrBlank() || packageName != expectedPackage ->
                "APK package ID mismatch ($packageName vs $expectedPackage)"
            versionCode <= curVer ->
                "APK version $versionCode is not newer than installed $curVer"
            versionCode != manifest.versionCode ->
                "APK version $versionCode does not match manifest version ${manifest.versionCode}"
            // Fail closed: an APK with no readable signing-cert hashes never matches.
            apkHashes.isEmpty() ->
                "Downloaded APK carries no readable signing certificate"
            trustedHashes.isEmpty() ->
                "Unable to read installed app signing certificate"
            // Every APK signer must be among the installed app's signers, so a single extra signer
            // rejects the file.
            apkHashes.any { it !in trustedHashes } ->
                "APK signature does not match installed app signing key"
            // When the manifest pins a certificate digest, the APK must carry it.
            manifestDigest.isNotEmpty() && manifestDigest !in apkHashes ->
                "APK signature does not match manifest certificate digest"
            else -> null
        }
    }

    companion object {
        /**
         * Returns null when the file cannot be parsed as a package archive.
         */
        fun archiveInfo(context: Context, path: String, flags: Int): PackageInfo? =
            context.packageManager.getPackageArchiveInfo(path, flags)

        @Suppress("DEPRECATION")
        fun signingHashes(info: PackageInfo): Set<String> {
            // On Android 9 and later this uses the current signers, falling back to the legacy
            // array when signingInfo is null.
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.signingInfo?.apkContentsSigners ?: info.signatures
            } else {
                info.signatures
            }
            // Each certificate's encoded bytes are SHA-256 hashed into 64 lowercase hex
            // characters, and no signatures gives an empty set.
            return signatures.orEmpty().map { signature ->
                MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }.toSet()
        }

        @Suppress("DEPRECATION")
        fun installedSigningHashes(context: Context): Set<String> {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            // Any lookup failure yields an empty set, which validateApk rejects.
            val info = runCatching { context.packageManager.getPackageInfo(context.packageName, flags) }.getOrNull()
                ?: return emptySet()
            return signingHashes(info)
        }

        @Suppress("DEPRECATION")
        fun installedVersionCode(context: Context): Long {
            // Not caught, so a failure propagates to the caller. On Android 9 and later,
            // longVersionCode also carries versionCodeMajor in its upper bits.
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        }
    }
}
