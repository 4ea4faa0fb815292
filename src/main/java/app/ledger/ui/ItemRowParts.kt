package app.ledger.ui

import app.ledger.model.ShoppingItemEntity

/** The shopping item row's (CleanCardContent) name for the item's name and its estimated price. */
internal val ShoppingItemEntity.title: String get() = name
internal val ShoppingItemEntity.amount: Long get() = estimatedPriceMinor

/** The item row's checkbox: any change runs [onToggle] (the row's tick action). */
class CheckedChangeAction(val kind: Int, val onToggle: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle()
}

/** The item row's two buttons' icons, the first commit's EditRemoveDialog: 0 Edit, 1 Remove. */
typealias ItemActionIcon = EditRemoveDialog
