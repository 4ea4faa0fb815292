package app.finance

/** The due-date step (nextDueDate) under the name LedgerSyncTask imports it by. */
internal typealias RecurrenceCalculator = AnalyticsCalculator
