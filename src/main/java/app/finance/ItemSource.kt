package app.finance

/** The table an upcoming [DueItem] comes from. */
enum class ItemSource {
    PLANNED,
    REMINDER,
    DEBT,
    GOAL,
}
