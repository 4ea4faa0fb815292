package app.ledger.actions

import app.language.LanguageManager
import app.ledger.model.AccountDao
import app.ledger.model.AccountEntity
import app.ledger.model.AttachmentDao
import app.ledger.model.DebtEntity
import app.ledger.model.RecurrenceExpander
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.SavingsGoalsDao
import app.ledger.model.TransactionDao
import app.ledger.model.TransactionEntity
import com.raltezo.app.data.local.LedgerDatabase
import java.util.UUID

// Written from LedgerActionCoroutine's calls (goal contribution, debt repayment, planned auto-pay). An amount
// booked there outside the linked ledger rows is kept as the goal's unlinked savings or the debt's unlinked paid
// part, so that ProgressRecalculator keeps it.

enum class TransactionType { INCOME, EXPENSE; fun isCashInflow() = this == INCOME }

fun LedgerDatabase.language(): String = LanguageManager.currentLanguage

suspend fun SavingsGoalsDao.upsert(goal: SavingsGoalEntity) = update(goal)
suspend fun AttachmentDao.upsert(debt: DebtEntity) = update(debt)
suspend fun TransactionDao.upsert(rows: List<TransactionEntity>) = insertAll(rows)
suspend fun AccountDao.findAccountById(id: String) = findById(id)
suspend fun AccountDao.changeBalance(id: String, delta: Long, nowMs: Long) = adjustBalance(id, delta)

val SavingsGoalEntity.planned: Long get() = savedAmountMinor
/** This ledger orders a row's versions by update time (SyncEngine.isRemoteNewer). */
val SavingsGoalEntity.version: Long get() = updatedAtEpochMs

fun SavingsGoalEntity.copy(planned: Long, updatedAtEpochMs: Long, version: Long) = copy(
    savedAmountMinor = planned, unlinkedSavedMinor = (unlinkedSavedMinor ?: 0L) + planned - savedAmountMinor,
    updatedAtEpochMs = maxOf(updatedAtEpochMs, version), pendingSync = true,
)

fun applyDebtRepayment(debt: DebtEntity, amount: Long, now: Long): DebtEntity {
    val remaining = (debt.remainingAmountMinor - amount).coerceAtLeast(0L)
    return debt.copy(
        remainingAmountMinor = remaining, status = if (remaining == 0L) "CLOSED" else debt.status,
        unlinkedPaidMinor = (debt.unlinkedPaidMinor ?: 0L) + amount, updatedAtEpochMs = now, pendingSync = true,
    )
}

/** Money lent out: its repayments come back in. */
fun DebtEntity.isManagedReceivableLedgerRow() = direction == "LENT"

fun toLedgerTransaction(goal: SavingsGoalEntity, account: AccountEntity, amount: Long, type: TransactionType, now: Long, title: String, note: String) =
    ledgerRow(account, goal.currency, amount, type, now, title, note)

fun toLedgerTransaction(debt: DebtEntity, account: AccountEntity, amount: Long, type: TransactionType, now: Long, title: String, note: String) =
    ledgerRow(account, debt.currency, amount, type, now, title, note)

/** An expense is stored negative, as LoanEntryRecorder and goalContributionJob store it. */
private fun ledgerRow(account: AccountEntity, currency: String, amount: Long, type: TransactionType, now: Long, title: String, note: String) =
    TransactionEntity(
        id = UUID.randomUUID().toString(), accountId = account.id, txType = type.name,
        amountMinor = if (type.isCashInflow()) amount else -amount, currency = currency, merchant = title, note = note,
        sourceTag = "MANUAL", occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now,
    )

/** One run of the auto-pay expansion up to [now]. */
operator fun RecurrenceExpander.invoke(db: LedgerDatabase, now: Long) = RecurrenceRun(db, now)

class RecurrenceRun(private val db: LedgerDatabase, private val now: Long) {
    suspend fun process() = RecurrenceExpander.expand(db, now)
}
