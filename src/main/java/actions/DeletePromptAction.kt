package actions

import app.finance.BudgetProgress
import app.ledger.actions.MainViewModel
import app.ledger.ui.removeBudget

/** The budget delete prompt's confirm (DialogRequestAction payload 3, kind 6): the budget is removed. */
class DeletePromptAction(private val kind: Int, private val viewModel: MainViewModel, private val progress: BudgetProgress) : () -> Unit {
    override fun invoke() = viewModel.removeBudget(progress)
}
