package app.category

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.ledger.model.CategoryEntity

/**
 * A category chip's click (FlowRowContent case 0, kind 1): the category becomes the selection and its name
 * the filter text.
 */
class Action2(
    private val category: CategoryEntity,
    private val filterState: MutableState<Any?>,
    private val selectedState: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = category.id
        filterState.value = category.name
    }
}

/** A text row chip's click (FlowRowContent's other case, kind 2): the row becomes the filter text, no category chosen. */
class ActionCallback2(
    private val row: String,
    private val filterState: MutableState<Any?>,
    private val selectedState: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        filterState.value = row
        selectedState.value = null
    }
}

/** A category chip's label (FlowRowContent case 0): the category's name, in 12 sp as LabelContent draws it. */
fun CardItem(category: CategoryEntity, kind: Int): @Composable () -> Unit = { Text(category.name, fontSize = 12.sp) }

/** A text row chip's label (FlowRowContent's other case): the row's text, in 12 sp as LabelContent draws a name. */
fun LabelContent(text: String, index: Int, marker: Byte): @Composable () -> Unit = { Text(text, fontSize = 12.sp) }
