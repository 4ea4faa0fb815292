package app.ledger.due

import androidx.lifecycle.viewModelScope
import app.finance.DueItem
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.launch

/** A due item's row action (TransactionRowContent): kind 7 marks the reminder behind [item] done. */
class DueItemAction(private val kind: Int, private val viewModel: MainViewModel, private val item: DueItem) : () -> Unit {
    override fun invoke() {
        if (kind == 7) viewModel.viewModelScope.launch { ActionSuspendLambda(3, viewModel, item.sourceId).run() }
    }
}
