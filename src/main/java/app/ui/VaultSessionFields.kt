package app.ui

import com.raltezo.app.security.VaultSessionState

/**
 * The session fields VaultQueryFunction's setters name, on the VaultSessionState properties they are:
 * primary (with timestamp, pending, result, flagged) the cloud user and its sync cursors, secondary the
 * base currency, tertiary the theme, quaternary the language, trimmed the UPI id, selected (blanked) the
 * backup folder (and its error), detail the user's name. A field not given keeps its value.
 */
internal fun VaultSessionState.copy(
    sessionPrimaryField: String? = userId,
    sessionTimestampField: Long = lastSyncEpochMs,
    sessionPendingField: String? = lastSyncWatermarkIso,
    sessionResultField: String? = lastServerCursorIso,
    sessionFlaggedField: Boolean = cloudDetailColumnsMissing,
    sessionSecondaryField: String = baseCurrency,
    sessionTertiaryField: String = themeMode,
    sessionQuaternaryField: String = appLanguage,
    sessionTrimmedField: String = myUpiId,
    sessionSelectedField: String = autoBackupFolder,
    sessionBlankedField: String = autoBackupError,
    sessionDetailField: String = userName,
): VaultSessionState = copy(
    userId = sessionPrimaryField, lastSyncEpochMs = sessionTimestampField, lastSyncWatermarkIso = sessionPendingField,
    lastServerCursorIso = sessionResultField, cloudDetailColumnsMissing = sessionFlaggedField, baseCurrency = sessionSecondaryField,
    themeMode = sessionTertiaryField, appLanguage = sessionQuaternaryField, myUpiId = sessionTrimmedField,
    autoBackupFolder = sessionSelectedField, autoBackupError = sessionBlankedField, userName = sessionDetailField,
)
