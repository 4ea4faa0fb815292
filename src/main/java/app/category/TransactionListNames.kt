package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.raltezo.ui.uncheckedCast

// What TransactionListContent (the category picker's lazy list) names in its own package and no file holds there.

typealias ItemsBlock = app.ui.ItemsBlock
typealias ValueExtractor = app.ui.screens.ValueExtractor
typealias ForecastEntry = app.category.entry.ForecastEntry

/** The card handed to the picker's long-press callback. */
class PaymentCardDefinition

/** One picker row: the category of the [PickerRowItem] at the index, indented by depth; a tap selects its id. */
class SplitItemRenderer(
    val items: List<Any?>, val showHeader: Boolean, val selectedIds: Set<String?>, val selectedState: MutableState<String?>,
    val onSelect: ActionCallback, val itemAction: Action, val onLongPress: Function2<String?, PaymentCardDefinition?, Unit>,
    val searchState: MutableState<Any?>, val filterState: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int] as PickerRowItem
        val id = item.node.category.id
        val row: @Composable () -> Unit = {
            Text(
                item.node.category.name,
                Modifier.fillMaxWidth().clickable { selectedState.value = id; onSelect(id) }
                    .padding(start = (16 + 16 * item.node.depth).dp, top = 10.dp, bottom = 10.dp, end = 16.dp),
                fontWeight = if (id in selectedIds || selectedState.value == id) FontWeight.SemiBold else null,
            )
        }
        uncheckedCast<(Composer, Int) -> Unit>(row)(composer as Composer, 0)
        return Unit
    }
}
