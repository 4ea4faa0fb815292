/*
 * Function2 returning the sum of two Longs; overflow wraps silently.
 */
package app.ledger.model

internal object LongPlusReference : Function2<Long, Long, Long> {
    override fun invoke(p1: Long, p2: Long): Long {
        return p2 + p1
    }

}
