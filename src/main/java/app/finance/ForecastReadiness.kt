package app.finance

/** How much history a [Forecast] rests on: still learning (under two weeks or ten expenses), rough (under 60 days) or good. */
enum class ForecastReadiness {
    LEARNING,
    ROUGH,
    GOOD,
}
