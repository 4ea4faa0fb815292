package ledger

/** A planned payment's booking as LedgerDatabase.createPlannedTransaction writes it: [title] is the payee, [status] the source tag (PLANNED marks it automated; [isAutomated] has no column of its own). */
fun TransactionEntity(
    id: String, accountId: String, categoryId: String?, txType: String, amountMinor: Long, currency: String, title: String,
    note: String, status: String, isAutomated: Boolean, occurredAtEpochMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long,
) = TransactionEntity(
    id = id, accountId = accountId, categoryId = categoryId, txType = txType, amountMinor = amountMinor, currency = currency,
    merchant = title, note = note, sourceTag = status, occurredAtEpochMs = occurredAtEpochMs, createdAtEpochMs = createdAtEpochMs,
    updatedAtEpochMs = updatedAtEpochMs,
)
