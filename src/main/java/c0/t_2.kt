package c0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.finance.DatePreset
import app.language.Strings
import app.raltezo.ui.uncheckedCast

/**
 * R8's composable-lambda group `t_2` (kind, first, second). Only the kinds the compiling callers build are here:
 * 14, a date preset's menu label (app/ledger/ui/ComposeLambda.kt case 2), bold for the current preset; 17, the budget
 * form's name placeholder (BudgetFormContent): the scope category's name, or the overall scope's.
 */
class t_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = when (kind) {
            14 -> {
                { Text(Strings.localized((first as DatePreset).label), fontWeight = if (first == second) FontWeight.SemiBold else null) }
            }
            17 -> {
                val category = (second as Map<*, *>)[(first as androidx.compose.runtime.State<*>).value] as app.ledger.model.CategoryEntity?
                val placeholder: @Composable () -> Unit = { Text(category?.name ?: Strings.format("All Categories (Overall)")) }
                placeholder
            }
            22 -> {
                // The debts list's tabs (ComposeContentLambda kind 6): the open debts or the settled ones, the picked one in [second].
                val debt = first as app.finance.DebtSummary
                val tab = second as androidx.compose.runtime.MutableIntState
                val tabs: @Composable () -> Unit = {
                    androidx.compose.foundation.layout.Row {
                        androidx.compose.material3.TextButton({ tab.intValue = 0 }) {
                            Text(Strings.translate("Active (%d)", debt.activeLentCount + debt.activeBorrowedCount), fontWeight = if (tab.intValue == 0) FontWeight.SemiBold else null)
                        }
                        androidx.compose.material3.TextButton({ tab.intValue = 1 }) {
                            Text(Strings.translate("Settled (%d)", debt.closedCount), fontWeight = if (tab.intValue == 1) FontWeight.SemiBold else null)
                        }
                    }
                }
                tabs
            }
            25 -> {
                // The records search field's clear button (ComposeContentLambda kind 10), shown while there is a query.
                val viewModel = first as app.ledger.actions.MainViewModel
                val query = second as androidx.compose.runtime.State<*>
                val clear: @Composable () -> Unit = {
                    if ((query.value as String).isNotEmpty()) {
                        val onClear = androidx.compose.runtime.remember(viewModel) { app.ledger.ui.DashboardActionHandler(viewModel, 10) }
                        androidx.compose.material3.IconButton({ onClear() }) { uncheckedCast<(Composer, Int) -> Unit>(ui.ZetaTag(22))(androidx.compose.runtime.currentComposer, 0) }
                    }
                }
                clear
            }
            else -> error("c0.t_2 kind $kind")
        }
        uncheckedCast<(Composer, Int) -> Unit>(body)(composer as Composer, 0)
        return Unit
    }
}
