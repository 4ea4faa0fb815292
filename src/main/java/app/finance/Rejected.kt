package app.finance

/**
 * Result carrying the reason an update manifest failed validation.
 */
data class Rejected(val reason: String) : UpdateDecision()
