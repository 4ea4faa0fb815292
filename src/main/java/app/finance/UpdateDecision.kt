package app.finance

/**
 * What UpdateChecks.checkUpdate decides for one manifest: Available, Dismissed, UpToDate or
 * Rejected.
 */
sealed class UpdateDecision {
    // The decisions under the names app/update/UpdateCheckSuspendLambda.kt reads.
    typealias Available = app.finance.Available
    typealias Dismissed = app.finance.Dismissed
    typealias UpToDate = app.finance.UpToDate
    typealias Rejected = app.finance.Rejected
}

/** The decision's name in Available.kt and Dismissed.kt. */
typealias AddItemHandler = UpdateDecision
