package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.finance.CurrencyFormatter
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.AccountEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.security.VaultSessionState
import java.text.SimpleDateFormat
import java.util.Date

// The records and accounts lists' items that LedgerListContent, LedgerListContent2 and TransactionSectionContent add
// and no file holds: the plainest rows their names and arguments imply.

/** One list row: a transaction's merchant, date and amount, an account's name and balance, else the item's text. */
@Composable
internal fun LedgerItemRow(item: Any?, masked: Boolean, dateFormat: SimpleDateFormat?, detail: String?, onClick: (() -> Unit)?) {
    val (title, value) = when (item) {
        is TransactionEntity -> item.merchant to CurrencyFormatter.formatMoney(item.amountMinor, item.currency, item.txType == "INCOME", masked)
        is AccountEntity -> item.name to CurrencyFormatter.formatMoney(item.balanceMinor, item.currency, false, masked)
        else -> item.toString() to ""
    }
    val sub = detail ?: (item as? TransactionEntity)?.let { tx -> dateFormat?.format(Date(tx.occurredAtEpochMs)) }
    Row(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            if (!sub.isNullOrBlank()) Text(sub)
        }
        Text(value)
    }
}

/** A records row (TransactionSectionContent): tapping it, while [enabled], picks the transaction. */
@Composable
fun TransactionEditorRow(transaction: TransactionEntity, dateFormat: SimpleDateFormat?, detail: String, enabled: Boolean, onClick: () -> Unit) =
    LedgerItemRow(transaction, false, dateFormat, detail, onClick.takeIf { enabled })

/** A records row's tap: the transaction's id becomes the selected one. */
class TransactionRowClick(private val transaction: TransactionEntity, private val selected: MutableState<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = transaction.id
    }
}

/** The section's "show all" button text with the number of its transactions. */
class ShowAllLabel(private val kind: Int, private val transactions: List<*>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(Strings.localizedFormat("Show all (%s)", transactions.size))
    }
}

/** The records list's title row: the header text, tapping it runs [onAction]. */
class HeaderItemContent(private val onAction: () -> Any?, private val title: State<Any?>, private val style: State<Any?>, private val kind: Int) :
    @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text(title.value?.toString().orEmpty(), Modifier.fillMaxWidth().clickable { onAction() }.padding(16.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** The records list's filter and sort in force. */
class FilterItemContent(private val filter: State<Any?>, private val resources: state.ScreenState, private val sort: State<Any?>, private val kind: Int) :
    @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text(listOfNotNull(filter.value, sort.value).joinToString(" • "), Modifier.padding(horizontal = 16.dp))
    }
}

/** The records list's period: its first and last day. */
class PeriodItemContent(private val start: Long, private val currency: String, private val expanded: Boolean, private val end: Long, private val kind: Int) :
    @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        val format = SimpleDateFormat("d MMM yyyy")
        Text(format.format(Date(start)) + " – " + format.format(Date(end)), Modifier.padding(horizontal = 16.dp))
    }
}

/** A month group's rows; a selected row's mark comes from [selections]. */
class GroupRowsContent(
    private val items: List<*>, private val selections: Map<*, *>, private val color: State<Any?>, private val label: State<Any?>,
    private val dateFormat: SimpleDateFormat, private val expanded: Boolean, private val currency: String, private val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Column {
            for (item in items) LedgerItemRow(item, false, dateFormat, selections[(item as? TransactionEntity)?.id]?.toString(), null)
        }
    }
}

/** The records list's shared empty item. */
object LedgerSingletons {
    @JvmField val emptyListItem: Any = m1.g_2(EmptyLedgerItem(), false, -1)
}

internal class EmptyLedgerItem : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        Text(Strings.localized("No matching records"), Modifier.padding(16.dp), fontWeight = FontWeight.SemiBold)
    }
}

/** An accounts-list row: tapping it runs [onItem]; balances are masked as the session says. */
class LedgerRowSlot(
    private val rows: List<*>, private val selectedAccounts: State<Boolean>, private val onGroup: () -> Unit, private val onItem: () -> Unit,
    private val onFooter: () -> Unit, private val viewModel: MainViewModel, private val session: State<VaultSessionState>, private val selectedTab: MutableState<Int>,
) : @Composable (Any?, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any?, index: Int) {
        LedgerItemRow(rows[index], session.value.hideBalances, null, null, onItem)
    }
}
