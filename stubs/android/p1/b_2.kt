package p1

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * R8's `p1.b_2`: runtime-saveable's SaveableHolder (what rememberSaveable registers). The class is private to its
 * file, so the alias names the SaverScope it implements; `p` is its saver and `s` its value (private fields, read by
 * reflection), and on a Saver `c(scope, value)` is `save` (androidx/activity/result/DispatchingCallable.kt kind 21,
 * the holder's value provider).
 */
typealias b_2 = SaverScope

private fun holderField(holder: SaverScope, name: String): Any? =
    holder.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(holder)

@Suppress("UNCHECKED_CAST")
val SaverScope.p: Saver<Any?, Any> get() = holderField(this, "saver") as Saver<Any?, Any>

val SaverScope.s: Any? get() = holderField(this, "value")

fun Saver<Any?, Any>.c(scope: SaverScope, value: Any?): Any? = with(scope) { save(value) }
