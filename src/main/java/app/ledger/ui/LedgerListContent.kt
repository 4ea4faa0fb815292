/*
 * Adds the ledger entries to the receiver v in a fixed order. A header comes first, then a nudge
 * when session nudges are off, then an empty-state entry when there are no groups. After that,
 * each group adds its header followed by its rows. Only group headers and rows get keys; the first
 * three entries pass null.
 */
package app.ledger.ui

import app.ledger.actions.MainViewModel
import app.ledger.components.GroupHeaderItem
import app.ledger.components.IndexedContentTypeLambda
import app.ledger.items.IndexedKeyLambda
import app.ledger.items.NudgeItem
import app.ledger.lists.LedgerHeaderItem
import app.ledger.lists.RowKeyLambda
import com.raltezo.app.security.VaultSessionState
import java.util.ArrayList
import e0.*
import c1.generic.c1

class LedgerListContent(
    val groups: ArrayList<Pair<String, List<*>>>,
    val onAddClick: () -> Unit,
    val onNudgeDismiss: () -> Unit,
    sessionState: c1.g1_2<VaultSessionState>,
    selectedAccountsState: c1.g1_2<Boolean>,
    val onGroupAction: () -> Unit,
    val onItemAction: () -> Unit,
    val onFooterAction: () -> Unit,
    val viewModel: MainViewModel,
    val selectedTab: c1.g1_2<Int>,
) : (e0.j_2) -> Unit {
    val sessionState: c1.z2_2<VaultSessionState> = sessionState
    val selectedAccountsState: c1.z2_2<Boolean> = selectedAccountsState

    override fun invoke(v: e0.j_2) {
        val onNudgeDismiss = this.onNudgeDismiss
        val header = LedgerHeaderItem(5, onAddClick, onNudgeDismiss)
        e0.j_2.p(v, null, m1.g_2(header, true, 955699219), 3)
        val sessionState = this.sessionState
        // The nudge is added only when nudgesEnabled is false, using the value read when invoke
        // runs.
        if (!sessionState.value.nudgesEnabled) {
            val nudge = NudgeItem(2, onNudgeDismiss)
            e0.j_2.p(v, null, m1.g_2(nudge, true, 2012711320), 3)
        }
        val groups = this.groups
        // With no groups, only the empty-ledger entry is added here and the loop below adds
        // nothing.
        if (groups.isEmpty()) {
            e0.j_2.p(v, null, ComposableSingletons.emptyLedgerItem, 3)
        }
        for ((groupName, rows) in groups) {
            // For example, group "Food" gets the key "group_Food", so two groups with the same
            // name would produce the same key string.
            val groupKey = "group_" + groupName
            val groupHeader = GroupHeaderItem(6, groupName)
            e0.j_2.p(v, groupKey, m1.g_2(groupHeader, true, 1151388988), 2)
            val rowKey = RowKeyLambda(23)
            val rowCount = rows.size
            val keyOf = IndexedKeyLambda(14, rowKey, rows)
            val contentTypeOf = IndexedContentTypeLambda(5, rows)
            val row = LedgerRowSlot(rows, selectedAccountsState, onGroupAction, onItemAction, onFooterAction, viewModel, sessionState, selectedTab)
            // Each group adds rows.size entries. The key and content-type lambdas read the same
            // rows list, and LedgerRowSlot gets every shared state and callback.
            v.q(rowCount, keyOf, contentTypeOf, m1.g_2(row, true, 802480018))
        }
    }
}
