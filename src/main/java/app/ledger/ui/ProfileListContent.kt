/*
 * List-scope lambda that adds four fixed entries in order: a header, a section card, an item
 * accessor and a goal progress card. After them it adds either a single empty slot or one row per
 * element of itemsState. Each fixed entry receives the parts of the shared title, enabled flag and
 * itemsState that it needs.
 */
package app.ledger.ui

import e0.*
import androidx.compose.runtime.MutableState
import app.category.ListContentType
import app.finance.PortfolioSummary
import app.ui.ItemsBlock

class ProfileListContent(
    val title: String,
    val onAction: () -> Unit,
    val itemsState: MutableState<List<Any?>>,
    val portfolio: PortfolioSummary,
    val enabled: Boolean,
    val items: List<Any?>,
    val totalValue: Long,
    val count: Int,
    val progressState: MutableState<List<Any?>>,
    val rowState: MutableState<String>,
) : (e0.j_2) -> Unit {
    override fun invoke(scope: e0.j_2) {
        e0.j_2.p(scope, null, m1.g_2(ProfileHeaderContent(title, onAction, itemsState), true, -1476828456), 3)
        e0.j_2.p(scope, null, m1.g_2(SectionCardContent(portfolio, title, enabled, itemsState, 0), true, -1698628799), 3)
        e0.j_2.p(scope, null, m1.g_2(ListItemAccessor(items, totalValue, title, enabled, count, 0), true, 1912108192), 3)
        e0.j_2.p(scope, null, m1.g_2(GoalProgressCardContent(itemsState, progressState, 5), true, 1227877887), 3)

        // The current itemsState value is read here, so the empty slot and the rows swap whenever
        // the state is replaced.
        if (itemsState.value.isEmpty()) {
            e0.j_2.p(scope, null, DashboardScreenKt.EmptySlot, 3)
        } else {
            // The list is read once, so the count, the key and content-type lookups and the row
            // content all index the same instance, even if the state changes during this call.
            val value = itemsState.value
            // One row per entry; key and content type are resolved by index into this list
            scope.q(
                value.size,
                ItemsBlock(16, k0.e(27), value),
                ListContentType(7, value),
                m1.g_2(EntryRowContent(value, title, rowState, enabled), true, 802480018)
            )
        }
    }
}
