package com.raltezo.app.finance

import app.finance.AnalyticsCalculator

/** The next due date of a plan after [fromEpochMs] (AnalyticsCalculator's), as NudgeScheduleJob imports it. */
internal fun nextDueDate(anchorDay: Int, fromEpochMs: Long, cadence: String): Long =
    AnalyticsCalculator.nextDueDate(anchorDay, fromEpochMs, cadence)
