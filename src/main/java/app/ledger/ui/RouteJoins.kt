package app.ledger.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The route lambdas' int-state resetter: [ResetAction] on its MutableIntState. */
typealias ListAction = ResetAction

/** The route lambdas' menu button, `ResetAction(scope, drawerState, kind)`: opens the drawer ([z0.g5_2]). */
fun ResetAction(scope: CoroutineScope, drawerState: DrawerState, kind: Int): () -> Unit = z0.g5_2(scope, drawerState, kind)

/** The home route's slot (ListRouteLambda's else variant): the home dashboard, [DashboardScreen], with the same actions. */
fun SummarySlot(
    vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenRecords: () -> Any?, onOpenPending: () -> Any?,
    onOpenBudgets: () -> Any?, onOpenPlanned: () -> Any?, onOpenGoals: () -> Any?, onOpenAccounts: () -> Any?, onAddAccount: () -> Any?,
    onOpenSettings: () -> Any?, onOpenDates: () -> Any?, onOpenNotifications: () -> Any?, composer: Composer, changed: Int,
) = DashboardScreen(vm, onOpenDrawer, onOpenRecords, onOpenPending, onOpenBudgets, onOpenPlanned, onOpenGoals, onOpenAccounts,
    onAddAccount, onOpenSettings, onOpenDates, onOpenNotifications, composer, changed)
