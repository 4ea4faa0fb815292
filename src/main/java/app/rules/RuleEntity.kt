package app.rules

/** The update install status (app.update.InstallEvent) under the name LedgerActionHandler's case 1 casts it to. */
typealias RuleEntity = app.update.InstallEvent
