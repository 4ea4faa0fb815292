/*
 * Renders the body of a transaction section: at most the first three transactions from
 * transactionsState, each as an editor row with a detail line. Dividers separate the rows, and an
 * apply button appears under any transaction that has a category suggestion. A full-width show-all
 * button follows when the plain transactions list has two or more entries. The state's list drives
 * the rows, while the plain list decides whether the button appears and is handed to the show-all
 * action.
 */
package app.ledger.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.callbacks.ApplyCategoryAction
import app.ledger.callbacks.ShowAllAction
import app.ledger.common.CategorySuggestionLabel
import app.ledger.common.chipLabel
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import app.category.isRefund
import app.theme.AppTheme

/** Section card content: up to three transaction rows, category suggestions and a "show all" button. */
class TransactionSectionContent(
    private val transactions: java.util.ArrayList<TransactionEntity>,
    private val transactionsState: State<List<TransactionEntity>>,
    private val enabled: Boolean,
    private val accountsById: LinkedHashMap<String, Pair<*, *>>,
    private val categoriesState: MutableState<List<CategoryEntity>>,
    private val selectedState: MutableState<String>,
    private val viewModel: MainViewModel,
    private val selectionState: MutableState<String>,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        // take(3) also works for shorter lists, and the index puts a divider before every row
        // except the first.
        transactionsState.value.take(3).forEachIndexed { index, transaction ->
            if (index > 0) {
                HorizontalDivider(color = AppTheme.divider)
            }
            val note = transaction.note
            // A note made only of whitespace counts as absent, just like an empty one.
            val noteText = if (note.isBlank()) null else note
            val categories = categoriesState.value
            val categoryLabel = chipLabel(transaction.categoryId, categories)
            // The refund label is null unless the transaction is a refund, so it drops out of the
            // join below.
            val refundLabel = Strings.translate("refund").takeIf { transaction.isRefund }
            // Only the parts that are present are joined with " • ". For example, a blank note,
            // category "Food" and a refund give "Food • refund"; with no parts present the text is
            // empty.
            val detailText = arrayOf(noteText, categoryLabel, refundLabel).filterNotNull().joinToString(" • ")
            val onClick =
                remember(transaction) {
                    TransactionRowClick(transaction, selectedState, 1)
                }
            TransactionEditorRow(
                transaction,
                null,
                detailText,
                enabled,
                onClick,
            )
            // The suggestion is looked up by transaction id, and its pair's second element is cast
            // to CategoryEntity, so any other type there throws.
            val suggestion = accountsById[transaction.id]
            if (suggestion != null) {
                val category = suggestion.second as CategoryEntity
                val onApply =
                    remember(viewModel, transaction, category) {
                        ApplyCategoryAction(viewModel, transaction, category, 11)
                    }
                TextButton(
                    onClick = onApply,
                    content = CategorySuggestionLabel(category, 1),
                )
            }
        }
        // The button depends on the size of the plain transactions list, not on transactionsState,
        // so it appears for 2 or more entries regardless of how many rows were drawn above.
        if (transactions.size >= 2) {
            val onShowAll =
                remember(transactions) {
                    ShowAllAction(23, transactions, selectionState)
                }
            TextButton(
                onClick = onShowAll,
                modifier = Modifier.fillMaxWidth(),
                content = ShowAllLabel(2, transactions),
            )
        }
    }
}
