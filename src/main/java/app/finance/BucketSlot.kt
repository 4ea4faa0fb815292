/*
 * Time bucket from startMs to endMs under a key, with mutable inflow and outflow totals.
 */
package app.finance

data class BucketSlot(
    val startMs: Long,
    val endMs: Long,
    val key: String,
    var inflow: Long = 0L,
    var outflow: Long = 0L,
) {
    /**
     * Hash combines key, both bounds and both totals in that order, multiplying by 31 at each
     * step.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = result * 31 + startMs.hashCode()
        result = result * 31 + endMs.hashCode()
        result = result * 31 + inflow.hashCode()
        return result * 31 + outflow.hashCode()
    }

    override fun toString(): String =
        "BucketSlot(key=$key, startMs=$startMs, endMs=$endMs, inflow=$inflow, outflow=$outflow)"
}
