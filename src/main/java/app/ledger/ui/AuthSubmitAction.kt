/*
 * Handles a submit tap for one of two forms, chosen by mode. Mode 0 reads a pattern, an optional
 * sample email and a label, and adds a pattern rule. Any other mode reads a Boolean from input and
 * either signs up or signs in. Work is launched in the view model's scope, and both branches clear
 * busyState at the end.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messages.showMessage
import app.ledger.actions.MainViewModel

class AuthSubmitAction(
    private val viewModel: MainViewModel,
    private val input: MutableState<*>,
    private val emailState: MutableState<*>,
    private val labelState: MutableState<*>,
    private val busyState: MutableState<Boolean>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val pattern = input.value as String
                val sample = emailState.value as String?
                val label = labelState.value as String
                // A blank pattern launches nothing, but busyState is still cleared below.
                if (!pattern.isBlank()) {
                    viewModel.viewModelScope.launch { viewModel.addPatternRule(pattern, sample, label) }
                }
                // This is set right after launch, so it does not wait for addPatternRule to
                // finish.
                busyState.value = false
            }

            else -> {
                // True selects sign-up and false selects sign-in. Both paths need a non-blank
                // email and a password of six or more characters, so a 5-character password only
                // shows the message.
                if (input.value as Boolean) {
                    val email = emailState.value as String
                    val password = labelState.value as String
                    if (!email.isBlank() && password.length >= 6) {
                        viewModel.viewModelScope.launch { viewModel.signUp(email, password) }
                    } else {
                        showMessage("Enter email and 6+ character password", arrayOf(), viewModel.messages, null)
                    }
                } else {
                    val email = emailState.value as String
                    val password = labelState.value as String
                    if (!email.isBlank() && password.length >= 6) {
                        viewModel.viewModelScope.launch { viewModel.signIn(email, password) }
                    } else {
                        showMessage("Enter email and 6+ character password", arrayOf(), viewModel.messages, null)
                    }
                }
                busyState.value = false
            }
        }
    }
}
