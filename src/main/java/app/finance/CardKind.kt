package app.finance

/** The forecast cards [ForecastCards] builds. */
enum class CardKind {
    LEARNING,
    MONTH_END,
    TIGHT_DAY,
    COMING_UP,
    BUDGET,
    GOAL,
    PACE,
}
