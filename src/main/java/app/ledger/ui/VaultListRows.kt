/*
 * Draws the rows of the lists overview, each as one Text line: a header with checked and total
 * item counts, a status line with progress as a percent, an empty-state message, counts of
 * selected and recent cards, and one line per LedgerCard. Only the recent header reacts to taps,
 * flipping the shared showRecent state.
 */
package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.ShoppingListSummary
import app.ledger.actions.MainViewModel
import app.ledger.model.ShoppingListEntity

// The lists overview's rows that VaultListContent adds and no file holds: the plainest rows their names and
// arguments imply.

/** One card of the lists overview. */
data class LedgerCard(val id: String, val title: String)

@Composable
internal fun VaultOverviewHeader(title: MutableState<*>, summary: ShoppingListSummary, labels: Map<*, *>, items: List<*>, itemSpacing: MutableState<*>, emptyState: MutableState<*>) {
    /**
     * While the title state is null, the list's own title is used; e.g. a null title, list
     * "Groceries" and 3 of 5 items checked give "Groceries: 3/5".
     */
    Text("${title.value ?: summary.list.title}: ${summary.checkedItems}/${summary.totalItems}", Modifier.padding(16.dp))
}

@Composable
internal fun VaultStatusRow(progress: Float, filterState: ShoppingListEntity, isCompact: Boolean, headerState: String) {
    // Progress is read as a fraction and truncated, so 0.426 shows as 42%.
    Text("${filterState.title} ${(progress * 100).toInt()}% $headerState", Modifier.padding(horizontal = 16.dp))
}

@Composable
internal fun EmptyVaultMessage(emptyState: MutableState<*>) {
    // A null state shows an empty line rather than the text "null".
    Text((emptyState.value ?: "").toString(), Modifier.padding(16.dp))
}

@Composable
internal fun SelectedItemsHeader(selectedItems: List<LedgerCard>) {
    Text("Selected (${selectedItems.size})", Modifier.padding(16.dp))
}

@Composable
internal fun RecentItemsHeader(recentItems: List<LedgerCard>, onSelect: MainViewModel, summary: ShoppingListSummary, showRecent: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().clickable { showRecent.value = !showRecent.value }.padding(16.dp)) {
        Text("Recent (${recentItems.size})")
    }
}

@Composable
internal fun LedgerCardRow(card: LedgerCard, headerState: String, isCompact: Boolean, onSelect: MainViewModel, selectionState: MutableState<*>, editState: MutableState<*>) {
    // Compact mode shrinks the vertical padding from 10 dp to 4 dp.
    Text(card.title, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = if (isCompact) 4.dp else 10.dp))
}
