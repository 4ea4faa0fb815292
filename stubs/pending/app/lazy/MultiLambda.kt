// Build placeholder while app/lazy/MultiLambda.kt is listed; see tools/live-sources.sh.
// The app's own app.lazy.MultiLambda (src/main/java/app/lazy/MultiLambda.kt) does not compile yet: its item
// content, typeface and SQLite cursor kinds (0-2) need classes still missing. RalteZoApp's profile setup calls
// it as MultiLambda(3, activity), so this file has only that kind, the sign-up form handling, with the real
// file's body; other kinds throw. Linked in only while that path is listed in tools/not-compiling.txt.
package app.lazy

import androidx.lifecycle.viewModelScope
import app.finance.CurrencyFormatter
import app.ledger.actions.MainViewModel
import app.ledger.actions.SignUpJob2
import app.ui.DispatchLambda
import com.raltezo.app.MainActivity
import com.raltezo.app.data.sync.SyncEngine
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.launch

class MultiLambda(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (kind) {
            0, 1, 2 -> throw UnsupportedOperationException("MultiLambda kind $kind is not in the build yet")
            else -> {
                val activity = captured as MainActivity
                val name = p1 as String
                val email = p2 as String
                val password = p3 as String
                val currency = p4 as String

                val viewModel: MainViewModel = activity.viewModel
                val messageState = viewModel.messageState

                fun handleSignUp() {
                    // The name gets space normalization, the email is only trimmed, and the
                    // password is left exactly as typed.
                    val trimmedName = CurrencyFormatter.normalizeSpaces(name)
                    val trimmedEmail = email.trim()
                    // Shadows the parameter. For example, " usd" becomes "USD".
                    val currency = currency.trim().uppercase()

                    // Checks run in a fixed order: name, email, password, currency. The first
                    // failure shows one message and returns before any session state changes.
                    if (trimmedName.isBlank()) {
                        SyncEngine.postMessage("Enter your name", emptyArray<Any>(), messageState, null)
                        return
                    }
                    // Email and password are only validated when either of them was entered.
                    val providesAccountPassword = trimmedEmail.length > 0 || password.length > 0
                    if (providesAccountPassword) {
                        if (!trimmedEmail.contains("@", false) ||
                            !trimmedEmail.contains(".", false)
                        ) {
                            SyncEngine.postMessage("Enter a valid email address", emptyArray<Any>(), messageState, null)
                            return
                        }
                    }
                    // When only an email is given, an empty password also fails here. Length
                    // counts untrimmed characters.
                    if (providesAccountPassword && password.length < 6) {
                        SyncEngine.postMessage(
                            "Password must be at least 6 characters",
                            emptyArray<Any>(),
                            messageState,
                            null,
                        )
                        return
                    }
                    // An empty or blank currency fails here, since it trims to length 0.
                    if (currency.length != 3) {
                        SyncEngine.postMessage("Choose your currency", emptyArray<Any>(), messageState, null)
                        return
                    }

                    // The session state is replaced and published before the sign-up job is
                    // launched.
                    val state: VaultSessionState = viewModel.sessionManager.update(
                        DispatchLambda(
                            trimmedEmail,
                            currency,
                            trimmedName,
                            3,
                        ),
                    )
                    viewModel.sessionState.value = state
                    // Runs in the view model's scope, so the job is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch {
                        SignUpJob2(
                            viewModel = viewModel,
                            currency = currency,
                            providesAccountPassword = providesAccountPassword,
                            trimmedName = trimmedName,
                            trimmedEmail = trimmedEmail,
                            password = password,
                        ).run()
                    }
                }

                // Runs once for each call of invoke, and the result is Unit.
                handleSignUp()
            }
        }
}
