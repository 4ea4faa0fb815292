package a1

import app.ledger.actions.MainViewModel

/**
 * R8's click group `i0_2` (kind, first, second). Only the kinds the compiling callers build are here: 27, a
 * records filter chip (app/ledger/ui/ComposeLambda.kt case 7): the view model's filter becomes the chip's key.
 */
class i0_2(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            27 -> (first as MainViewModel?)?.setFilter(second as String)
            // A report group chip (ComposeContentLambda kind 1): the group is picked.
            10 -> (first as (Any?) -> Any?).invoke(second)
            // A clickable card (ComposeContentLambda kind 4): the click runs the card's action.
            17 -> (first as () -> Any?).invoke()
            else -> error("a1.i0_2 kind $kind")
        }
    }
}
