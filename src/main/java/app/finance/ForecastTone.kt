package app.finance

/** Which headline a forecast card shows; [ForecastCards.messageFor] holds its text in each [Language]. */
enum class ForecastTone {
    LEARNING,
    MONTH_GOOD,
    MONTH_THIN,
    MONTH_SHORT,
    TIGHT_OK,
    TIGHT_SHORT,
    COMING,
    QUIET,
    BUDGET_FINE,
    BUDGET_RISK,
    BUDGET_OVER,
    GOAL_ON,
    GOAL_LATE,
    GOAL_IDLE,
    PACE_LESS,
    PACE_MORE,
}
