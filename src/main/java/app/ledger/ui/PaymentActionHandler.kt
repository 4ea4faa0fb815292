/*
 * Handles one of two payment actions, chosen by which constructor built the instance, since both
 * take the same three values in different order. Built with the view model first, it takes a
 * ReminderEntity, launches BackgroundTaskContinuation with 10, sets the sheet flag to false and
 * clears the dialog. Built with showSheet first, it takes a TransactionEntity, sets the sheet flag
 * to null and opens a delete confirmation. That confirmation runs ConfirmAction with 22 only once
 * confirmed. A value of the wrong type makes the cast throw.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.category.PendingDelete
import app.language.Strings
import app.ledger.actions.MainViewModel
import app.ledger.model.ReminderEntity
import app.ledger.model.TransactionEntity
import app.ui.actions.ConfirmAction
import app.background.tasks.BackgroundTaskContinuation
import kotlinx.coroutines.launch

internal class PaymentActionHandler : (Any?) -> Unit {
    /**
     * Set only by the constructors: 1 for the delete flow, 0 for the reminder flow.
     */
    private val kind: Int
    private val showSheet: MutableState<Boolean?>
    private val viewModel: MainViewModel
    private val dialogState: MutableState<PendingDelete?>

    constructor(
        showSheet: MutableState<Boolean?>,
        viewModel: MainViewModel,
        dialogState: MutableState<PendingDelete?>
    ) {
        this.kind = 1
        this.showSheet = showSheet
        this.viewModel = viewModel
        this.dialogState = dialogState
    }

    constructor(
        viewModel: MainViewModel,
        showSheet: MutableState<Boolean?>,
        dialogState: MutableState<PendingDelete?>
    ) {
        this.kind = 0
        this.showSheet = showSheet
        this.viewModel = viewModel
        this.dialogState = dialogState
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Anything other than a ReminderEntity, null included, throws here before any
                // state changes.
                val reminder = value as ReminderEntity
                viewModel.viewModelScope.launch(
                    block = BackgroundTaskContinuation(
                        viewModel,
                        reminder,
                        10
                    )
                )
                // The sheet and dialog are reset right after launch returns, not when the task
                // completes.
                showSheet.value = false
                dialogState.value = null
            }
            else -> {
                val item = value as TransactionEntity
                // This branch writes null to showSheet, not false as the reminder branch does.
                showSheet.value = null
                dialogState.value = PendingDelete(
                    Strings.get("Delete this payment?"),
                    Strings.get(
                        "It is removed and any change to your account balance is undone."
                    ),
                    ConfirmAction(22, viewModel, item)
                )
            }
        }
    }
}
