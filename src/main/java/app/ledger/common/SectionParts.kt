package app.ledger.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ledger.model.CategoryEntity

/** A transaction row's category name in the records section (TransactionSectionContent), null without one. */
fun chipLabel(categoryId: String?, categories: List<CategoryEntity>): String? =
    categoryId?.let { id -> categories.firstOrNull { it.id == id }?.name }

/** The one-tap category suggestion's button text (TransactionSectionContent): the suggested category's name. */
class CategorySuggestionLabel(private val category: CategoryEntity, private val kind: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(category.name)
    }
}
