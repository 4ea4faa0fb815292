/*
 * Turns one planned bill into a PLANNED ledger transaction, records a scheduled item for it, and
 * returns whether the bill was handled. The bill is loaded, checked and matched to an account. Its
 * transaction id comes from buildAutopayId, built from the bill's due time and id. When a live
 * transaction already holds that id, only the scheduled item is recorded.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase
import t.HashCombiner
import storage.getById

internal suspend fun createPlannedBillJob(
    dao: LedgerDatabase,
    plannedBillId: String,
    nowEpochMs: Long,
): Boolean {
    val plannedBill = dao.plannedBillDao().findByAccountId(plannedBillId) ?: return false
    // A deleted bill, or an amount of zero or less, returns false and writes nothing.
    if (plannedBill.deletedAtEpochMs != null || plannedBill.amountMinor <= 0) return false
    val account = dao.findAccountOrDefault(plannedBill.accountId) ?: return false
    val type = if (plannedBill.txType.equals("INCOME", ignoreCase = true)) "INCOME" else "EXPENSE"
    // Expenses are stored as negative and income as positive whatever the stored sign, so an
    // expense of 1500 becomes -1500.
    val signedAmount = if (type == "EXPENSE") -kotlin.math.abs(plannedBill.amountMinor) else kotlin.math.abs(plannedBill.amountMinor)
    val deterministicId = dao.buildAutopayId(plannedBill.nextDueAtEpochMs, plannedBill.id)
    val existing = dao.transactionDao().getById(deterministicId)
    // A live transaction already uses this id, so no new one is created.
    if (existing != null && existing.deletedAtEpochMs == null) {
        dao.insertScheduledItem(plannedBill, nowEpochMs)
        return true
    }
    // A deleted transaction holding the id forces a fresh id, so the deleted row is not reused.
    val resolvedId = if (existing != null) HashCombiner.newId() else deterministicId
    val transaction = LedgerTransaction(
        id = resolvedId,
        accountId = account.id,
        categoryId = plannedBill.categoryId,
        type = type,
        amountMinor = signedAmount,
        currency = plannedBill.currency,
        subcategoryId = null,
        merchant = plannedBill.title,
        note = "Planned ${plannedBill.cadence.lowercase()} ${if (type == "INCOME") "income" else "bill"}",
        receiptPath = null,
        status = "PLANNED",
        includeInStats = true,
        postedAtEpochMs = nowEpochMs,
        createdAtEpochMs = nowEpochMs,
        updatedAtEpochMs = nowEpochMs,
        cardLedgerKind = null,
        creditBillId = null,
        splitMode = null,
        pricePerItemMinor = null,
        quantity = null,
        nextCharge = null,
        deletedAtEpochMs = null,
        pendingSync = true,
        attachmentUri = null,
        sourceDraftId = null,
        sourceReminderId = null,
        wasPostedByAutopay = false,
        cardAutopayMode = null,
        cardAutopayId = null,
    )
    dao.saveTransaction(transaction)
    dao.insertScheduledItem(plannedBill, nowEpochMs)
    return true
}
