/*
 * Hands the screen's entries to the scope: a header and a tab row first, then one of three bodies
 * chosen by listState.g(). Value 0 gives the period view built from the expenses field and its
 * totals, 1 gives expensesState filtered by searchQuery, and any other value gives balances from
 * currencyState. Each body adds either a single empty-state entry or leading parts followed by
 * keyed rows. The row factories receive shared holders such as expenseToEdit, pendingDelete and
 * selectedBalance.
 */
package app.ledger.ui

import e0.*
import c1.*
import eb.*
import eb.raw.eb
import components.BalanceSectionContent
import components.ContentTypeLookup
import components.EmptyExpensesContent
import java.text.SimpleDateFormat
import model.Expense
import app.ledger.actions.MainViewModel

/**
 * Only stores its inputs. Holder fields are read through .value each time invoke runs, while plain
 * fields such as totalAmount or expenses keep the values they had at construction.
 */
class ExpenseListContent(
    @JvmField val expenses: List<*>,
    @JvmField val dateRange: eb.j_2,
    @JvmField val onHeaderAction: sb.a_2,
    @JvmField val listState: c1.m1_2,
    @JvmField val startTime: Long,
    @JvmField val groupName: String,
    @JvmField val showDetails: Boolean,
    @JvmField val selectedPeriod: c1.g1_2,
    @JvmField val isLoading: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val totalAmount: Long,
    @JvmField val paidAmount: Long,
    @JvmField val owedAmount: Long,
    @JvmField val transactionCount: Int,
    @JvmField val endTime: Long,
    @JvmField val categoriesById: Map<*, *>,
    @JvmField val progress: Float,
    @JvmField val viewModel: MainViewModel,
    @JvmField val expenseToEdit: c1.g1_2,
    @JvmField val expensesState: c1.z2_2,
    @JvmField val searchQuery: c1.g1_2,
    @JvmField val budget: c1.g1_2,
    @JvmField val labels: c1.g1_2,
    @JvmField val membersById: Map<*, *>,
    @JvmField val dateFormat: SimpleDateFormat,
    @JvmField val pendingDelete: c1.g1_2,
    @JvmField val currencyState: c1.g1_2,
    @JvmField val emptyListState: c1.g1_2,
    @JvmField val balancesState: c1.z2_2,
    @JvmField val selectedBalance: c1.g1_2
) : sb.d_2 {

    override fun invoke(o: Any?): Any? {
        // The header and tabs are added before the branch, so every tab shows them.
        val scope = o as e0.j_2
        val header = a1.v1_2(1, onHeaderAction)
        e0.j_2.p(scope, null, m1.g_2(header, true, 1715004066), 3)
        val tabs = dc.g_2(5, listState)
        e0.j_2.p(scope, null, m1.g_2(tabs, true, 738274443), 3)
        val selectedTab = listState.g()
        if (selectedTab != 0) {
            if (selectedTab == 1) {
                // Matches groupId exactly against searchQuery's current value, so a null value
                // selects only expenses whose groupId is null. The filter bar still receives the
                // full expensesState.
                val filtered = (expensesState.value as List<*>).filter {
                    (it as Expense).groupId == searchQuery.value as String?
                }
                val filterBar = ExpenseFilterBar(expensesState, searchQuery)
                e0.j_2.p(scope, null, m1.g_2(filterBar, true, -509936863), 3)
                val countHeader = ExpenseCountHeader(0, filtered)
                e0.j_2.p(scope, null, m1.g_2(countHeader, true, 1130576202), 3)
                if (filtered.isEmpty()) {
                    val emptyView = EmptyExpensesContent(searchQuery, budget, labels, 1)
                    e0.j_2.p(scope, null, m1.g_2(emptyView, true, 1274808742), 3)
                } else {
                    val keySelector = k0.e(21)
                    val size = filtered.size
                    // Size, keys and content types all come from filtered, so row i, its key and
                    // its content type describe the same expense.
                    val itemKeys = a1.u0_2(12, keySelector, filtered)
                    val contentTypes = ItemContentTypes(1, filtered)
                    val expenseRow = ExpenseRowContent(
                        filtered, groupName, membersById, dateFormat, budget, labels, showDetails, viewModel,
                        expenseToEdit, pendingDelete
                    )
                    scope.q(size, itemKeys, contentTypes, m1.g_2(expenseRow, true, 802480018))
                }
            } else {
                val balancesHeader = BalanceSectionContent(6, currencyState)
                e0.j_2.p(scope, null, m1.g_2(balancesHeader, true, 980099969), 3)
                // The balances header is added even when the list is empty; only the rows need
                // entries.
                if ((currencyState.value as List<*>).isEmpty()) {
                    val emptyView = BalanceSectionContent(7, emptyListState)
                    e0.j_2.p(scope, null, m1.g_2(emptyView, true, -2084946810), 3)
                } else {
                    // Both values are cast to Number and widened to Long; any other type throws
                    // ClassCastException.
                    val rangeStart = (dateRange.p as Number).toLong()
                    val rangeEnd = (dateRange.q as Number).toLong()
                    val balances = currencyState.value as List<*>
                    val keySelector = k0.e(19)
                    val size = balances.size
                    val itemKeys = a1.u0_2(10, keySelector, balances)
                    val contentTypes = ContentTypeLookup(2, balances)
                    val balanceRow = BalanceRowContent(
                        balances, categoriesById, membersById, rangeStart, rangeEnd, dateFormat, balancesState,
                        viewModel, selectedBalance, showDetails, expenseToEdit
                    )
                    scope.q(size, itemKeys, contentTypes, m1.g_2(balanceRow, true, 802480018))
                }
            }
        } else {
            // Reads the expenses field fixed at construction, not expensesState, so this tab's
            // source can differ from tab 1's.
            if (expenses.isEmpty()) {
                val emptyView = EmptyPeriodContent(startTime, groupName, showDetails, selectedPeriod, 0)
                e0.j_2.p(scope, null, m1.g_2(emptyView, true, -1748742289), 3)
            } else {
                val summary = PeriodSummaryContent(
                    isLoading, hasMore, totalAmount, groupName, showDetails, paidAmount, owedAmount,
                    transactionCount, endTime, startTime, 0
                )
                e0.j_2.p(scope, null, m1.g_2(summary, true, -1106809210), 3)
                // Order is summary, then count header, then rows; the count header and the rows
                // receive the same expenses list.
                val countHeader = PeriodCountHeader(0, expenses)
                e0.j_2.p(scope, null, m1.g_2(countHeader, true, -452417041), 3)
                val keySelector = k0.e(20)
                val size = expenses.size
                val itemKeys = a1.u0_2(11, keySelector, expenses)
                val contentTypes = ContentTypeLookup(3, expenses)
                val expenseRow = PeriodExpenseRowContent(
                    expenses, categoriesById, groupName, showDetails, progress, viewModel, expenseToEdit
                )
                scope.q(size, itemKeys, contentTypes, m1.g_2(expenseRow, true, 802480018))
            }
        }
        return Unit
    }
}
