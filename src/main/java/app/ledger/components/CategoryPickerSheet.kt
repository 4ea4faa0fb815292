/*
 * Shows a modal sheet whose rows come from CategoryTree.buildCategoryTree for the given type,
 * flattened so that each child follows its parent. No selection is held here. Checkmarks come from
 * selectedIds and noneSelected, and taps only report through the callbacks.
 */
package app.ledger.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.finance.CategoryTree
import app.finance.CategoryTreeNode
import app.ledger.model.CategoryEntity

/**
 * A bottom sheet listing the live categories of one type as their tree (children indented under
 * their parent), with a "none" row first. A tap reports the category id through onSelect; with
 * single selection the sheet then closes (onDismiss), as it does after the none row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryPickerSheet(
    title: String,
    categories: List<CategoryEntity>,
    type: String?,
    selectedIds: Set<String>,
    multiSelect: Boolean,
    noneLabel: String? = null,
    noneSelected: Boolean = false,
    onNoneSelected: () -> Unit = {},
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The tree is rebuilt only when categories or type change. A selection change just recomposes
    // the rows.
    val rows = remember(categories, type) { flatten(CategoryTree.buildCategoryTree(type, categories)) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(title, modifier = Modifier.padding(16.dp))
        LazyColumn {
            if (noneLabel != null) item {
                Text(
                    if (noneSelected) "\u2713 $noneLabel" else noneLabel,
                    modifier = Modifier
                        .clickable {
                            onNoneSelected()
                            // In multi-select mode the sheet stays open. The checkmark changes
                            // only after the caller passes new selectedIds or noneSelected.
                            if (!multiSelect) onDismiss()
                        }
                        .padding(16.dp),
                )
            }
            // Category ids must be unique across all rows, because LazyColumn rejects duplicate
            // keys.
            items(rows, key = { it.category.id }) { node ->
                val name = node.category.name
                // Indentation grows 16 dp per level: depth 0 starts at 16 dp and depth 2 starts at
                // 48 dp.
                Text(
                    if (node.category.id in selectedIds) "\u2713 $name" else name,
                    modifier = Modifier
                        .clickable {
                            onSelect(node.category.id)
                            if (!multiSelect) onDismiss()
                        }
                        .padding(start = (16 + 16 * node.depth).dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                )
            }
        }
    }
}

/**
 * The result is pre-order and depth-first. Roots A (children B, C) and D come out as A, B, C, D.
 */
private fun flatten(nodes: List<CategoryTreeNode>): List<CategoryTreeNode> =
    nodes.flatMap { listOf(it) + flatten(it.children) }
