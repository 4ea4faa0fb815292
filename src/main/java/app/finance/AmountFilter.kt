package app.finance

import java.math.BigDecimal
import app.range.DateRangeSequence

/**
 * Only range is required; amount defaults to null and inclusive to false.
 */
internal class AmountFilter(
    val amount: BigDecimal? = null,
    val range: DateRangeSequence,
    val inclusive: Boolean = false
)
