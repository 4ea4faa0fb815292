package app.finance

/**
 * What UpdateChecks.checkUpdate decides for one manifest: Available, Dismissed, UpToDate or
 * Rejected.
 */
sealed class UpdateDecision
