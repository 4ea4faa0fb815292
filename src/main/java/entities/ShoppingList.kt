package entities

/** The shopping-list card's list and category (CleanItemCardLambda); their card names are in app.ledger.ui. */
typealias ShoppingList = app.ledger.model.ShoppingListEntity
typealias ListCategory = app.ledger.model.CategoryEntity
