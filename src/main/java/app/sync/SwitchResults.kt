package app.sync

/** An account switch that synced (BackgroundTaskContinuation body 8 shows its fixed text). */
typealias SwitchSuccess = SyncSuccess

/** An account switch that did nothing because a sync was already running: the message is cleared. */
typealias SwitchIdle = SyncSkipped
