/*
 * Checks for an app update in three stages. It first returns Unavailable unless the active network
 * is validated for internet use. It then tries each manifest URL in order until one yields a
 * decoded manifest. Finally it hands that manifest, the installed version, the signing hashes and
 * the dismissed version to UpdateChecks, records the decision in the vault through a dispatched
 * action, and maps it to an UpdateCheckResult.
 */
@file:Suppress("NO_ELSE_IN_WHEN")
package app.update

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.finance.UpdateChecks
import app.finance.UpdateDecision
import app.vault.DismissDeadlineWithReason
import app.vault.RejectDeadlineWithError
import app.vault.SetAvailableUpdate
import app.vault.SetDismissedUpdate
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState
import okhttp3.CacheControl
import okhttp3.Request

/**
 * Fetches the published update manifest and reports whether an update is available.
 */
internal suspend fun UpdateInstaller.checkForUpdate(
    isForced: Boolean,
): UpdateCheckResult {
    // A missing connectivity service, no active network, or a network lacking INTERNET or
    // VALIDATED all return Unavailable before any request is made. VALIDATED excludes networks
    // that have not passed the system's connectivity check.
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return UpdateCheckResult.Unavailable
    val activeNetwork = connectivityManager.activeNetwork ?: return UpdateCheckResult.Unavailable
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    if (capabilities == null ||
        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    ) {
        return UpdateCheckResult.Unavailable
    }

    // Candidates are tried in list order. Blank entries are dropped and duplicates removed, so an
    // empty list means there is no usable URL.
    val urls = listOf(
        "https://github.com/example-owner/example-app/releases/latest/download/update-manifest.json".trim(),
        "https://raw.githubusercontent.com/example-owner/example-app/main/update-manifest.json".trim(),
    ).filter(String::isNotBlank).distinct()
    if (urls.isEmpty()) {
        return UpdateCheckResult.CheckError("No update manifest URL configured")
    }

    // State and installed-package data are read once before the loop, so every attempt and the
    // final decision see the same values.
    val snapshot: VaultSessionState = vault.currentState()
    val currentVersionCode = PackageInfoUtils.getVersionCodeLong(context)
    val currentVersionName = PackageInfoUtils.getVersionName(context)
    val installedSigningCertHashes = PackageInfoUtils.getInstalledSigningHashes(context)

    // manifestError keeps only the latest failure, and if every URL fails it becomes the
    // CheckError message.
    var manifest: UpdateManifest? = null
    var manifestError = "Unable to reach update server"

    for (rawUrl in urls) {
        // A non-HTTPS URL is skipped without sending any request.
        if (!UpdateChecks.isHttpsUrl(rawUrl)) {
            manifestError = "Update manifest URL must use HTTPS"
            continue
        }

        // FORCE_NETWORK makes OkHttp bypass its cache, so a cached manifest is never returned.
        val request = Request.Builder().url(rawUrl).cacheControl(CacheControl.FORCE_NETWORK).apply {
            header("Accept", "application/json")
            header("X-App-Package", context.packageName)
            header("X-App-Version-Code", currentVersionCode.toString())
            get()
        }.build()

        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            // response.request is the final request after any redirects OkHttp followed, so
            // checking its URL catches a redirect to plain HTTP. The use block closes the response
            // on every branch.
            httpClient.newCall(request).execute().use { response ->
                if (!UpdateChecks.isHttpsUrl(response.request.url.toString())) {
                    manifestError = "Blocked insecure update redirect"
                } else if (!response.isSuccessful) {
                    manifestError = "Update check returned HTTP ${response.code}"
                } else {
                    // A body that fails to decode throws into the catch below and leaves manifest
                    // null, so the next URL is tried.
                    manifest = json.decodeFromString(
                        deserializer = UpdateManifest.serializer(),
                        string = response.body?.string().orEmpty(),
                    )
                }
            }
        } catch (error: Throwable) {
            // Any thrown error, including a decoding failure, records its message or the default
            // text.
            manifestError = error.message ?: "Unable to reach update server"
        }

        if (manifest != null) break
    }

    val m = manifest ?: return UpdateCheckResult.CheckError(manifestError)
    // This flag is set as soon as some URL produced a manifest and before the decision is made, so
    // it stays true even if the manifest is then rejected.
    manifestFetched = true
    val lastCheckedAt = System.currentTimeMillis()

    val decision = UpdateChecks.checkUpdate(
        m,
        installedVersionCode = currentVersionCode,
        installedSigningCertHashes = installedSigningCertHashes,
        dismissedVersionCode = snapshot.dismissedUpdateVersionCode,
        isForced = isForced
    )

    // Available and Dismissed store the re-encoded manifest together with the check time, while
    // UpToDate and Rejected record only the time. Rejected surfaces the decision's reason as a
    // CheckError.
    return when (decision) {
        is UpdateDecision.Available -> {
            vault.dispatch(
                SetAvailableUpdate(
                    lastCheckedAt = lastCheckedAt,
                    manifestJson = json.encodeToString(UpdateManifest.serializer(), m),
                ),
            )
            UpdateCheckResult.UpdateAvailable(m)
        }

        is UpdateDecision.Dismissed -> {
            vault.dispatch(
                SetDismissedUpdate(
                    lastCheckedAt = lastCheckedAt,
                    manifestJson = json.encodeToString(UpdateManifest.serializer(), m),
                ),
            )
            UpdateCheckResult.SnoozedUpdate(m)
        }

        is UpdateDecision.UpToDate -> {
            vault.dispatch(DismissDeadlineWithReason(lastCheckedAt))
            UpdateCheckResult.UpToDate(currentVersionCode, currentVersionName)
        }

        is UpdateDecision.Rejected -> {
            vault.dispatch(RejectDeadlineWithError(lastCheckedAt))
            UpdateCheckResult.CheckError(decision.reason)
        }
    }
}
