package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import app.raltezo.ui.uncheckedCast

/**
 * The important dates screen (route "dates") as ListRouteLambda calls it with its composer: ReminderScreen with
 * the drawer, the notification settings, the Goals tab (BudgetNavigation 5 picks tab 2), the debts route and the
 * Planned tab (BudgetNavigation 0 picks tab 1). [addRequests] counts the floating button's add requests; a
 * positive count opens a blank reminder form and [onAddConsumed] sets it back to 0.
 */
object EditAction {
    @JvmStatic
    fun Content(
        vm: MainViewModel,
        onOpenDrawer: () -> Any?,
        onOpenNotificationSettings: () -> Any?,
        onOpenGoals: () -> Any?,
        onOpenDebts: () -> Any?,
        onOpenPlanned: () -> Any?,
        addRequests: Int,
        onAddConsumed: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ReminderScreen(
                vm,
                { onOpenDrawer() },
                { onOpenNotificationSettings() },
                { onOpenPlanned() },
                { onOpenDebts() },
                { onOpenGoals() },
                addRequests,
                { onAddConsumed() },
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(content)(composer, 0)
    }
}
