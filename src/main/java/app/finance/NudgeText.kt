package app.finance

/** Pure copy for a nudge. */
data class NudgeText(val title: String, val body: String)
