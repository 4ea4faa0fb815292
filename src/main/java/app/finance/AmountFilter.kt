package app.finance

import java.math.BigDecimal
import app.range.DateRangeSequence

/**
 * Only amount and range are required; inclusive defaults to false.
 */
internal class AmountFilter(
    val amount: BigDecimal,
    val range: DateRangeSequence,
    val inclusive: Boolean = false
)
