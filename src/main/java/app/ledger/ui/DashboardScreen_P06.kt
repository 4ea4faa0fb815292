@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.runtime.MutableState

// The Boolean flag helpers the category list's actions call (SelectionUpdater, FillFormAction, FormResetAction).

/** The flag [state] holds. */
fun getFlagValue(state: MutableState<*>): Boolean = state.value as Boolean

/** Sets the flag [state] holds to [value]. */
@Suppress("UNCHECKED_CAST")
fun setFlagValue(state: MutableState<*>, value: Boolean) {
    (state as MutableState<Any?>).value = value
}
