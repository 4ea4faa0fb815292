package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.language.Strings
import app.raltezo.ui.uncheckedCast

// What ComposeDialogContentLambda (the update-check row, the new shopping list sheet) calls under these names.

/** The new shopping list sheet's name field and create button, and the list card's menu icon. */
object ComposableLambdas {
    @JvmField val textFieldLabel: (Composer, Int) -> Any? = uncheckedCast(text("List Name"))
    @JvmField val textFieldPlaceholder: (Composer, Int) -> Any? = uncheckedCast(text("Enter a checklist name"))
    @JvmField val createButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.translate("Create")) }
    /** The shopping-list card's menu button content (CleanItemCardLambda). */
    @JvmField val iconButtonContent: Function2<Composer, Int, Unit> = uncheckedCast(moreIcon)

    private fun text(words: String): @Composable () -> Unit = { Text(Strings.translate(words)) }
}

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
