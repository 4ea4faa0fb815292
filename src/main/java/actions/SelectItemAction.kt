package actions

import androidx.compose.runtime.MutableState
import app.ledger.model.AccountEntity

/**
 * A tap on an account or holding row (AccountRowContent): kind 3 selects the account by its id (the accounts
 * screen opens its detail sheet), kind 9 selects the holding itself.
 */
class SelectItemAction(private val kind: Int, private val item: Any?, private val selected: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        selected.value = if (kind == 3) (item as AccountEntity).id else item
        return Unit
    }
}
