package app.foundation

import androidx.compose.runtime.Composer

/** R8's outlined node step under the invented name app.foundation.HashCombiner: `setCompositeHash` is `t.s0_2.r` (Updater.set of
 * the key hash, then the deactivated-node check), as app/category/CategoryReassignLambda.java calls it. */
@Suppress("UNCHECKED_CAST")
object HashCombiner {
    @JvmStatic
    fun setCompositeHash(hash: Int, composer: Composer, setHash: Function2<*, *, *>, same: Composer, init: Function1<*, *>) =
        t.s0_2.r(hash, composer, setHash as Function2<Any?, Int, *>, same, init as Function1<Any?, *>)
}
