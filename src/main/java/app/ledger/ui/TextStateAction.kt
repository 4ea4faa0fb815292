package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * Clears a text request held in [state] once its screen has taken it (kind 29: the shopping list
 * id a widget or notification asked to open).
 */
class TextStateAction(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = ""
    }
}
