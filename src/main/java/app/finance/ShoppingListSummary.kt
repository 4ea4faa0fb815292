/*
 * Pairs a shopping list with item counts and with minor-unit totals for all, checked and remaining
 * items.
 */
package app.finance

import app.ledger.model.ShoppingListEntity

data class ShoppingListSummary(
    val list: ShoppingListEntity,
    val totalItems: Int,
    val checkedItems: Int,
    val uncheckedItems: Int,
    val estimatedTotalMinor: Long,
    val checkedTotalMinor: Long,
    val remainingTotalMinor: Long
)
