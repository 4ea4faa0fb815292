package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * Click handler that raises a request flag and opens the route that answers it, chosen by [kind]. Kind 2 (home's
 * add-account button): sets the shared add-account request to true and navigates to "accounts", whose screen
 * opens the add sheet and clears the flag.
 */
class StateAction(
    val navigate: (String) -> Any?,
    val state: MutableState<*>,
    val kind: Int,
) : () -> Any? {
    /** Kind 7 (the privacy settings' lock row): only raises [state], the flag that opens the lock-delay choice. */
    constructor(kind: Int, state: MutableState<*>) : this({}, state, kind)

    override fun invoke(): Any? {
        when (kind) {
            7 -> (state as MutableState<Any?>).value = true
            else -> {
                (state as MutableState<Any?>).value = true
                navigate("accounts")
            }
        }
        return Unit
    }
}
