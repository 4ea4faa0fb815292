/*
 * Provides the confirm button of a checklist dialog and the save routine behind it, sharing the
 * name and checked states with the dialog. Mode 0 shows a create-labelled button, mode 1 a
 * save-labelled one, and any other mode draws nothing. Both buttons hand their click to a
 * remembered ChecklistAction. save trims the title, then either posts a message or launches the
 * view model's saveChecklist with a reset callback.
 */
package app.ledger.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.components.ChecklistReset
import app.theme.AppColors
import app.ui.brush.TransactionDao
import kotlinx.coroutines.launch

class ChecklistHandler(
    private val mode: Int,
    private val name: MutableState<String>,
    private val checked: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) {

    // Confirm button of the checklist dialog; enabled once a name is typed
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                // isNotBlank keeps the button disabled for empty or whitespace-only names such as
                // three spaces.
                val enabled = name.value.isNotBlank()
                Button(
                    onClick = remember(viewModel) { ChecklistAction(0, name, checked, viewModel) },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                ) {
                    CreateChecklistLabel()
                }
            }
            1 -> {
                val enabled = name.value.isNotBlank()
                Button(
                    onClick = remember(viewModel, name) { ChecklistAction(1, name, checked, viewModel) },
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
                ) {
                    SaveChecklistLabel()
                }
            }
        }
    }

    fun save(title: String, note: String?) {
        // The reset callback is built before the check, but it is passed on only along the save
        // path.
        val onSaved = ChecklistReset(name, checked, 12)
        // Trimming first means '  Groceries ' saves as 'Groceries', while an all-space title takes
        // the message branch.
        val cleanName = title.trim()
        if (cleanName.isBlank()) {
            val busyFlow = viewModel.busyFlow
            TransactionDao.post("Enter a checklist name", arrayOf<Any>(), busyFlow, null)
        } else {
            // save returns right after launching, and viewModelScope cancels the save if the view
            // model is cleared first.
            viewModel.viewModelScope.launch {
                viewModel.saveChecklist(cleanName, note, onSaved)
            }
        }
    }
}
