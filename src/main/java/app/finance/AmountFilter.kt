package app.finance

import java.math.BigDecimal
import kotlin.ranges.IntRange

/**
 * Only amount and range are required; inclusive defaults to false.
 */
internal class AmountFilter(
    val amount: BigDecimal,
    val range: IntRange,
    val inclusive: Boolean = false
)
