package app.ledger.ui

import app.ledger.model.ShoppingListEntity

/** Key selector of the app's lazy lists; kind 18 keys a shopping-list row by the list's id. */
class ThrowingAction(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as ShoppingListEntity).id
}
