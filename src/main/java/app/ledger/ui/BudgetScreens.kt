@file:JvmName("BudgetScreensKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.runtime.MutableState

// What the budgets tab's delete prompts (DialogRequestAction) read from BudgetScreensKt.

/** Sets the flag [state] holds to [value] (also StateResetAction kinds 1 and 2). */
@Suppress("UNCHECKED_CAST")
fun setBooleanValue(state: MutableState<*>, value: Boolean) {
    (state as MutableState<Any?>).value = value
}
