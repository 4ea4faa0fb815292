package c0

import com.raltezo.app.security.VaultSessionState
import java.util.Base64

/**
 * R8's lambda group of the app's own one-line callbacks; [kind] picks the body. Only the kinds the
 * compiling callers build are here: 21, SecurityActions' new PIN (the vault update that turns the
 * app lock on with the PIN's salt [first] and hash [second], stored Base64 as the unlock check
 * reads them, and clears any earlier failures and lockout); 29, the account detail sheet's exclude-from-statistics
 * switch (the view model [first] sets account [second]'s flag to the switch's new value).
 */
class n1_2(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        21 -> (arg as VaultSessionState).copy(
            appLockEnabled = true,
            pinSaltBase64 = Base64.getEncoder().encodeToString(first as ByteArray),
            pinHashBase64 = Base64.getEncoder().encodeToString(second as ByteArray),
            pinFailedAttempts = 0,
            pinLockedUntilEpochMs = 0L,
            pinLockStartedElapsedMs = 0L,
            pinLockDurationMs = 0L,
        )
        29 -> (first as app.ledger.actions.MainViewModel).updateAccountToggle((second as app.ledger.model.AccountEntity).id, arg as Boolean)
        // Kind 26: a press holder's dispose (ComposeContentLambda kind 0): a press still held in [first] is cancelled
        // on the interaction source [second] and forgotten.
        26 -> object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                @Suppress("UNCHECKED_CAST") val held = first as androidx.compose.runtime.MutableState<Any?>
                (held.value as androidx.compose.foundation.interaction.PressInteraction.Press?)?.let {
                    (second as androidx.compose.foundation.interaction.MutableInteractionSource)
                        .tryEmit(androidx.compose.foundation.interaction.PressInteraction.Cancel(it))
                    held.value = null
                }
            }
        }
        // Kind 7: the Recomposer's runner-job completion (CallbackSwitch kind 5), the same body as SwitchLambda tag 7.
        7 -> app.layout.SwitchLambda(7, first, second).invoke(arg)
        else -> throw UnsupportedOperationException("c0.n1_2 kind $kind")
    }
}
