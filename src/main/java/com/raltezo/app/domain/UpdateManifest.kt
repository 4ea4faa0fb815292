/*
 * Holds an app update description that kotlinx.serialization can read: version numbers, APK
 * location, size, SHA-256 digests, release notes and a mandatory flag.
 */
package com.raltezo.app.domain

import kotlinx.serialization.Serializable

/**
 * Only versionCode, versionName, apkUrl and sha256 lack defaults, so serialized input must contain
 * them, while the other keys may be left out.
 */
@Serializable
data class UpdateManifest(
    val versionCode: Long,
    val versionName: String,
    val minSupportedVersionCode: Long = 1,
    val releasedAt: String = "",
    val apkUrl: String,
    val apkSizeBytes: Long = 0,
    val sha256: String,
    val signingCertSha256: String = "",
    val releaseNotes: List<String> = emptyList(),
    val mandatory: Boolean = false,
)
