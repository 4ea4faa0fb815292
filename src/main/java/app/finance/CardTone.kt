package app.finance

/** How a forecast card reads; cards are listed BAD first, then WATCH, INFO and GOOD. */
enum class CardTone {
    BAD,
    WATCH,
    INFO,
    GOOD,
}
