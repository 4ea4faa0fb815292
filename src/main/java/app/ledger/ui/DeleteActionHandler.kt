/*
 * Turns one tap callback into one of three delete flows, chosen by kind: kind 0 opens a
 * goal-removal prompt, kind 1 deletes the current multi-selection, and any other kind opens a
 * debt-removal prompt. The prompts are placed in dialogState and carry a DeleteItemAction built
 * from the same view model, state holders and target id.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.SuspendTask
import app.category.PendingDelete
import app.language.Strings
import app.ledger.actions.MainViewModel

// One callback class shared by three screens; kind picks the behaviour.
class DeleteActionHandler(
    val viewModel: MainViewModel,
    val selectedIds: MutableState<Set<String>>,
    val confirmVisible: MutableState<Boolean>,
    val dialogState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a non-null String here; any other value makes the cast
                // throw.
                val goalId = p1 as String
                dialogState.value = PendingDelete(
                    Strings.text("Remove this goal?"),
                    Strings.text("The goal and its progress are removed. Recorded contributions stay in your records."),
                    Strings.text("Remove"),
                    DeleteItemAction(viewModel, goalId, confirmVisible, dialogState, 0),
                )
            }
            1 -> {
                val id = p1 as String?
                val ids = selectedIds.value
                // The selection is read once, so the task gets that snapshot. With an empty set no
                // task starts, yet the selection and dialog state below are still reset.
                if (ids.isNotEmpty()) {
                    dc.x_2.w(viewModel.viewModelScope, null, null, SuspendTask(viewModel, ids, id, null, 11), 3)
                }
                selectedIds.value = emptySet()
                confirmVisible.value = false
                dialogState.value = false
            }
            else -> {
                val debtId = p1 as String
                dialogState.value = PendingDelete(
                    Strings.text("Delete this debt?"),
                    Strings.text("The debt is removed. Money movements already recorded stay in your records."),
                    DeleteItemAction(viewModel, debtId, confirmVisible, dialogState, 1),
                )
            }
        }
    }
}
