package app.ledger.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.raltezo.ui.uncheckedCast

/**
 * The debts list's empty-state item (LazyListBuilder, kind 1): the card DebtEmptyStateCard adds, its content drawn in this
 * item ([tab] the open/settled tab, [editingDebtId] and [showSheet] the form's states).
 */
class DebtEmptyStateContent(val tab: MutableIntState, val editingDebtId: MutableState<*>, val showSheet: MutableState<*>, val kind: Int) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        var content: (@Composable LazyItemScope.() -> Unit)? = null
        object : LazyListScope {
            override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) { content.also { c -> captured(c) } }
            override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) = Unit
            private fun captured(c: @Composable LazyItemScope.() -> Unit) { content = c }
        }.DebtEmptyStateCard(tab, uncheckedCast(editingDebtId), uncheckedCast(showSheet))
        uncheckedCast<(Any?, Composer, Int) -> Unit>(content!!)(scope, composer, 0)
    }
}
