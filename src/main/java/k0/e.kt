package k0

import app.ledger.model.AccountEntity
import app.ledger.model.HoldingEntity

/** R8 lambda group of stateless key selectors for the app's lazy lists: kind 17 an account's id (the grouped accounts list). */
class e(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        17 -> (item as AccountEntity).id
        27 -> (item as HoldingEntity).id
        19 -> (item as Pair<*, *>).first // a member's balance (app/ledger/ui/ExpenseListContent.kt)
        20, 21 -> (item as model.Expense).id
        14 -> Unit // a tap detector's onLongPress that does nothing (app/category/PointerTapHandler.java)
        else -> throw IllegalArgumentException("key selector kind $kind")
    }
}
