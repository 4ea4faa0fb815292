/*
 * Runs one goal action when called: kind 0 toggles the pause state, and any other kind archives
 * the goal.
 */
package app.ledger.ui

import app.ledger.actions.MainViewModel
import app.ledger.model.SavingsGoalEntity

private class GoalActionHandler(val viewModel: MainViewModel, val goal: SavingsGoalEntity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Pauses a running goal, resumes a paused one.
            0 -> {
                // The flag is true for every status other than exactly "PAUSED".
                viewModel.setGoalStatus(
                    goal.id,
                    goal.status != "PAUSED"
                )
            }

            else -> viewModel.archiveGoal(goal.id)
        }
    }
}
