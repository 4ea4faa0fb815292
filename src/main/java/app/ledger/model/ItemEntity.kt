package app.ledger.model

/** A shopping list's item under the item row's name for it (app/ledger/ui/CleanCardContent.kt). */
typealias ItemEntity = ShoppingItemEntity
