package app.ledger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.language.Strings
import app.ledger.model.ShoppingItemEntity
import app.raltezo.ui.uncheckedCast
import app.theme.AppTheme
import app.theme.localColors

// Own pieces the item editor sheet (ItemEditorSheet) builds, written from its calls.

/** The sheet's two submit buttons: the same handler as ToggleAction (mode 0 keeps the sheet open for the next item). */
typealias SubmitClickHandler = ToggleAction

/** Draws [content] in the caller's composition (the lowered slots' `(Composer, Int)` shape). */
private fun draw(composer: Composer, content: @Composable () -> Unit) = uncheckedCast<(Composer, Int) -> Unit>(content).invoke(composer, 0)

/** A text field's writer: kind 12 the item name, 13 the quantity; the typed text goes into [state]. */
class ValueChangeHandler(val kind: Int, val state: MutableState<String>) : (Any?) -> Any? {
    /** The holding editor's price field (app/category/ContentLambda5.kt kind 6, kind 5): the typed text goes into [state]. */
    constructor(kind: Int, holding: app.ledger.model.HoldingEntity, state: MutableState<String>) : this(kind, state)

    override fun invoke(text: Any?): Any? {
        state.value = text as String
        return Unit
    }
}

/** The price field's writer: the typed text without the currency symbol goes into [state]. */
class PriceChangeHandler(val currencySymbol: String, val state: MutableState<String>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        state.value = if (currencySymbol.isEmpty()) text as String else (text as String).replace(currencySymbol, "")
        return Unit
    }
}

/** The unit box's click (kind 4): opens or closes the unit menu. */
class UnitMenuToggle(val kind: Int, val expanded: MutableState<Boolean>) : () -> Any? {
    override fun invoke(): Any? {
        expanded.value = !expanded.value
        return Unit
    }
}

/** A unit chip's click: picks [unit], or clears the unit when the chip was already [selected]. */
class UnitChipClickHandler(val selected: Boolean, val unit: String, val unitState: MutableState<String>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        unitState.value = if (selected) "" else unit
        return Unit
    }
}

/** The unit box's text: the custom unit when "custom" is picked, else the picked unit. */
class UnitLabelContent(val unitState: MutableState<String>, val customUnitState: MutableState<String>, val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        val unit = if (unitState.value == "custom") customUnitState.value.trim() else unitState.value
        draw(composer) { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(unit) } }
        return Unit
    }
}

/** The sheet's short texts: kind 5 a unit chip's label, 6 the price label and 3 its placeholder (with the currency
 * symbol), 4 the price error under the field (nothing when null). */
class TextContent(val text: String?, val kind: Int, val flags: Byte) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        draw(composer) {
            when (kind) {
                5 -> Text(text.orEmpty())
                6 -> Text(Strings.localize("Price (%s)", text.orEmpty()))
                3 -> Text(text.orEmpty() + "0.00")
                else -> if (text != null) Text(text, color = localColors.current.container)
            }
        }
        return Unit
    }
}

/** The price field's keyboard Done: submits as the buttons do, keeping the sheet open only for a new item. */
class SubmitOnDoneAction(
    val editingItem: ShoppingItemEntity?, val enabled: Boolean, val onSubmit: sb.j_2, val quantity: Double?, val unit: String,
    val priceMinor: Long, val visible: MutableState<Boolean>, val nameState: MutableState<String>,
    val quantityState: MutableState<String>, val priceState: MutableState<String>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        submitItem(enabled, onSubmit, quantity, unit, priceMinor, visible, nameState, quantityState, priceState, editingItem == null)
        return Unit
    }
}

/** The sheet's fixed slots: the name and quantity fields' labels and placeholders (the first commit's label group
 * ContentLambda 13, 14, 15 and 1), the "Add & Next" button's text. */
object ItemEditorComposables {
    @JvmField val nameLabel: (Composer, Int) -> Any? = uncheckedCast(ContentLambda(13))
    @JvmField val namePlaceholder: (Composer, Int) -> Any? = uncheckedCast(ContentLambda(14))
    @JvmField val quantityLabel: (Composer, Int) -> Any? = uncheckedCast(ContentLambda(15))
    @JvmField val quantityPlaceholder: (Composer, Int) -> Any? = uncheckedCast(ContentLambda(1))
    @JvmField val outlinedButtonContent: @Composable RowScope.() -> Unit = { Text(Strings.localize("Add & Next")) }
}

// The palette roles the sheet reads by these names (packed colour values).
fun AppTheme.labelColor(composer: Composer): Long = composer.consume(localColors).inverse.value.toLong()
fun AppTheme.surfaceColor(composer: Composer): Long = composer.consume(localColors).card.value.toLong()
fun AppTheme.outlineColor(composer: Composer): Long = composer.consume(localColors).outline.value.toLong()
fun AppTheme.errorColor(composer: Composer): Long = composer.consume(localColors).container.value.toLong()
fun AppTheme.primaryColor(composer: Composer): Long = composer.consume(localColors).primary.value.toLong()
fun AppTheme.selectedChipColor(composer: Composer): Long = composer.consume(localColors).secondary.value.toLong()
fun AppTheme.selectedChipLabelColor(composer: Composer): Long = composer.consume(localColors).accent.value.toLong()
