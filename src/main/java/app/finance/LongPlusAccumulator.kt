package app.finance

/** Function reference to [Long.plus]: adds two long values. */
object LongPlusAccumulator : (Long, Long) -> Long {
    /**
     * Overflow wraps silently, as with Long.plus; operand order doesn't change the sum.
     */
    override fun invoke(first: Long, second: Long): Long = second + first
}
