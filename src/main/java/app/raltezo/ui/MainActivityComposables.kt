package app.raltezo.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import app.category.restartGroup
import app.ledger.actions.MainViewModel
import app.ledger.ui.ActionButtonContent
import app.voice.WidgetDialogLambda
import com.raltezo.app.MainShell

/**
 * The root shell's composables (app/voice/ComposeContent.kt): the dialogs' titles and the backup folder's two
 * choices (the label groups WidgetDialogLambda and ActionButtonContent draw them), the main content and the
 * account-switch prompt.
 */
object MainActivityComposables {
    @JvmField val folderFirstOption: ComposableLambda = m1.g_2(ActionButtonContent(18), false, 0x5a1d0421)
    @JvmField val folderSecondOption: ComposableLambda = m1.g_2(ActionButtonContent(19), false, 0x5a1d0422)
    @JvmField val folderDialogTitle: ComposableLambda = m1.g_2(WidgetDialogLambda(22), false, 0x5a1d0423)
    @JvmField val previewDialogTitle: ComposableLambda = m1.g_2(WidgetDialogLambda(16), false, 0x5a1d0424)
    @JvmField val messageDialogTitle: ComposableLambda = m1.g_2(WidgetDialogLambda(17), false, 0x5a1d0425)

    /** The drawer and scaffold around the routes (RalteZoApp.kt's MainShell), opening the route a widget or tile sent. */
    @JvmStatic
    fun MainContent(
        viewModel: MainViewModel, startRoute: String?, openCreateShoppingList: Boolean, shoppingListId: String?,
        onRequestsConsumed: () -> Any?, composer: Composer, changed: Int,
    ): Unit = restartGroup(composer, 0x5a1d0426, { c: Composer, _: Int ->
        MainContent(viewModel, startRoute, openCreateShoppingList, shoppingListId, onRequestsConsumed, c, changed or 1)
    }) {
        MainShell(viewModel, viewModel.session.collectAsState(), startRoute, openCreateShoppingList, shoppingListId) { onRequestsConsumed() }
    }

    /** The account-switch warning (MainViewModel.promptVisibleState): "Back up and replace" or "Sign out instead". */
    @JvmStatic
    fun ConfirmationDialog(onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int): Unit =
        restartGroup(composer, 0x5a1d0427, { c: Composer, _: Int -> ConfirmationDialog(onConfirm, onDismiss, c, changed or 1) }) {
            AlertDialog(
                onDismissRequest = { onDismiss() },
                confirmButton = { TextButton({ onConfirm() }, content = uncheckedCast(ActionButtonContent(26))) },
                dismissButton = { TextButton({ onDismiss() }, content = uncheckedCast(ActionButtonContent(27))) },
                title = uncheckedCast<@Composable () -> Unit>(WidgetDialogLambda(20)),
                text = uncheckedCast<@Composable () -> Unit>(WidgetDialogLambda(21)),
            )
        }
}
