/*
 * Holds one category tree row with its child and expansion flags.
 */
package app.ledger.ui

import app.finance.CategoryTreeNode

data class VisibleCategoryRow(
    val node: CategoryTreeNode,
    val hasChildren: Boolean,
    val isExpanded: Boolean
)
