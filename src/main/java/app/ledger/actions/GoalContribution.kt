package app.ledger.actions

import kotlinx.coroutines.CoroutineScope

/**
 * The goal sheet's contribution as ComposeLambda launches it: [amount] added to goal [goalId], from account
 * [accountId] as an expense when [deduct] (the view model's addGoalFunds).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GoalContributionJob(
    viewModel: MainViewModel, goalId: String, amount: Long, accountId: String?, deduct: Boolean, continuation: Any?, label: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.database.goalDao().findByName(goalId)?.let { viewModel.addGoalFunds(it, amount, accountId, deduct) }
}
