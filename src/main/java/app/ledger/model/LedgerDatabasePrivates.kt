/*
 * Each function is an extension on a LedgerDatabase instance that hands its arguments unchanged to
 * the same-named companion function, with the receiver passed first. The one exception is
 * applyTransactionEffects, which calls applyTransactionEffectsOf on the instance itself. No
 * wrapper adds logic, so every result and failure comes from the target.
 */
package app.ledger.model

import com.raltezo.app.data.local.LedgerDatabase

// LedgerDatabase's private members under their own names for the jobs that call them (DebtSyncJob,
// AddVoiceTransactionTask, SyncAccountJob, SaveLoanTransaction, ProgressRecalculator, CleanupDuplicateAccountsAction),
// through the companion entries that reach them.
suspend fun LedgerDatabase.applyTransactionEffects(entity: TransactionEntity) = applyTransactionEffectsOf(entity)

/**
 * The factor is passed through as given; this wrapper neither checks nor limits its value.
 */
suspend fun LedgerDatabase.adjustBalancesByFactor(entity: TransactionEntity, factor: Int) =
    LedgerDatabase.adjustBalancesByFactor(this, entity, factor)

suspend fun LedgerDatabase.applyTransactionUpdate(existing: TransactionEntity, updated: TransactionEntity, nowMs: Long) =
    LedgerDatabase.applyTransactionUpdate(this, existing, updated, nowMs)

suspend fun LedgerDatabase.recalculateBalances() = LedgerDatabase.recalculateBalances(this)

suspend fun LedgerDatabase.activeAccountForPlan(plan: PlannedPaymentEntity) = LedgerDatabase.activeAccountForPlan(this, plan)

/**
 * The arguments keep their order into the companion call; scheduleAutoPayment hands its untilMs
 * and nowMs into the createdAtEpochMs and updatedAtEpochMs slots.
 */
suspend fun LedgerDatabase.createPlannedTransaction(
    plan: PlannedPaymentEntity, account: AccountEntity, occurrenceMs: Long, createdAtEpochMs: Long, updatedAtEpochMs: Long, autoPaid: Boolean
) = LedgerDatabase.createPlannedTransaction(this, plan, account, occurrenceMs, createdAtEpochMs, updatedAtEpochMs, autoPaid)

/**
 * The nullable accountId goes straight to the companion's findActiveByName, so that call decides
 * what a null id yields.
 */
suspend fun LedgerDatabase.resolveAccount(accountId: String?) = LedgerDatabase.findActiveByName(this, accountId)

fun LedgerDatabase.sumConvertedAmounts(currency: String, entries: List<TransactionEntity>?) =
    LedgerDatabase.sumConvertedAmounts(this, currency, entries)

fun LedgerDatabase.plannedTransactionId(occurrenceMs: Long, planId: String) = LedgerDatabase.plannedTransactionId(this, occurrenceMs, planId)
