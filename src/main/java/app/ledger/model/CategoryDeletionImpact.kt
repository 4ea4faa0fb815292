/*
 * Summarizes what deleting a category would affect: its subcategory counts and the counts of
 * records linked to it.
 */
package app.ledger.model

data class CategoryDeletionImpact(
    val category: CategoryEntity,
    val directChildrenCount: Int,
    val totalDescendantsCount: Int,
    val linkedTransactionsCount: Int,
    val linkedBudgetsCount: Int,
    val linkedPlannedCount: Int,
    val linkedMagicRulesCount: Int,
    val linkedShoppingListsCount: Int
) {
    /**
     * Subcategory counts are left out of this check.
     */
    fun hasLinkedItems(): Boolean = (linkedTransactionsCount + linkedBudgetsCount + linkedPlannedCount + linkedMagicRulesCount + linkedShoppingListsCount) > 0
}
