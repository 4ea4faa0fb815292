/*
 * Fills a LazyList in a fixed order: statement header, transactions tail, filter header, an
 * account header only when an account is selected, then one item per entry of uiState.rows. The
 * various MutableStates are passed through to the item content objects, which read or change them.
 * The same expandedIds set reaches both the filter header and the row content.
 */
package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.finance.ParsedStatement
import app.ledger.actions.MainViewModel
import app.ledger.headers.StatementHeader
import app.ledger.model.AccountEntity
import java.time.format.DateTimeFormatter

/** Builds the items of the transaction list: headers, optional account header and one item per row. */
class TransactionListContent(
    private val selectedAccount: AccountEntity?,
    private val uiState: ParsedStatement,
    private val viewModel: MainViewModel,
    private val filterMode: Int,
    private val expandedIds: Set<String>,
    private val sortState: MutableState<String>,
    private val filterState: MutableState<String>,
    private val pickerState: MutableState<String>,
    private val selectedState: MutableState<String>,
    private val expandedState: MutableState<String>,
    private val dateFormatter: DateTimeFormatter,
    private val title: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = StatementHeader(11, uiState, viewModel))
        scope.item(content = ShowTransactionsTail(uiState, filterMode, 0))
        scope.item(content = FilterHeader(expandedIds, sortState, filterState, 9))
        // Without a selected account this header is skipped, and the rows follow straight after
        // the filter header.
        if (selectedAccount != null) {
            scope.item(content = AccountHeader(uiState, selectedAccount, pickerState, 0))
        }
        // Rows are taken from uiState exactly as they are; this method applies no filtering of its
        // own.
        val filteredRows = uiState.rows
        // With a null key, items are identified by position; the content type for each index comes
        // from RowContentType over the same rows list.
        scope.items(
            count = filteredRows.size,
            key = null,
            contentType = RowContentType(2, filteredRows),
            itemContent =
                ItemRowsContent(
                    filteredRows,
                    selectedState,
                    expandedState,
                    expandedIds,
                    dateFormatter,
                    title,
                ),
        )
    }
}
