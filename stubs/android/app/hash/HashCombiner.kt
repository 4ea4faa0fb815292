package app.hash

import androidx.compose.runtime.Composer

/** The inlined Layout's key-hash write (`t.s0_2.s`) under the invented name app/ui/ComposeLambda2.kt reads. */
object HashCombiner {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) = t.s0_2.s(hash, composer, value, setter)

    /** R8's hash outline of a data class (`t.s0_2.a` over an Int): `(hash + value.hashCode()) * multiplier`. */
    @JvmStatic
    fun combine(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
