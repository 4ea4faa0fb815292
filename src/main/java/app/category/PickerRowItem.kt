package app.category

import app.finance.CategoryTreeNode

/** One row of the category picker's flattened tree: the node, whether it has children and is expanded, its path label. */
class PickerRowItem(
    @JvmField val node: CategoryTreeNode,
    @JvmField val hasChildren: Boolean,
    @JvmField val expanded: Boolean,
    @JvmField val path: String,
)
