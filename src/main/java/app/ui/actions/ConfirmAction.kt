package app.ui.actions

import androidx.lifecycle.viewModelScope
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.TransactionEntity
import kotlinx.coroutines.launch

/** Kind 22: the confirmed delete of a payment (PaymentActionHandler's prompt): ActionSuspendLambda kind 11 in the view model's scope. */
class ConfirmAction(private val kind: Int, private val viewModel: MainViewModel, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val id = (target as TransactionEntity).id
        viewModel.viewModelScope.launch { ActionSuspendLambda(11, viewModel, id).run() }
        return Unit
    }
}
