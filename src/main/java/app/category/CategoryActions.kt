package app.category

import androidx.compose.runtime.MutableState
import app.ledger.model.CategoryEntity

/**
 * A category tag chip's click (TagFlowContent): the category becomes the chosen one and its label (from
 * [labels], else its name) the shown text.
 */
class CategoryActions(
    private val labels: Map<String, String>,
    private val entry: CategoryEntity,
    private val query: String,
    private val selectedState: MutableState<String>,
    private val expandedState: MutableState<String>,
    private val hiddenState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedState.value = entry.id
        expandedState.value = labels[entry.id] ?: entry.name
    }
}
