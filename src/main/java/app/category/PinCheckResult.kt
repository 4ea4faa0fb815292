package app.category

/** What one app-lock PIN attempt gave (UiActionLambda case 0). */
sealed interface PinCheckResult

/** The PIN was right; the failure count and lock were cleared. */
data object Success : PinCheckResult

/** The PIN was wrong; [triesLeft] more wrong PINs are allowed before a delay. */
data class Wrong(val triesLeft: Int) : PinCheckResult

/** Too many wrong PINs: no PIN is checked before [untilMs] (wall clock). */
data class Locked(val untilMs: Long) : PinCheckResult
