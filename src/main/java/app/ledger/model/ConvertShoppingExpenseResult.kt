/*
 * Carries a conversion's status, plus an optional transaction id and converted item count.
 */
package app.ledger.model

data class ConvertShoppingExpenseResult(
    val status: ConvertStatus,
    val transactionId: String? = null,
    val convertedItemCount: Int = 0,
)
