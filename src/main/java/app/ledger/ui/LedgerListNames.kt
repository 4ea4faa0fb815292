package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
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
import app.raltezo.ui.uncheckedCast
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

/**
 * The records list's leading items (LedgerListContent2) are the first commit's: its header is DebtRecordsSection
 * variant 1 ("Records", the number of records shown), its search field ComposeContentLambda 10 (content.SummaryItemContent),
 * its filter chips ComposeLambda 7 (pending records, view model, filter), its period card SummaryCardContent.
 */
typealias HeaderItemContent = DebtRecordsSection

fun FilterItemContent(pending: MutableState<Any?>, viewModel: MainViewModel, filter: MutableState<Any?>, kind: Int): Any =
    ComposeLambda(pending as Any?, viewModel, filter as Any?, kind)

typealias PeriodItemContent = SummaryCardContent

/** A month group's rows: the records card (TransactionRows) over the group's records. */
class GroupRowsContent(
    private val items: List<*>, private val selections: Map<*, *>, private val color: State<Any?>, private val label: State<Any?>,
    private val dateFormat: SimpleDateFormat, private val expanded: Boolean, private val currency: String, private val kind: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        with(TransactionRows(uncheckedCast(items), uncheckedCast(selections), uncheckedCast(color), uncheckedCast(label), dateFormat, expanded, currency)) {
            scope.Item()
        }
}

/** The records list's shared empty item: the empty-state card (DialogActionContent 16). */
object LedgerSingletons {
    @JvmField val emptyListItem: Any = m1.g_2(DialogActionContent(16), false, -1)
}

/** The accounts list's empty item (ComposableSingletons.emptyLedgerItem). */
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
