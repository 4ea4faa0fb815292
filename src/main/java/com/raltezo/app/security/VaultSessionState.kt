package com.raltezo.app.security

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional and uses the
 * default when a stored copy lacks that key. A new property needs a default, or older data will
 * not decode. Renaming a property changes its key and drops the saved value. The default quiet
 * window runs from 22 to 8, so the start hour can exceed the end hour when the window crosses
 * midnight.
 */
@Serializable
data class VaultSessionState(
    val userId: String? = null,
    val lastCloudUserId: String? = null,
    val userEmail: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val lastSyncEpochMs: Long = 0L,
    val lastSyncWatermarkIso: String? = null,
    val lastServerCursorIso: String? = null,
    val cloudDetailColumnsMissing: Boolean = false,
    val baseCurrency: String = "USD",
    val appLockEnabled: Boolean = false,
    /** Seconds until auto-lock. */
    val autoLockSeconds: Int = 10,
    val blurInSwitcher: Boolean = true,
    val payAndTrackEnabled: Boolean = true,
    val notificationDisclosureAccepted: Boolean = false,
    val telemetryOptIn: Boolean = false,
    val hideBalances: Boolean = false,
    val showWidgetsOnLockScreen: Boolean = false,
    val widgetListSelections: Map<String, String> = emptyMap(),
    val pinHashBase64: String? = null,
    val pinSaltBase64: String? = null,
    val pinFailedAttempts: Int = 0,
    val pinLockedUntilEpochMs: Long = 0L,
    val pinLockStartedElapsedMs: Long = 0L,
    val pinLockDurationMs: Long = 0L,
    val dismissedUpdateVersionCode: Long = 0L,
    val lastUpdateCheckEpochMs: Long = 0L,
    val cachedUpdateJson: String? = null,
    val pendingUpdateRelaunch: Boolean = false,
    val pendingUpdateVersionName: String? = null,
    val justUpdatedVersionName: String? = null,
    val pendingInstallResumeVersionCode: Long = 0L,
    val cachedFxRatesJson: String? = null,
    val cachedFxDate: String? = null,
    val onboardingCompleted: Boolean = false,
    val userName: String = "",
    val themeMode: String = "SYSTEM",
    val nudgesEnabled: Boolean = false,
    val nudgeDues: Boolean = true,
    val nudgeBudgets: Boolean = true,
    val nudgeCaptured: Boolean = true,
    val nudgeWeekly: Boolean = true,
    val nudgeIdle: Boolean = true,
    val quietStartHour: Int = 22,
    val quietEndHour: Int = 8,
    val nudgeVoice: String = "",
    val reminderOfferDismissed: Boolean = false,
    val appLanguage: String = "",
    val myUpiId: String = "",
    val autoBackupFolder: String = "",
    val autoBackupPassphrase: String = "",
    val autoBackupAtEpochMs: Long = 0,
    val autoBackupError: String = "",
    val autoBackupDigest: String = "",
    val seenStories: Set<String> = emptySet(),
    val autoBackupFolderName: String? = null,
    val backupEnabled: Boolean = false,
    /** Whether the unlock prompt is up (set and cleared through ValueExtractor kinds 28 and above). */
    val showUnlockPrompt: Boolean = false,
    /** The story open in the story viewer (StateStoriesFilter kind 1 opens one with its text and note cleared). */
    val activeStoryId: String = "",
    val activeStoryPrefix: String = "",
    val activeStoryTimestamp: Long = 0L,
    val activeStoryText: String = "",
    val activeStoryNote: String = "",
    /** The session's two millisecond settings that DatabaseTaskRunner's setters (kinds 9 and 10) store. */
    val autoLockTimeoutMs: Long = 0L,
    val autoCommitIntervalEpochMs: Long = 0L,
    /** The two auto-lock timeouts VaultSessionCopier sets (its only writer). */
    val timeoutMinutes: Int = 0,
    val idleTimeoutMinutes: Int = 0,
    /** The settings' reminder time and display choice (SettingsActions' reminderTimeAction, displayOptionAction). */
    val reminderHour: Int = 0,
    val reminderMinute: Int = 0,
    val displayOption: app.finance.DisplayOption? = null,
    /** Set when the session took a vault backup's profile, and the session mode's name (CallbackSwitch kinds 23 and 28). */
    val restoredFromBackup: Boolean = false,
    val sessionMode: String = "",
    /** What SignUpJob records of a registration: signed in to the cloud, the vault open, the trusted device's token and the server's word. */
    val cloudAuthenticated: Boolean = false,
    val vaultUnlocked: Boolean = false,
    val cloudTrustedDevice: String = "",
    val cloudStatusMessage: String? = null,
    /** When an update reminder is due; dismissing an update clears it (UpdateStateReducer kind 0). */
    val updateReminderAt: Long = 0L,
)
