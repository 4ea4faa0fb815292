package app.finance

/**
 * Returned when the manifest's versionCode is not above the installed one.
 */
data class UpToDate(val reason: String) : UpdateDecision()
