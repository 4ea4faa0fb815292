package app.voice

import app.ledger.actions.FolderChoice
import app.ledger.actions.MainViewModel
import app.ledger.actions.PassphrasePrompt
import com.raltezo.app.MainActivity
import app.ledger.actions.updateStatusState
import app.ledger.actions.app
import app.raltezo.ui.viewModel

// The names ComposeContent.kt (the root shell) gives the activity's and the view model's states, joined to theirs:
// the route and shopping-list requests MainActivity.handleIntent sets, the lock gate, the connectivity state, the
// update status and MainActivityAction's dialog states.
fun MainActivity.viewModel(): MainViewModel = viewModel
val MainActivity.startRoute get() = pendingRoute
val MainActivity.openedFromShortcut get() = openCreateShoppingList
val MainActivity.sharedText get() = pendingShoppingListId
val MainViewModel.locked get() = appLockEnabledState
val MainViewModel.openedFromShare get() = isOnline
val MainViewModel.updateState get() = updateStatusState
val MainViewModel.passphrasePrompt get() = pendingActionState
internal val MainViewModel.folderChoice get() = pendingUndoState
val MainViewModel.pendingMessage get() = pendingPlannedState
val MainViewModel.confirmationVisible get() = promptVisibleState
val MainViewModel.sharedPaymentPreview get() = pendingDeleteState
val MainViewModel.application get() = app
internal val FolderChoice.message get() = found
val PassphrasePrompt.showError get() = wrong

/** The voice overlay's close once its items are saved (ComposeContent kind 1): kind 2 finishes [activity] without animation. */
class VoiceOverlayCallback(private val activity: com.raltezo.app.widget.VoiceShoppingOverlayActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }
}
