package app.callback

/**
 * What the edit sheet's save hands an edited transaction to (SaveActionLambda tag 0): TransactionSaveAction's
 * shape, (type, amount, account, category, transfer account, subcategory, purpose, merchant, note, labels, date).
 */
typealias TransactionWriter = (String, Long, String, String?, String?, String?, String, String, String, String, Long?) -> Unit

fun TransactionWriter.write(
    txType: String, amountMinor: Long, accountId: String, categoryId: String?, transferAccountId: String?, subcategoryId: String?,
    spendingPurpose: String, merchant: String, note: String, labelsCsv: String, occurredAt: Long?,
) = invoke(txType, amountMinor, accountId, categoryId, transferAccountId, subcategoryId, spendingPurpose, merchant, note, labelsCsv, occurredAt)
