/*
 * Hands an accounts screen to the scope. A header always comes first, followed by the accounts in
 * visiblePaidBy sorted into the sections listed in AccountGroups.groups. A summary card and a
 * footer are always added last. When visiblePaidBy is empty, one shared empty-state entry replaces
 * both the group header and all sections.
 */
package app.ledger.ui

import e0.*
import eb.*
import eb.raw.eb
import android.content.Context
import components.GroupTitleContent
import app.finance.AccountSummaryMetrics
import app.finance.AccountTypes
import model.Account
import app.ledger.actions.MainViewModel

class GroupListContent(
    @JvmField val title: String,
    @JvmField val onHeaderClick: sb.a_2,
    @JvmField val visiblePaidBy: c1.g1_2,
    @JvmField val payerOptions: c1.g1_2,
    @JvmField val groupFilter: AccountSummaryMetrics,
    @JvmField val isEditMode: Boolean,
    @JvmField val filterDate: c1.g1_2,
    @JvmField val isLoading: Int,
    @JvmField val expenses: c1.g1_2,
    @JvmField val accounts: c1.g1_2,
    @JvmField val viewModel: MainViewModel,
    @JvmField val isCompact: Boolean,
    @JvmField val context: Context,
    @JvmField val showPageDialog: c1.g1_2,
    @JvmField val share: c1.g1_2,
    @JvmField val csvData: c1.z2_2,
    @JvmField val onDismiss: sb.a_2
) : sb.d_2 {

    override fun invoke(o: Any?): Any? {
        val scope = o as e0.j_2
        val headerContent = k0.v0_2(title, onHeaderClick, visiblePaidBy, payerOptions, 2)
        e0.j_2.p(scope, null, m1.g_2(headerContent, true, 589147296), 3)
        if (!(visiblePaidBy.value as List<*>).isEmpty()) {
            val groupHeader = GroupHeaderContent(groupFilter, title, isEditMode, 0)
            e0.j_2.p(scope, null, m1.g_2(groupHeader, true, 233085605), 3)
        }
        if ((visiblePaidBy.value as List<*>).isEmpty()) {
            e0.j_2.p(scope, null, GroupListSingletons.emptyGroups, 3)
        } else {
            // Each entry pairs a section name with a set of account types. An account appears
            // under every section whose set holds its normalized type, and under none if no set
            // matches.
            for (entry in AccountGroups.groups as List<*>) {
                val group = entry as eb.j_2
                val groupName = group.p as String
                val accountTypes = group.q as Set<*>
                val groupAccounts = (visiblePaidBy.value as List<*>).filter {
                    accountTypes.contains(AccountTypes.normalize((it as Account).type))
                }
                // A section with no matching accounts gets neither a title nor rows. Titles are
                // keyed as 'group_' plus the section name, e.g. group_Cash.
                if (!groupAccounts.isEmpty()) {
                    val groupKey = "group_$groupName"
                    val groupTitle = GroupTitleContent(4, groupName)
                    e0.j_2.p(scope, groupKey, m1.g_2(groupTitle, true, 82146190), 2)
                    val keySelector = k0.e(17)
                    val size = groupAccounts.size
                    val itemKeys = a1.u0_2(8, keySelector, groupAccounts)
                    val contentTypes = ItemContentTypes(0, groupAccounts)
                    val groupItem = GroupItemContent(groupAccounts, filterDate, isEditMode, title)
                    scope.q(size, itemKeys, contentTypes, m1.g_2(groupItem, true, 802480018))
                }
            }
        }
        // The summary card and footer are added whether or not any accounts are visible.
        val summaryCard = SummaryCardContent(
            isLoading, expenses, accounts, viewModel, isCompact, context, showPageDialog, share
        )
        e0.j_2.p(scope, null, m1.g_2(summaryCard, true, -1745149879), 3)
        val footer = k0.b1_2(4, csvData, onDismiss)
        e0.j_2.p(scope, null, m1.g_2(footer, true, 365541480), 3)
        return Unit
    }
}
