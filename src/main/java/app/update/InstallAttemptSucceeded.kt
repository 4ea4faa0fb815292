package app.update

/**
 * The system installer reported success; the app is about to be replaced.
 */
object InstallAttemptSucceeded : InstallAttemptResult()
