package app.finance

// Function form of Long::plus.
object PlusLongFunction : (Long, Long) -> Long {
    /**
     * Long addition wraps silently on overflow.
     */
    override fun invoke(total: Long, balance: Long): Long = total + balance
}
