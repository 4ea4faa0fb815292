package app.ranges

/** kotlin's IntRange under ScreenContentLambda's name (the date input's year range). */
typealias YearRange = IntRange
