package model

/** A shopping list as the widget's list choice (app/ledger/ui/WidgetSelectionUpdate.kt) names it. */
typealias ListChoice = app.ledger.model.ShoppingListEntity
