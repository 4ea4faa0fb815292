package app.range

/** The character range of a spoken amount in its text (AmountFilter.range): Kotlin's IntRange. */
typealias DateRangeSequence = IntRange
