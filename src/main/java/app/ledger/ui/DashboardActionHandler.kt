/*
 * Runs one numbered view-model action each time the handler is invoked, so a single class can
 * serve many callbacks by fixing the action code at construction. Codes 0 to 13 have their own
 * cases and any other value cancels an import.
 */
package app.ledger.ui

import androidx.lifecycle.viewModelScope
import app.builder.HashCombiner
import app.finance.PlannedNudge
import app.finance.ReminderCategory
import app.finance.ReminderType
import app.language.CompositeFunction1
import app.language.Strings
import app.ledger.actions.ActionSuspendLambda
import app.ledger.actions.MainViewModel
import app.ledger.actions.SyncCoroutine
import app.notifications.NudgeNotifier
import com.raltezo.app.security.VaultSessionState
import gc.*
import app.ledger.actions.app
import app.ledger.actions.pendingConfirmationState
import app.ledger.actions.searchQueryState

/**
 * Runs one of the numbered view-model actions when invoked.
 */
class DashboardActionHandler(val viewModel: MainViewModel, val action: Int) : sb.a_2 {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                // Throws unless the session state is a VaultSessionState. The backup lambda is
                // built only when the check on its folder comes back false.
                val folderUri = (viewModel.sessionState.value as VaultSessionState).autoBackupFolder
                if (!ac.p_2.t0(folderUri)) {
                    dc.x_2.w(viewModel.viewModelScope, null, null,
                        ActionSuspendLambda(viewModel, folderUri, null, 12), 3
                    )
                }
            }
            1 -> dc.x_2.w(viewModel.viewModelScope, null, null, SyncCoroutine(viewModel,
                null, 3
            ), 3)
            // Actions 2 and 4 both pass null to the pending-confirmation state without resolving
            // it, unlike 3 and 5, which resolve it with true and false.
            2 -> viewModel.pendingConfirmationState.i(null)
            3 -> viewModel.resolvePendingConfirmation(true)
            4 -> viewModel.pendingConfirmationState.i(null)
            5 -> viewModel.resolvePendingConfirmation(false)
            6 -> viewModel.postMessage(Strings.format("No UPI app was found on this phone"))
            7 -> viewModel.sessionState.j(null, viewModel.sessionManager.update(
                CompositeFunction1(20)
            ))
            8 -> viewModel.sessionState.j(null, viewModel.sessionManager.update(
                CompositeFunction1(18)
            ))
            // Sends a test reminder; reports when notifications are blocked
            9 -> if (!NudgeNotifier.show(viewModel.app, PlannedNudge(
                        "test:" + System.currentTimeMillis(),
                        ReminderType.TEST, ReminderCategory.DUES,
                        "dates", 0
                    ), viewModel.sessionState.value as VaultSessionState))
                // The id joins "test:" with the current time in milliseconds, so repeated tests
                // differ unless sent within one millisecond. This message is posted only when show
                // returns false.
                HashCombiner.postMessage(
                    "Android is blocking notifications for RalteZo",
                    arrayOf<Any?>(), viewModel.messageState, null
                )
            10 -> viewModel.searchQueryState.j(null, "")
            11 -> viewModel.syncIfNeeded()
            12 -> viewModel.signOutOfCloudSync()
            13 -> viewModel.checkForUpdate(true)
            else -> {
                viewModel.cancelImport()
            }
        }
        // Every action returns this same value.
        return eb.a0_2.a
    }
}
