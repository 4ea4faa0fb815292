package app.ledger.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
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

/** The slots as ScaffoldRouteLambda calls them with its composer: investments, records and analytics. */
@JvmName("DividerSlotLowered")
fun DividerSlot(vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) =
    app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(@Composable { DividerSlot(vm, onOpenDrawer, onOpenSettings) })(composer, 0)

@JvmName("DialogSlotLowered")
fun DialogSlot(vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) =
    app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(@Composable { DialogSlot(vm, onOpenDrawer, onOpenSettings) })(composer, 0)

@JvmName("analyticsContentLowered")
fun analyticsContent(vm: MainViewModel, onOpenDrawer: () -> Any?, onOpenSettings: () -> Any?, composer: Composer, changed: Int) =
    app.raltezo.ui.uncheckedCast<(Composer, Int) -> Unit>(@Composable { analyticsContent(vm, { onOpenDrawer() }, { onOpenSettings() }) })(composer, 0)
