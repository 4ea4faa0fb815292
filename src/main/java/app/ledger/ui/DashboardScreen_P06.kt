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

/**
 * The essentiality label (a category's Must/Need/Want): ErrorMessageContent kind 0 draws it, kind 1
 * (ErrorMessageContent(item, changed)) restarts it.
 */
@Suppress("UNCHECKED_CAST")
fun showEssentialityLabel(item: app.finance.Essentiality, composer: androidx.compose.runtime.Composer, changed: Int) {
    val c = composer.startRestartGroup(-1370046071)
    app.category.ErrorMessageContent(item).invoke(c, changed)
    c.endRestartGroup()?.updateScope(app.category.ErrorMessageContent(item, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

/** Sets the flag [state] holds to [value] (the debt delete request, DialogRequestAction's last payload;
 * StateResetAction kinds 9 and 10). */
@Suppress("UNCHECKED_CAST")
fun assignBooleanState(state: MutableState<*>, value: Boolean) {
    (state as MutableState<Any?>).value = value
}
