package app.ledger.callbacks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.TransactionEntity
import kotlinx.coroutines.launch
import app.ledger.actions.database

/** A suggestion's tap (TransactionSectionContent): the transaction is saved under the suggested category. */
class ApplyCategoryAction(
    private val viewModel: MainViewModel, private val transaction: TransactionEntity, private val category: CategoryEntity, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.database.saveTransaction(transaction.copy(categoryId = category.id, categoryIdsCsv = category.id,
                updatedAtEpochMs = System.currentTimeMillis(), pendingSync = true))
        }
    }
}

/** The section's "show all" (TransactionSectionContent): the records are narrowed to the section's merchant. */
class ShowAllAction(private val kind: Int, private val transactions: List<TransactionEntity>, private val selection: MutableState<String>) : () -> Unit {
    override fun invoke() {
        selection.value = transactions.firstOrNull()?.merchant.orEmpty()
    }
}
