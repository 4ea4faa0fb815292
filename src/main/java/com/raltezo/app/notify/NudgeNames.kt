package com.raltezo.app.notify

import app.reminders.ReminderDispatcher
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.data.local.LedgerDatabase

/** The nudge pass under the name NudgeWorker calls it: ReminderDispatcher's, showing each nudge [notify] answers true for. */
suspend fun scheduleNudges(db: LedgerDatabase, state: VaultSessionState, nowMillis: Long, notify: (Any?) -> Any?): Int =
    ReminderDispatcher.dispatch(database = db, state = state, nowMs = nowMillis, shouldShow = { notify(it) as Boolean })
