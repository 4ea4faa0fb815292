package app.finance

/** NudgeInput's name for the items falling due that a nudge reminds of. */
typealias RecurringRule = DueItem
