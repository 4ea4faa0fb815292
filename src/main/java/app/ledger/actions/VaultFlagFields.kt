package app.ledger.actions

import com.raltezo.app.security.VaultSessionState

/**
 * The toggles VaultFlagUpdater's flags 1 to 7 name, on the VaultSessionState properties they switch
 * (the nudge toggles as the notification settings pass them: 3 captured payments, 4 budgets, 5 dues,
 * 6 idle, 7 weekly; 1 the app switcher blur, 2 the backup switch). A toggle not given keeps its value.
 */
internal fun VaultSessionState.copy(
    biometricEnabled: Boolean = blurInSwitcher,
    cloudSyncEnabled: Boolean = backupEnabled,
    remindersEnabled: Boolean = nudgeCaptured,
    notificationsEnabled: Boolean = nudgeBudgets,
    darkModeEnabled: Boolean = nudgeDues,
    autoBackupEnabled: Boolean = nudgeIdle,
    planningEnabled: Boolean = nudgeWeekly,
): VaultSessionState = copy(
    blurInSwitcher = biometricEnabled, backupEnabled = cloudSyncEnabled, nudgeCaptured = remindersEnabled,
    nudgeBudgets = notificationsEnabled, nudgeDues = darkModeEnabled, nudgeIdle = autoBackupEnabled, nudgeWeekly = planningEnabled,
)
