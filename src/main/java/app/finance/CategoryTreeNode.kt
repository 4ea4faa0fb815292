/*
 * Holds a category node with its depth and children, and counts every node beneath it recursively.
 */
package app.finance

import app.ledger.model.CategoryEntity

data class CategoryTreeNode(
    val category: CategoryEntity,
    val depth: Int,
    val children: List<CategoryTreeNode>,
) {
    fun descendantCount(): Int {
        var n = 0
        for (c in children) {
            // Each child adds one for itself plus its own descendants, so two leaf children give
            // 2.
            n += 1 + c.descendantCount()
        }
        return n
    }
}
