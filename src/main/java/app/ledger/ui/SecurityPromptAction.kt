/*
 * Runs one of two security actions: mode 0 resets the shared state to false and calls lockState;
 * any other mode passes the state's value to setAppLock.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel

class SecurityPromptAction(
    private val viewModel: MainViewModel,
    private val state: MutableState<Any?>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                state.value = false
                viewModel.lockState()
            }

            else -> viewModel.setAppLock(state.value as String)
        }
    }
}
