package restore

/** A restore's outcome (its message is shown) under the name app/ui/SuspendTask.kt gives it. */
typealias RestoreReport = app.sync.DataImportOutcome
