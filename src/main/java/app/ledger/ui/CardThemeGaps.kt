package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.finance.BudgetProgress
import app.finance.CurrencyFormatter
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.SavingsGoalEntity
import app.theme.AppTheme
import app.theme.localColors
import kotlin.math.abs
import kotlinx.coroutines.launch

/*
 * Members the goal and budget cards (GoalProgressCardContent, BudgetCard) call and nothing held (with
 * DebtScreenColors.kt's getOnSurfaceColor and getSecondaryColor): the palette
 * colours as composable getters (the same AppColors fields AppTheme's composer getters read), the amount
 * formats with a compact form, the goal the editor opens on, and the budget card's Remove.
 */

@Composable fun AppTheme.getOnSurfaceVariantColor(): Color = localColors.current.inverse
@Composable fun AppTheme.getPrimaryColor(): Color = localColors.current.primary
@Composable fun AppTheme.getOutlineColor(): Color = localColors.current.outline

/** [CurrencyFormatter.formatMoney], or with [compact] the major amount in thousands (K) or millions (M) from 1,000 up. */
fun CurrencyFormatter.formatMoney(minorUnits: Long, currency: String, compact: Boolean?): String {
    val major = abs(minorUnits) / if (minorUnitDigits(currency) == 0) 1.0 else 100.0
    if (compact != true || major < 1_000) return formatMoney(minorUnits, currency)
    val (value, unit) = if (major >= 1_000_000) major / 1_000_000 to "M" else major / 1_000 to "K"
    return (if (minorUnits < 0) "-" else "") + currencySymbol(currency) + String.format(java.util.Locale.US, "%.1f", value) + unit
}

/** The goal card's amounts: [isMetric] is the compact form of [formatMoney] (on Any: the debt card's formatMoney(showSymbol) has the same parameter types). */
fun Any.formatMoney(minorUnits: Long, currency: String, isMetric: Boolean): String =
    CurrencyFormatter.formatMoney(minorUnits, currency, compact = isMetric)

/** The goal the goal editor opens on (the goal card's Edit). */
fun MainViewModel.selectGoal(goal: SavingsGoalEntity) {
    selectedGoal.value = goal
}

/** The budget card's Remove: asks the budgets screen to confirm removing [snapshot]'s budget. */
class BudgetCardAction(
    private val snapshot: BudgetProgress,
    private val viewModel: MainViewModel,
    private val pendingRemoval: androidx.compose.runtime.MutableState<BudgetProgress?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        pendingRemoval.value = snapshot
    }
}

/** Removes [budget]'s budget (ActionSuspendLambda kind 4, a soft delete). */
fun MainViewModel.removeBudget(budget: BudgetProgress) {
    viewModelScope.launch { ActionSuspendLambda(4, this@removeBudget, budget.budget.id).run() }
}

@Composable
fun BudgetCardActionLabel(snapshot: BudgetProgress) {
    androidx.compose.material3.Text(app.language.Strings.format("Remove"), color = AppTheme.getOutlineColor())
}
