package app.ledger.ui

import androidx.lifecycle.viewModelScope
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.launch

/**
 * The backup screen's folder actions; [kind] 1 is "Back up now" (a backup pass at once), 0 is
 * "Restore from this folder" (the newest backup there, opened with the stored password:
 * ActionSuspendLambda's case 12).
 */
class BackupAction(val viewModel: MainViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.viewModelScope.launch { viewModel.runBackupNow() }
            else -> viewModel.viewModelScope.launch {
                ActionSuspendLambda(12, viewModel, viewModel.sessionState.value.autoBackupFolder).run()
            }
        }
    }
}
