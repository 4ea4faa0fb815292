package accounts

/** The outcome of switching the signed-in account (BackgroundTaskContinuation body 8): a sync run's result. */
typealias SwitchResult = app.sync.SyncResult
