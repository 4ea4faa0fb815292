package app.ledger.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.finance.BudgetProgress
import app.finance.CurrencyFormatter
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.model.CategoryEntity
import app.ledger.model.SavingsGoalEntity
import app.theme.AppTheme
import app.theme.localColors
import kotlin.math.abs
import kotlinx.coroutines.launch

/*
 * Members the goal and budget cards (GoalProgressCardContent, BudgetCard) call and nothing held (with
 * DebtScreenColors.kt's getOnSurfaceColor and getSecondaryColor): the palette
 * colours as composable getters (the same AppColors fields AppTheme's composer getters read), the amount
 * formats with a compact form, the goal the editor opens on, the budget card's Remove and its place in the budget list's card.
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

/** The goal the goal editor opens on (the goal card's Edit). */
fun MainViewModel.selectGoal(goal: SavingsGoalEntity) {
    selectedGoal.value = goal
}

/** The budget card's Remove: DialogRequestAction payload [kind] (3) puts [snapshot]'s delete prompt into [prompt]. */
class BudgetCardAction(
    private val snapshot: BudgetProgress,
    private val viewModel: MainViewModel,
    private val prompt: androidx.compose.runtime.MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        DialogRequestAction(snapshot, viewModel, prompt, kind).invoke()
    }
}

/** The budget list's card body as CategorySummaryContent hands it to Card.Card (ColumnScope content): its [BudgetCard]. */
class BudgetCardContent(
    snapshot: BudgetProgress, overBudget: Boolean, style: CategoryEntity?, currency: String, compact: Boolean, limit: Long,
    monthFraction: Float, viewModel: MainViewModel, items: androidx.compose.runtime.MutableState<BudgetProgress?>,
) : (ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit {
    private val card = BudgetCard(snapshot, overBudget, style, currency, compact, limit, monthFraction, viewModel, items)

    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = { card() }
        app.raltezo.ui.uncheckedCast<(androidx.compose.runtime.Composer, Int) -> Unit>(body)(composer, 0)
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
