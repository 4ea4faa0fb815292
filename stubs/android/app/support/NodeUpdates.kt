package app.support

import androidx.compose.runtime.Composer

/** R8's key-hash outline (`t.s0_2.r`) under the invented name app/category/ContentLambda5.kt calls. */
object NodeUpdates {
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<T, Int, *>, composer2: Composer, apply: Function1<T, *>) =
        t.s0_2.r(hash, composer, setKeyHash, composer2, apply)
}
