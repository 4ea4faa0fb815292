/*
 * Security action whose mode picks the work. Mode 0 and any unknown mode remove the label named by
 * nameState. Mode 1 stores a sanitized name through the session manager. Mode 2 turns a PIN into a
 * salted hash and stores it the same way. Every mode closes the dialog at the end, including when
 * validation fails and only an error message is posted.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.finance.CurrencyFormatter
import app.ledger.actions.MainViewModel
import com.raltezo.app.data.sync.SyncEngine
import app.ui.VaultQueryFunction
import app.vault.PinHasher
import com.raltezo.app.security.VaultStore
import com.raltezo.app.security.VaultSessionState

class SecurityActions(
    val mode: Int,
    val nameState: MutableState<String>,
    val dialogVisible: MutableState<Boolean>,
    val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.removeLabel(nameState.value)
                dialogVisible.value = false
            }
            1 -> {
                val value = nameState.value
                val messages = viewModel.messages
                val sanitized = CurrencyFormatter.sanitizeAmount(value)
                // A blank sanitized value posts an error and does not touch the session.
                if (sanitized.isBlank()) {
                    SyncEngine.postMessage("Name cannot be empty", arrayOf<Any>(), messages, null)
                } else {
                    // The state returned by the session manager is published to sessionFlow before
                    // the success message is posted.
                    val state: VaultSessionState = viewModel.sessionManager.load(VaultQueryFunction(24, sanitized))
                    viewModel.sessionFlow.value = state
                    SyncEngine.postMessage("Profile updated", arrayOf<Any>(), messages, null)
                }
                dialogVisible.value = false
            }
            2 -> {
                val est = nameState.value
                val messages = viewModel.messages
                // Only the length is checked: "123" is rejected, and any string of four or more
                // characters passes.
                if (est.length < 4) {
                    SyncEngine.postMessage("PIN must be at least 4 digits", arrayOf<Any>(), messages, null)
                } else {
                    // Fresh random salt for every new PIN
                    val salt = ByteArray(16)
                    VaultStore.random.nextBytes(salt)
                    val hash = PinHasher.hash(est, salt)
                    // The salt and the hash go into the session manager together.
                    val state: VaultSessionState = viewModel.sessionManager.load(c0.n1_2(21, salt, hash))
                    viewModel.sessionFlow.value = state
                    SyncEngine.postMessage("Biometric & PIN lock enabled", arrayOf<Any>(), messages, null)
                }
                dialogVisible.value = false
            }
            else -> {
                viewModel.removeLabel(nameState.value)
                dialogVisible.value = false
            }
        }
    }
}
