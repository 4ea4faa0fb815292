package app.ledger.ui

import app.ledger.actions.MainViewModel
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.SavingsGoalEntity

/** The goal delete prompt's confirm (DialogRequestAction payload 1, kind 1): the goal is deleted. */
class ActionInvoker(private val viewModel: MainViewModel, private val goal: SavingsGoalEntity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.deleteGoal(goal)
    }
}

/** The planned item delete prompt's confirm (DialogRequestAction payload 2, kind 3): the planned payment is deleted. */
class PlannedDeleteAction(private val viewModel: MainViewModel, private val plan: PlannedPaymentEntity, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.deletePlannedPayment(plan)
}
