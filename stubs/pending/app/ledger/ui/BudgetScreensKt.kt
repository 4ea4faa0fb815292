// Build placeholder, not a stand-in for outside code: the app's own budgets & goals screen
// (src/main/java/app/ledger/ui/BudgetScreensKt.kt) does not compile yet. tools/live-sources.sh puts
// this file in the build only while that path is listed in tools/not-compiling.txt. It has only
// BudgetScreen, which MoveItemsDialog (the "budgets" route) calls: the three tab names and the
// budgets' names and limits, so the route composes.
package app.ledger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.finance.CurrencyFormatter
import app.ledger.actions.MainViewModel

@Composable
fun BudgetScreen(
    vm: MainViewModel,
    dragDropState: Int,
    vaultGeneration: Int,
    onSwitchVault: () -> Unit,
    onAddBudget: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    val budgets by vm.budgets.collectAsState()
    Column {
        listOf("Budgets", "Planned", "Goals").forEach { Text(it) }
        budgets.filter { it.deletedAtEpochMs == null }.forEach {
            Text(it.name + " " + CurrencyFormatter.formatMoney(it.limitMinor, it.currency))
        }
    }
}
