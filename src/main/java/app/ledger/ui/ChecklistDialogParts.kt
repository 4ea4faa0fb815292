package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.ledger.actions.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The checklist dialog's confirm button parts (ChecklistHandler), written from its calls.

/** The confirm button's click: saves the typed name through ChecklistHandler.save. */
internal class ChecklistAction(
    private val mode: Int,
    private val name: MutableState<String>,
    private val shown: MutableState<Boolean>,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = ChecklistHandler(mode, name, shown, viewModel).save(name.value, null)
}

@Composable
internal fun CreateChecklistLabel() = Text(Strings.localize("Create"))

@Composable
internal fun SaveChecklistLabel() = Text(Strings.localize("Save"))

/** The flow the checklist dialog posts its messages to: the view model's message line. */
internal val MainViewModel.busyFlow: MutableStateFlow<String?> get() = messageState
