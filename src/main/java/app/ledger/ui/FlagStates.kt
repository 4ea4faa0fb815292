@file:JvmName("DashboardScreenKt")
@file:JvmMultifileClass

package app.ledger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import app.category.Card
import app.category.CategorySlots
import app.language.Strings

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

// The dismiss labels, clear icons and paste field texts of app/category/ComposeContentLambda.kt's buttons (each button's
// action empties or closes what it belongs to): "Cancel", "Done" (betaSlot19, also a save button's label), "Clear"; the
// paste field's label and placeholder as app/ledger/ui/SmartPasteSlot.kt words them.
val HeaderSlot = Card.cancelLabel
val IconSlot = Card.cancelLabel
val MenuSlot = Card.cancelLabel
val betaSlot19 = app.category.buttonLabel("Done")
val betaSlot24 = Card.cancelLabel
val deltaSlot5 = Card.cancelLabel
val deltaSlot11 = Card.cancelLabel
val deltaSlot13 = Card.cancelLabel
val etaSlot4 = Card.cancelLabel
val etaSlot7 = Card.cancelLabel
val etaSlot10 = Card.cancelLabel
val etaSlot13 = Card.cancelLabel
val etaSlot15 = Card.cancelLabel
val etaSlot23 = app.category.buttonLabel("Clear")
val epsilonSlot9 = CategorySlots.iconContent
val epsilonSlot20 = CategorySlots.iconContent
val DividerSlot: @Composable () -> Unit = { Text(Strings.text("SMS Text / Notification")) }
val TabSlot: @Composable () -> Unit = { Text(Strings.text("Paste the alert here")) }

/** The "Clear" button of app/category/ComposeContentLambda.kt's last kind: empties the choice it belongs to. */
class ClearAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}

/** The chip box's placement (app/category/ContentLambda5.kt kind 8, kind 20): the box's width in pixels goes into [state]. */
class DropdownBinder(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        state.value = (coordinates as androidx.compose.ui.layout.LayoutCoordinates).size.width
    }
}

/** The holding price field's label (app/category/ContentLambda5.kt kind 6): the holding's symbol and currency. */
class HoldingLabel(private val holding: app.ledger.model.HoldingEntity, private val kind: Int) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) =
        app.layout.function.l8_2.b("${holding.symbol} (${holding.currency})", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142)
}

/**
 * A shopping list's expense section (CategoryReassignLambda kind 1 restarts it): the list's title over its [rows], each as
 * its text, and a Close button running [onDismiss]; [sections], [entries], [query] and [onAction] travel with the restart lambda.
 */
fun showExpenseSection(shoppingList: app.ledger.model.ShoppingListEntity, rows: java.util.ArrayList<*>, sections: List<*>, entries: List<*>,
    query: String, onDismiss: () -> Any?, onAction: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.category.restartGroup(composer, 0x5a1d0601, app.category.CategoryReassignLambda(shoppingList, rows, sections, entries, query, onDismiss, onAction, changed)) {
        androidx.compose.foundation.layout.Column {
            Text(shoppingList.title)
            rows.forEach { Text(it.toString()) }
            androidx.compose.material3.TextButton({ onDismiss() }) { Text(Strings.translate("Close")) }
        }
    }
