package com.raltezo.app.backup

import app.ledger.model.NudgeLogEntity
import java.time.LocalDate

// BackupWorker's names: the day's number and the nudge log row.
val LocalDate.epochDay: Long get() = toEpochDay()
fun NudgeLogEntity(dismissedAt: Long, nudgeKey: String) = NudgeLogEntity(key = nudgeKey, sentAtEpochMs = dismissedAt)
