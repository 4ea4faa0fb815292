package app.category

import androidx.compose.runtime.Composable
import app.ledger.components.CategoryPickerSheet
import app.ledger.model.CategoryEntity

/**
 * The category dialogs' picker: [CategoryPickerSheet] over the categories of [kind] (all kinds when null) minus
 * [excludedIds], with an optional root row; a tap hands the picked category to [onSelect].
 */
@Composable
fun CategoryPickerDialog(
    title: String,
    categories: List<CategoryEntity>,
    kind: String?,
    selectedIds: Set<String>,
    excludedIds: Set<String>,
    multiSelect: Boolean,
    rootLabel: String? = null,
    rootSelected: Boolean = false,
    onSelectRoot: () -> Unit = {},
    onSelect: (CategoryEntity) -> Unit,
    onDismiss: () -> Unit,
) {
    val offered = categories.filter { it.id !in excludedIds }
    CategoryPickerSheet(
        title, offered, kind, selectedIds, multiSelect, rootLabel, rootSelected, onSelectRoot,
        onSelect = { id -> offered.firstOrNull { it.id == id }?.let(onSelect) }, onDismiss = onDismiss,
    )
}
