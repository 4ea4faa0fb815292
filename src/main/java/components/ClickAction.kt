package components

import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity
import app.raltezo.ui.uncheckedCast

/**
 * A category filter chip's tap (app/ledger/ui/HeaderSection.kt): [selection] takes the category's name, or is cleared when
 * it already holds it. The other states and flag are the chip group's, unread here.
 */
@Suppress("unused")
class ClickAction(
    val category: CategoryEntity, val selection: MutableState<*>, val second: MutableState<*>, val first: MutableState<*>,
    val kind: Int, val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        val state = uncheckedCast<MutableState<Any?>>(selection)
        state.value = if (state.value == category.name) null else category.name
    }
}

/** The backup folder row's tap (AutoBackupSettingsGroup): UiActionLambda kind 5, which opens the folder picker. */
fun ClickAction(
    sessionState: androidx.compose.runtime.State<com.raltezo.app.security.VaultSessionState>, folderState: MutableState<*>,
    folderPickerLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, viewModel: app.ledger.actions.MainViewModel,
): () -> Unit = uncheckedCast(app.category.UiActionLambda(folderPickerLauncher, viewModel, sessionState, folderState, 5))
