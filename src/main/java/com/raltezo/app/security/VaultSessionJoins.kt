package com.raltezo.app.security

/**
 * The names app.layout.SwitchLambda gives the vault's fields, joined to [VaultSessionState]'s: tag 9 the cached FX
 * rates (`cachedFxRates` = cachedFxRatesJson), tag 21 a new PIN (`pinEnabled` = appLockEnabled, `pinSalt`/`pinHash`
 * = the Base64 salt and hash, `failedPinAttempts`, `pinLockedUntil`, `lastFailedPinAt` = the lockout's start),
 * tag 22 the signed-in account (`email` = userEmail).
 */
fun VaultSessionState.copy(cachedFxRates: String?, cachedFxDate: String?): VaultSessionState =
    copy(cachedFxRatesJson = cachedFxRates, cachedFxDate = cachedFxDate)

fun VaultSessionState.copy(
    pinEnabled: Boolean,
    pinSalt: String?,
    pinHash: String?,
    failedPinAttempts: Int,
    pinLockedUntil: Long,
    lastFailedPinAt: Long,
): VaultSessionState = copy(
    appLockEnabled = pinEnabled,
    pinSaltBase64 = pinSalt,
    pinHashBase64 = pinHash,
    pinFailedAttempts = failedPinAttempts,
    pinLockedUntilEpochMs = pinLockedUntil,
    pinLockStartedElapsedMs = lastFailedPinAt,
)

fun VaultSessionState.copy(userId: String?, email: String?, accessToken: String?, refreshToken: String?): VaultSessionState =
    copy(userId = userId, userEmail = email, accessToken = accessToken, refreshToken = refreshToken)
