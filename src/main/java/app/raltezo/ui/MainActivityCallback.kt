package app.raltezo.ui

import android.net.Uri
import app.language.AppLanguage
import com.raltezo.app.MainActivity

/**
 * The root shell's one-argument callbacks (app/voice/ComposeContent.kt): kind 0 restores the backup file the profile
 * setup picked (none when cancelled), 1 applies the language it chose, 2 hands the typed backup password to the
 * action waiting on it (MainViewModel.pendingAction*), which the prompt then leaves.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> if (value != null) viewModel.importBackup(value as Uri)
            1 -> viewModel.setLanguage((value as AppLanguage).tag)
            else -> {
                val callback = viewModel.pendingActionCallback as ((Any?, Any?) -> Any?)?
                val data = viewModel.pendingActionData
                viewModel.pendingActionCallback = null
                viewModel.pendingActionData = null
                viewModel.pendingActionState.value = null
                callback?.invoke(data, value)
            }
        }
        return Unit
    }
}
