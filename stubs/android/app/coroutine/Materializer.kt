package app.coroutine

import androidx.compose.runtime.Composer

/**
 * compose-runtime's Updater under the invented name app.coroutine.Materializer (as `c1.s_2`): `set(composer, value,
 * setter)` Updater.set (the key hash as an Int), `apply(composer, block)` Updater.reconcile.
 */
object Materializer {
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = c1.s_2.D(composer, value, setter)

    @JvmStatic
    fun set(composer: Composer, value: Int, setter: Function2<Any?, Int, Unit>) = c1.s_2.D(composer, value, setter)

    @JvmStatic
    fun apply(composer: Composer, block: Function1<Any?, Unit>) = c1.s_2.z(composer, block)
}
