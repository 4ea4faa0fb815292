package app.raltezo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ledger.actions.MainViewModel
import app.ledger.ui.BackupSettings

/** ListRouteLambda's names for the list callbacks: the budget-tab navigation and the records filter of this package. */
typealias ListItemCallback = BudgetNavigation
typealias ViewModelAction = RecordsFilter

/** ToggleRouteLambda's name for the accounts route's import reset: [ResetFlag] puts its boolean state back to false. */
typealias ToggleStateAction = ResetFlag

/** The backup screen as IconRouteLambda calls it with its composer. */
internal fun BackupSettings.Content(vm: MainViewModel, onBack: () -> Any?, composer: Composer, changed: Int) =
    uncheckedCast<(Composer, Int) -> Unit>(@Composable { backupScreen(vm) { onBack() } })(composer, 0)
