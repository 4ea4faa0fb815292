@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package n5

import android.database.SQLException

/**
 * With [p] == 0 runs p0_2.a on the given p5.j_2. Otherwise returns an empty set when the
 * given g0_2's a() is true, else runs the [p] == 0 block in an IMMEDIATE transaction;
 * an SQLException there also gives an empty set.
 */
class k0_2(val s: p0_2, val p: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(r: Any?): Any? {
        when (p) {
            0 -> return p0_2.a(s, r as p5.j_2)
            else -> {
                val transactor = r as g0_2
                // When a() is true, no transaction runs and an empty set is returned.
                if (transactor.a()) {
                    return emptySet<Any?>()
                }
                return try {
                    // The p == 0 form of this class is the transaction body.
                    transactor.d(f0_2.IMMEDIATE, k0_2(s, 0))
                } catch (e: SQLException) {
                    emptySet<Any?>()
                }
            }
        }
    }
}
