package app.ledger.ui

import app.ledger.actions.MainViewModel

/**
 * LedgerScreenContent's button actions: the view model's numbered actions as DashboardActionHandler runs them (4 drops
 * the pending payment confirmation, 5 answers it "not paid"; 15 and 16 reach its last action, cancelling an import).
 */
class ViewModelAction(private val viewModel: MainViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = DashboardActionHandler(viewModel, kind).invoke()
}
