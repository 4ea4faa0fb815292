package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

/**
 * The budgets & goals screen (route "budgets") as ListRouteLambda calls it with its composer: BudgetScreen on
 * [tab] (0 Budgets, 1 Planned, 2 Goals) with the floating button's [addRequest] (1 to 3 open that tab's editor,
 * then [onAddConsumed] sets it back to 0). Its restart lambda, SecureContentLambda mode 1, hands the same
 * arguments to BudgetScreen in this order. "Create a budget" (BudgetScreen's onAddBudget) asks for the budget editor as the
 * add request 1 does; the route's [onOpenDrawer] is drawn by nothing here.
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
            var create by remember { mutableIntStateOf(0) }
            BudgetScreen(vm, tab, if (create != 0) create else addRequest, { create = 0; onAddConsumed() }, { create = 1 }, { onOpenSettings() })
        }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}
