package app.finance

/** The group a nudge belongs to, matching the switches in [NudgePrefs]. */
enum class ReminderCategory {
    DUES,
    BUDGETS,
    CAPTURED,
    DIGEST,
}
