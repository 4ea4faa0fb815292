package app.finance

import java.math.BigDecimal
import kotlin.ranges.IntRange

/**
 * Only range is required; amount defaults to null and inclusive to false.
 */
internal class AmountFilter(
    val amount: BigDecimal? = null,
    val range: IntRange,
    val inclusive: Boolean = false
)
