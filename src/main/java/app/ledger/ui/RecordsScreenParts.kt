@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.category.buttonLabel
import app.language.Strings

/** The transaction form's save button text (TransactionFormContent3), a RowScope content lambda (Java reads it through its getter). */
val deltaSlot12 = buttonLabel("Save")

/** The credential fields' labels (CredentialFields). */
val textFieldLabel: @Composable () -> Unit = { Text(Strings.translate("Email")) }
val passwordFieldLabel: @Composable () -> Unit = { Text(Strings.translate("Password")) }

/** A dialog's visibility set from its result handler (TransactionFormResultHandler). */
fun setVisible(state: MutableState<*>, visible: Boolean) = setBooleanValue(state, visible)

/** A text field's change (CredentialFields): the typed text is kept. */
class TextStateUpdater(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/**
 * The records screen as its restart lambda (ScreenRefreshAction) calls it: a restart group around the records list
 * the records route draws (DialogSlot), restarted through ScreenRefreshAction.
 */
fun TransactionsScreen(viewModel: app.ledger.actions.MainViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
    val c = composer.startRestartGroup(-1790427316)
    if (changed and 1 != 0 || !c.skipping) {
        DialogSlot(viewModel, {}, {}, c, 0)
    } else {
        c.skipToGroupEnd()
    }
    c.endRestartGroup()?.updateScope(app.raltezo.ui.uncheckedCast(ScreenRefreshAction(viewModel, changed, 0)))
}

/** ItemActionHandler kind 1: the categories screen ([show]) with [onBack] on its top-left button. */
@Composable
fun CategoryPickerContent(viewModel: app.ledger.actions.MainViewModel, onBack: () -> Unit) = show(viewModel, onBack, androidx.compose.runtime.currentComposer, 0)
