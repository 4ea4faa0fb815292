package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel

/**
 * The app lock switch of the privacy settings (SecuritySettings, kind 9): switching it on raises [promptVisible], the
 * PIN prompt whose confirm sets the PIN and the lock (FormFieldContent, SecurityPromptAction); switching it off turns
 * the lock off at once.
 */
class ViewModelStateAction(
    private val viewModel: MainViewModel,
    private val promptVisible: MutableState<Boolean>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (kind) {
            else -> if (enabled) promptVisible.value = true else viewModel.setAppLock(false)
        }
    }
}
