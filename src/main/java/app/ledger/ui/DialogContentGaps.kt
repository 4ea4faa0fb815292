package app.ledger.ui

import androidx.compose.runtime.MutableState

// What ComposeDialogContentLambda (the update-check row, the new shopping list sheet) calls under these names.

/** A view-model call from a settings row; kind 13 is the user's "Check for updates". */
class ViewModelActionLambda(private val viewModel: app.ledger.actions.MainViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 13) viewModel.checkForUpdates()
        return Unit
    }
}

/** Kind 2: opens (sets true) the flag [state] holds, e.g. the category selector's dropdown. */
class StateActionLambda(private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = true
        return Unit
    }
}
