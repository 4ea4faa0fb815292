/*
 * Saves an edited transaction through a callback that takes eleven arguments. It forwards them to
 * MainViewModel.updateTransaction, together with the stored transaction's id and currency, then
 * sets editingState to null. Both variants run identical code.
 */
package app.ledger.ui

import androidx.compose.runtime.MutableState
import app.ledger.actions.MainViewModel
import app.ledger.model.TransactionEntity

/**
 * The transaction is fixed at construction. variant only chooses between two branches that
 * currently do the same thing.
 */
class TransactionSaveAction(
    private val viewModel: MainViewModel,
    private val transaction: TransactionEntity,
    private val editingState: MutableState<Any?>,
    private val variant: Int,
) : (String, Long, String, String?, String?, String?, String, String, String, String, Long?) -> Unit {
    /**
     * The argument order is set by the function type. linkedId, categoryId, counterpartyId and
     * currency may be null and are passed through unchanged.
     */
    override fun invoke(
        txType: String,
        amount: Long,
        accountId: String,
        categoryId: String?,
        counterpartyId: String?,
        currency: String?,
        spendingPurpose: String,
        merchant: String,
        note: String,
        labelsCsv: String,
        linkedId: Long?,
    ) {
        when (variant) {
            0 -> {
                val transaction = this.transaction
                // The id and currency always come from the stored transaction, never from the
                // arguments. Both variants send the same call.
                viewModel.updateTransaction(
                    transaction.id, txType, amount, transaction.currency, accountId, categoryId, counterpartyId, currency,
                    spendingPurpose, merchant, note, labelsCsv, linkedId
                )
                // editingState is cleared only after updateTransaction returns. If the update
                // throws, editingState keeps its value.
                editingState.value = null
            }
            else -> {
                val transaction = this.transaction
                // Makes the same call with the same arguments as variant 0.
                viewModel.updateTransaction(
                    transaction.id, txType, amount, transaction.currency, accountId, categoryId, counterpartyId, currency,
                    spendingPurpose, merchant, note, labelsCsv, linkedId
                )
                editingState.value = null
            }
        }
    }
}
