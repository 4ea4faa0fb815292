package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast
import java.text.SimpleDateFormat
import model.Expense

// The rows and headers of the split-group expense list (app/ledger/ui/ExpenseListContent.kt): the period's expenses
// (tab 0), one group's expenses (tab 1) and the members' balances (other tabs).

private fun draw(composer: Composer, body: @Composable () -> Unit): Any? {
    uncheckedCast<(Composer, Int) -> Unit>(body)(composer, 0)
    return Unit
}

/** An expense's row: its title and amount; a tap opens it for editing ([edit] holds it). */
@Composable
private fun ExpenseRow(expense: Expense, edit: MutableState<Any?>) {
    Row(Modifier.fillMaxWidth().clickable { edit.value = expense }.padding(vertical = 8.dp)) {
        Text(expense.title, Modifier.weight(1f))
        Text(CurrencyFormatter.format(expense.amountMinor, expense.currency))
    }
}

/** The group tab's filter: one button a group of the expenses; the chosen one (bold) is the [query]'s value. */
class ExpenseFilterBar(private val expenses: State<Any?>, private val query: MutableState<Any?>) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) {
        Row {
            (expenses.value as List<*>).map { (it as Expense).groupId }.distinct().forEach { group ->
                TextButton({ query.value = group }) {
                    Text(group ?: Strings.translate("No group"), fontWeight = if (query.value == group) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}

/** The count line above a list of expenses ("3 expenses"). */
class ExpenseCountHeader(private val kind: Int, private val expenses: List<*>) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) { Text(FinanceUtils.pluralize(expenses.size, "expense")) }
}

/** The period tab's count line: as the group tab's. */
typealias PeriodCountHeader = ExpenseCountHeader

/** A row of the group tab's expenses. */
class ExpenseRowContent(
    private val expenses: List<*>, private val groupName: String, private val membersById: Map<*, *>, private val dateFormat: SimpleDateFormat,
    private val budget: MutableState<Any?>, private val labels: MutableState<Any?>, private val showDetails: Boolean, private val viewModel: MainViewModel,
    private val edit: MutableState<Any?>, private val pendingDelete: MutableState<Any?>,
) : Function4<Any?, Int, Composer, Int, Any?> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = draw(composer) { ExpenseRow(expenses[index] as Expense, edit) }
}

/** A row of the period tab's expenses. */
class PeriodExpenseRowContent(
    private val expenses: List<*>, private val categoriesById: Map<*, *>, private val groupName: String, private val showDetails: Boolean,
    private val progress: Float, private val viewModel: MainViewModel, private val edit: MutableState<Any?>,
) : Function4<Any?, Int, Composer, Int, Any?> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = draw(composer) { ExpenseRow(expenses[index] as Expense, edit) }
}

/** A member's balance (a pair of the member's id and the amount): the member's name and the amount; a tap selects it. */
class BalanceRowContent(
    private val balances: List<*>, private val categoriesById: Map<*, *>, private val membersById: Map<*, *>, private val rangeStart: Long,
    private val rangeEnd: Long, private val dateFormat: SimpleDateFormat, private val balancesState: State<Any?>, private val viewModel: MainViewModel,
    private val selected: MutableState<Any?>, private val showDetails: Boolean, private val edit: MutableState<Any?>,
) : Function4<Any?, Int, Composer, Int, Any?> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = draw(composer) {
        val balance = balances[index] as Pair<*, *>
        Row(Modifier.fillMaxWidth().clickable { selected.value = balance }.padding(vertical = 8.dp)) {
            Text((membersById[balance.first] ?: balance.first).toString(), Modifier.weight(1f))
            Text(FinanceUtils.formatMinor(balance.second as Long, ""))
        }
    }
}

/** The period tab's placeholder when the period has no expenses. */
class EmptyPeriodContent(
    private val startTime: Long, private val groupName: String, private val showDetails: Boolean, private val period: MutableState<Any?>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) { Text(Strings.translate("No expenses in this period")) }
}

/** The period's summary: the group's name, the total, what was paid and what is owed. */
class PeriodSummaryContent(
    private val isLoading: Boolean, private val hasMore: Boolean, private val total: Long, private val groupName: String,
    private val showDetails: Boolean, private val paid: Long, private val owed: Long, private val count: Int, private val endTime: Long,
    private val startTime: Long, private val kind: Int,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = draw(composer) {
        Column {
            Text(groupName, fontWeight = FontWeight.SemiBold)
            Text(Strings.translate("Total: %s", FinanceUtils.formatMinor(total, "")))
            Text(Strings.translate("Paid: %s", FinanceUtils.formatMinor(paid, "")))
            Text(Strings.translate("Owed: %s", FinanceUtils.formatMinor(owed, "")))
        }
    }
}
