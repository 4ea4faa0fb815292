/*
 * Wraps PackageManager lookups so each works on both old and new Android APIs and turns any thrown
 * exception into null. The version and signing helpers build on getPackageInfoCompat to read this
 * app's own version code, version name and signing-certificate hashes. Clearing the updates cache
 * directory is independent of the other helpers.
 */
package app.update

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest

object PackageInfoUtils {
    /** Deletes the files in the cache/updates directory. */
    fun deleteUpdateCache(context: Context) {
        // A missing directory or a null listing skips the loop, and each failed delete is
        // swallowed so one bad file does not stop the others.
        File(context.cacheDir, "updates").takeIf { it.exists() }?.listFiles()?.forEach { file ->
            @Suppress("EmptyCatchBlock", "SwallowedException")
            Result.runCatching { file.delete() }
        }
    }

    fun getPackageInfoCompat(
        context: Context,
        packageName: String,
        flags: Int,
    ): PackageInfo? = Result.runCatching {
        // API 33 and up take PackageInfoFlags, while older releases use the int overload. A
        // NameNotFoundException or any other throw ends as null through getOrNull.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong()),
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, flags)
        }
    }.getOrNull()

    fun getPackageArchiveInfo2(
        context: Context,
        archivePath: String,
        flags: Int,
    ): PackageInfo? = Result.runCatching {
        // Uses the same version split as getPackageInfoCompat but reads an archive path. An
        // unparsable archive gives null either from the call itself or from a caught throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageArchiveInfo(
                archivePath,
                PackageManager.PackageInfoFlags.of(flags.toLong()),
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageArchiveInfo(archivePath, flags)
        }
    }.getOrNull()

    /**
     * Returns a fixed constant when the lookup gives null. API 28 and up read the 64-bit
     * longVersionCode, and earlier releases widen the int versionCode.
     */
    fun getVersionCodeLong(context: Context): Long =
        getPackageInfoCompat(context, context.packageName, 0)?.let { packageInfo ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        } ?: 23L

    /**
     * Returns the fixed fallback name when the lookup fails or versionName is null.
     */
    fun getVersionName(context: Context): String =
        getPackageInfoCompat(context, context.packageName, 0)?.versionName
            ?: "2.2.0"

    fun getSigningCertificateHashes(packageInfo: PackageInfo): Set<String> {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Prefers the current signers from signingInfo. If that is null or empty it falls back
            // to the legacy signatures array, and having no signatures at all yields an empty set.
            packageInfo.signingInfo?.apkContentsSigners?.takeIf { it.isNotEmpty() }
                ?: packageInfo.signatures
        } else {
            @Suppress("DEPRECATION")
            packageInfo.signatures
        } ?: return emptySet()

        // Each certificate's bytes are SHA-256 hashed and rendered as lowercase hex, 64 characters
        // per hash, and duplicates collapse in the set.
        return signatures.map { signature ->
            MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString(separator = "") { byte -> "%02x".format(byte) }
        }.toSet()
    }

    fun getInstalledSigningHashes(context: Context): Set<String> {
        // This flag must match the field that getSigningCertificateHashes reads, or that signing
        // data would not be filled in.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageManager.GET_SIGNING_CERTIFICATES
        } else {
            @Suppress("DEPRECATION")
            PackageManager.GET_SIGNATURES
        }
        val packageInfo = getPackageInfoCompat(context, context.packageName, flags)
        return packageInfo?.let(::getSigningCertificateHashes).orEmpty()
    }
}
