package app.ledger.actions

import app.finance.AccountTypes
import app.ledger.model.AccountEntity
import app.ledger.model.BudgetEntity
import app.ledger.model.TransactionEntity
import com.raltezo.app.work.SyncWorker
import java.util.UUID
import kotlin.math.abs

suspend fun MainViewModel.addBudget(name: String, categoryId: String?, limitMinor: Long, currencyCode: String) {
    val now = System.currentTimeMillis()
    val budgetEntity = BudgetEntity(
        id = UUID.randomUUID().toString(),
        categoryId = categoryId, name = name, limitMinor = limitMinor,
        currency = currencyCode, period = "MONTHLY",
        createdAtEpochMs = now, updatedAtEpochMs = now, deletedAtEpochMs = null, pendingSync = true
    )
    database.creditDao().deleteByIds(listOf(budgetEntity))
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
