package app.ledger.model

/** The capture outcome under the name app/nudge/NudgeHelper.kt reads it by. */
typealias UpsertStatus = CaptureStatus
