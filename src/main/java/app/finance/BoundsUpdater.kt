package app.finance

import kotlin.jvm.internal.Ref

/** Stores the min and max occurred-at times it is called with into the two refs. */
class BoundsUpdater(
    private val minTxDate: Ref.LongRef,
    private val maxTxDate: Ref.LongRef,
) : (Long, Long) -> Unit {
    /**
     * Values are stored as given. Nothing checks that min is not after max.
     */
    override fun invoke(minTxOccurredAt: Long, maxTxOccurredAt: Long) {
        minTxDate.element = minTxOccurredAt
        maxTxDate.element = maxTxOccurredAt
    }
}
