/*
 * Builds the rows of a lazy list when invoked with a LazyListScope. It always adds an overview
 * header and a status row, then either an empty-vault message or sections of selected and recent
 * ledger cards. Each section appears only when its list is non-empty, and recent cards also need
 * showRecent to be true at invocation time.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.finance.ShoppingListSummary
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingListEntity

class VaultListContent(
    val items: List<*>,
    val selectedItems: List<LedgerCard>,
    val recentItems: List<LedgerCard>,
    val title: MutableState<*>,
    val summary: ShoppingListSummary,
    val labels: Map<*, *>,
    val itemSpacing: MutableState<*>,
    val emptyState: MutableState<*>,
    val progress: Float,
    val filterState: ShoppingListEntity,
    val isCompact: Boolean,
    val headerState: String,
    val onSelect: MainViewModel,
    val selectionState: MutableState<*>,
    val editState: MutableState<*>,
    val showRecent: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            VaultOverviewHeader(title, summary, labels, items, itemSpacing, emptyState)
        }
        scope.item {
            VaultStatusRow(progress, filterState, isCompact, headerState)
        }
        // Emptiness is judged on items alone, so when items has entries but both card lists are
        // empty, only the header and status rows are emitted.
        if (items.isEmpty()) {
            scope.item {
                EmptyVaultMessage(emptyState)
            }
        } else {
            if (selectedItems.isNotEmpty()) {
                scope.item {
                    SelectedItemsHeader(selectedItems)
                }
                // Keys come from card ids, so ids must stay unique across the selected and recent
                // sections, since both sections share one list.
                scope.items(selectedItems, key = { it.id }) { card ->
                    LedgerCardRow(card, headerState, isCompact, onSelect, selectionState, editState)
                }
            }
            if (recentItems.isNotEmpty()) {
                scope.item {
                    RecentItemsHeader(recentItems, onSelect, summary, showRecent)
                }
                // Recent entries are only listed while the section is expanded.
                if (showRecent.value) {
                    scope.items(recentItems, key = { it.id }) { card ->
                        LedgerCardRow(card, headerState, isCompact, onSelect, selectionState, editState)
                    }
                }
            }
        }
    }
}
