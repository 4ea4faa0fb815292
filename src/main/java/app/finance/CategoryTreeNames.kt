package app.finance

import app.ledger.model.TransactionEntity

/**
 * A transfer rewritten as income or expense (CategoryTree's excluded accounts), under the names CategoryTree copies with:
 * the transfer group clears the category ids and the exclusion kind is the source tag.
 */
internal fun TransactionEntity.copy(
    accountId: String = this.accountId, transferAccountId: String?, categoryId: String?, transferGroupId: String,
    txType: String, amountMinor: Long, statsExclusionKind: String,
): TransactionEntity = copy(
    accountId = accountId, transferAccountId = transferAccountId, categoryId = categoryId, categoryIdsCsv = transferGroupId,
    txType = txType, amountMinor = amountMinor, sourceTag = statsExclusionKind,
)
