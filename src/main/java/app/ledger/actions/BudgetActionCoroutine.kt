@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ledger.actions

import app.finance.AccountTypes
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.work.SyncWorker
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.job
import v0.p0_2
import w.w0
import y.m3
import y.r_2
import y.v_2
import y.*
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun MainViewModel.addBudget(name: String, categoryId: String?, limitMinor: Long, currencyCode: String) {
    val now = System.currentTimeMillis()
    val budgetEntity = BudgetEntity(
        id = UUID.randomUUID().toString(),
        categoryId = categoryId, name = name, limitMinor = limitMinor,
        currency = currencyCode, period = "MONTHLY",
        createdAtEpochMs = now, updatedAtEpochMs = now, deletedAtEpochMs = null, pendingSync = true
    )
    database.creditDao.insert(budgetEntity)
    SyncWorker.enqueueSync(app)
    messageState.value = "Budget \"%s\" added".format(name)
}

suspend fun MainViewModel.recordRepayment(
    fromAccount: AccountEntity,
    toAccount: AccountEntity,
    amountMinor: Long,
    note: String
) {
    val now = System.currentTimeMillis()
    // A blank note falls back to the account-type label plus " repayment". That text is stored in
    // labelsCsv, while note always reads "Repay <name>".
    val cleanNote = note.trim().ifBlank { AccountTypes.displayName(toAccount.accountType) + " repayment" }
    // Because of abs(), -5000 and 5000 both record the same 5000 transfer out of fromAccount.
    database.saveTransaction(
        TransactionEntity(
            id = UUID.randomUUID().toString(),
            accountId = fromAccount.id, transferAccountId = toAccount.id,
            txType = "TRANSFER", amountMinor = abs(amountMinor),
            currency = fromAccount.currency, merchant = "", note = "Repay ${toAccount.name}",
            labelsCsv = cleanNote, sourceTag = "repayment",
            reviewStatus = "MANUAL", autoRuleApplied = false,
            occurredAtEpochMs = now, createdAtEpochMs = now, updatedAtEpochMs = now
        )
    )
    SyncWorker.enqueueSync(app)
    messageState.value = "Repayment recorded for \"%s\"".format(toAccount.name)
}

/**
 * The suspend block R8 named BudgetActionCoroutine, launched by two callers: BudgetSaveAction's
 * (view model, category id or null, name, limit, currency) saves a budget through [addBudget];
 * RepaymentAction's (from, to, amount, note, view model, continuation) records a repayment through
 * [recordRepayment].
 */
class BudgetActionCoroutine private constructor(private val work: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MainViewModel, categoryId: String?, name: String, limitMinor: Long, currencyCode: String) :
        this({ viewModel.addBudget(name, categoryId, limitMinor, currencyCode) })

    constructor(fromAccount: AccountEntity, toAccount: AccountEntity, amountMinor: Long, note: String, viewModel: MainViewModel, completion: Continuation<*>?) :
        this({ viewModel.recordRepayment(fromAccount, toAccount, amountMinor, note) })

    override suspend fun invoke(scope: CoroutineScope) = work()
}

suspend fun runTracked(
    state: v_2,
    action: m3,
    taskInput: r_2,
    transactionId: Long
) {
    val holder = state.H
    val caller = coroutineContext.job
    var terminal: CancellationException? = null
    try {
        // K is set before the work is submitted and reset in finally, whatever the outcome.
        state.K = true
        state.E.f(w0.Default, p0_2(action, state, taskInput, transactionId, caller, null))
        holder.r()
    } catch (c: CancellationException) {
        terminal = c
        // Rethrown so that cancellation still propagates to the caller.
        throw c
    } finally {
        state.K = false
        // Runs on every exit. terminal is the caught cancellation, or null after normal completion
        // or any other exception.
        holder.h(terminal)
        state.I = false
    }
}
