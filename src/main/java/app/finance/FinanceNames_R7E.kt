package app.finance

/** NudgeInput's name for the items falling due that a nudge reminds of. */
typealias RecurringRule = DueItem

/** ReportBuilder's name for the holdings' gain (market value less cost). */
val PortfolioSummary.gainMinor: Long get() = gainValueMinor
