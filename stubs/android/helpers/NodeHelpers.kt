package helpers

import androidx.compose.runtime.Composer

/** Invented names of Compose statics as app/category/ExpandableListItemContent.java (the category picker row) calls them: `setKeyHash(hash, composer, setter, composer, reconcile)` is the inlined Layout's key-hash set and reconcile (`t.s0_2.r`). */
object NodeHelpers {
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, setter: Function2<T, Int, Unit>, composer2: Composer, reconcile: Function1<T, Unit>) =
        t.s0_2.r(hash, composer, setter, composer2, reconcile)
}
