package app.helper

import androidx.compose.runtime.Composer

/** The inlined Layout's key-hash write and reconcile (`t.s0_2.r`) under the edit sheet's name. */
object HashCombiner {
    @JvmStatic
    fun apply(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, applier: Function1<*, *>) =
        t.s0_2.r(hash, composer, @Suppress("UNCHECKED_CAST") (setKeyHash as Function2<Any?, Int, *>), composer2, @Suppress("UNCHECKED_CAST") (applier as Function1<Any?, *>))
}
