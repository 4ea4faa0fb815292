package a1

import androidx.compose.runtime.MutableState

/**
 * R8's click group `d0_2` (callback, first, second, kind). Only the kinds the compiling callers build are here:
 * 8, a date preset picked from the menu (app/ledger/ui/ComposeLambda.kt case 2): the callback gets the preset and
 * the menu closes; 6, the reset sheet's Continue (app/ledger/ui/DeletionDialogContent.java case 1): the callback gets
 * [first]'s value and [second] closes.
 */
class d0_2(val callback: Any?, val first: Any?, val second: Any?, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                (callback as ((Any?) -> Any?)?)?.invoke(first)
                (second as MutableState<Any?>?)?.value = false
            }
            6 -> {
                (callback as ((Any?) -> Any?)?)?.invoke((first as MutableState<Any?>?)?.value)
                (second as MutableState<Any?>?)?.value = false
            }
            else -> error("a1.d0_2 kind $kind")
        }
    }
}
