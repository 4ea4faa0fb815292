package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

/**
 * The budgets & goals screen (route "budgets") as ListRouteLambda calls it with its composer: BudgetScreen on
 * [tab] (0 Budgets, 1 Planned, 2 Goals) with the floating button's [addRequest] (1 to 3 open that tab's editor,
 * then [onAddConsumed] sets it back to 0). Its restart lambda, SecureContentLambda mode 1, hands the same
 * arguments to BudgetScreen in this order.
 */
object MoveItemsDialog {
    @JvmStatic
    fun Content(
        vm: MainViewModel,
        tab: Int,
        addRequest: Int,
        onAddConsumed: () -> Any?,
        onOpenDrawer: () -> Any?,
        onOpenSettings: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            BudgetScreen(vm, tab, addRequest, { onAddConsumed() }, { onOpenDrawer() }, { onOpenSettings() })
        }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}
