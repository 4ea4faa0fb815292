// Stands in for: material3's internal anchored-drag step as app/ui/CleanupDuplicateAccountsAction.kt
// names it: the block run in the state's drag scope with the latest (anchors, target) inputs.
package basics

import app.ui.SwipeableState

fun snapDrag(block: suspend (Any?, Any?, Any?) -> Unit, state: SwipeableState<*>): suspend (Any?) -> Unit = { inputs ->
    val (anchors, target) = inputs as Pair<*, *>
    block(state.dragScope, anchors, target)
}
