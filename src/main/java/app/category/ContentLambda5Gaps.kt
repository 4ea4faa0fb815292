package app.category

import androidx.compose.runtime.MutableState
import app.finance.AccountTypes
import app.ledger.model.HoldingEntity
import app.ledger.model.TransactionEntity

// What app/category/ContentLambda5.kt reads that no file held: a holding's average buy price, whether a transaction's
// account hint names a credit card, the type chip's click and the holding editor's button.

/** The average buy price per unit, in minor units (the holding's avg_cost_minor). */
val HoldingEntity.averagePrice: Long get() = avgCostMinor

/** Whether the transaction's account hint is a credit card type (AccountTypes' CREDIT_CARD). */
val TransactionEntity.isCreditCard: Boolean get() = AccountTypes.normalize(accountHint) == "CREDIT_CARD"

/** A type chip's click (kind 0): the type becomes [tab] and the chosen category and subcategory are cleared. */
class CategoryPickerAction(
    private val tab: String, private val selectedType: MutableState<String?>, private val category: MutableState<Any?>,
    private val subcategory: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedType.value = tab
        category.value = null
        subcategory.value = null
    }
}

/** The holding editor's button (app/category/ContentLambda5.kt kind 6, kind 7): closes the editor ([first] and [second] cleared). */
class HoldingAction(
    private val holding: HoldingEntity, private val viewModel: app.ledger.actions.MainViewModel,
    private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first.value = null
        second.value = null
    }
}
