package app.ledger.actions

import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

/**
 * Books a classified transaction (ClassifyTransactionJob): false, and nothing written, without an account, a
 * category or a positive amount. The category's kind gives the type; the entity has no columns for the place,
 * coordinates or attachment, so those are not stored.
 */
internal suspend fun LedgerDatabase.recordTransaction(
    accountId: String, categoryId: String, amountMinor: Long, memo: String, paymentMethod: String, payee: String,
    tags: String, sourceType: String, placeName: String, latitude: String, longitude: String, attachmentUri: String,
    baseCurrency: String, occurredAt: Long?,
): Boolean {
    if (accountId.isBlank() || categoryId.isBlank() || amountMinor <= 0) return false
    val account = accountDao().findById(accountId) ?: return false
    val category = reminderDao().getByIds(listOf(categoryId)).firstOrNull() ?: return false
    val now = System.currentTimeMillis()
    saveTransaction(TransactionEntity(
        id = UUID.randomUUID().toString(), accountId = accountId, categoryId = categoryId, txType = category.kind,
        amountMinor = if (category.kind == "EXPENSE") -amountMinor else amountMinor, currency = account.currency.ifBlank { baseCurrency },
        merchant = payee, note = memo, labelsCsv = tags, sourceTag = sourceType, paymentAppName = paymentMethod,
        occurredAtEpochMs = occurredAt ?: now, createdAtEpochMs = now, updatedAtEpochMs = now,
    ))
    return true
}
