/*
 * Click handler whose behavior depends on the constructor used: kind 0 selects an account, and
 * kind 1 applies a default currency. For an account it writes the account id into state and, when
 * enabled is false, sets the passed flag to true. For a currency it does its work only when
 * enabled is false, and in every case it ends by setting the boolean state to false.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.raltezo.app.security.VaultSessionState
import kotlinx.coroutines.launch
import app.ledger.model.AccountEntity
import app.ui.VaultQueryFunction
import util.FormatUtils
import app.ledger.actions.MainViewModel
import app.ledger.actions.RecordActionCoroutine
import java.util.Locale

class EditFieldAction(
    val kind: Int,
    val enabled: Boolean,
    val state: MutableState<Any?>,
    val source: Any,
    val value: Any
) : () -> Unit {
    constructor(
        source: AccountEntity,
        enabled: Boolean,
        state: MutableState<String>,
        value: MutableState<Boolean>
    ) : this(
        kind = 0,
        enabled = enabled,
        state = state as MutableState<Any?>,
        source = source,
        value = value
    )

    constructor(
        enabled: Boolean,
        source: MainViewModel,
        value: String,
        state: MutableState<Boolean>
    ) : this(
        kind = 1,
        enabled = enabled,
        state = state as MutableState<Any?>,
        source = source,
        value = value
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val account = source as AccountEntity
                val expanded = value as MutableState<Boolean>
                state.value = account.id
                if (!enabled) expanded.value = true
            }
            else -> {
                val vm = source as MainViewModel
                val currencyCode = value as String
                if (!enabled) {
                    val session = vm.sessionState
                    // Trimming and upper-casing with Locale.ROOT avoids locale-specific letter
                    // rules; " eur " becomes "EUR" and passes the length check, while "EURO" is
                    // ignored.
                    val code = currencyCode.trim().uppercase(Locale.ROOT)
                    if (code.length == 3) {
                        // This is read before the session update so that the launched coroutine
                        // gets the old base currency along with the new code.
                        val previousCurrency = (session.value as VaultSessionState).baseCurrency
                        session.value = vm.sessionManager.update(VaultQueryFunction(19, code) as (VaultSessionState) -> VaultSessionState)
                        vm.viewModelScope.launch(block = RecordActionCoroutine(vm, previousCurrency, code, null, 3))
                        FormatUtils.formatInto("Default currency set to %s", arrayOf<Any?>(code), vm.statusMessage, null)
                    }
                }
                // This runs even when the code was rejected or enabled was true.
                state.value = false
            }
        }
    }
}
