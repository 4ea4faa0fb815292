/*
 * Runs one of fifteen suspend actions, chosen by caseIndex, against a single target string. For
 * case 0 the target is raw alert text; for the other cases it is an id or key handed to a DAO or
 * view-model call. Each branch reads or writes through viewModel.database or view-model state. It
 * may then enqueue SyncWorker, call scheduleWorkers, and report the outcome through
 * viewModel.messageState. Several deletes are soft: the row is copied with equal updated and
 * deleted stamps and written back. run must be called from a coroutine, and only case 12 switches
 * dispatcher itself.
 */
package app.ledger.actions

import androidx.room.withTransaction
import app.finance.CurrencyFormatter
import app.finance.FinanceUtils
import app.language.LanguageManager
import app.language.Strings
import app.ledger.model.CaptureStatus
import app.nudge.NudgeHelper
import app.ui.HashCombiner
import com.raltezo.app.work.SyncWorker
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.raltezo.app.data.local.shoppingItemDao
import com.raltezo.app.data.local.debtDao
import com.raltezo.app.data.local.getById
import com.raltezo.app.data.local.magicRuleDao
import com.raltezo.app.data.local.update
import com.raltezo.app.data.local.plannedPaymentDao
import com.raltezo.app.data.local.deleteAccount
import com.raltezo.app.data.local.markDone
import com.raltezo.app.data.local.delete
import com.raltezo.app.data.local.deleteAndRevertBalance

/**
 * Holds one action request in three read-only fields, so each call to run repeats the same branch
 * with the same target.
 */
class ActionSuspendLambda(
    val caseIndex: Int,
    val viewModel: MainViewModel,
    val target: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The lowered callers' order (view model, target, continuation, case), launched as a coroutine block. */
    constructor(viewModel: MainViewModel, target: String, continuation: Any?, caseIndex: Int) : this(caseIndex, viewModel, target)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Dispatches once on caseIndex. Branches that find no row, or whose DAO result says nothing
     * changed, return without posting a message.
     */
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // The first non-empty line is the sender, the rest is the message body.
                val parts = target
                    .lines()
                    .map(String::trim)
                    .filter(String::isNotEmpty)
                val sender = parts.firstOrNull().orEmpty()
                // For "BANK\n Paid 50 \n" the parts are ["BANK", "Paid 50"], so the sender is
                // "BANK" and the body is "Paid 50". For single-line input the joined body is
                // blank, so ifBlank falls back to the whole target, which then serves as both
                // sender and body.
                val messageBody = parts.drop(1)
                    .joinToString(" ")
                    .ifBlank { target }
                val result = NudgeHelper.captureTransaction(
                    context = viewModel.app,
                    sender = sender,
                    messageBody = messageBody,
                    manualEntry = true,
                    sourcePackage = ""
                )
                // saved is tested first, so a saved result wins over any status. Any status not
                // matched below falls through to the extraction-failure text.
                val message = when {
                    result.saved -> {
                        val amount = CurrencyFormatter.formatMoneyWithDefaults(
                            cents = result.amountCents,
                            rate = result.conversionRate
                        )
                        // A null merchant is shown as the translated "Pending Review" text.
                        Strings.translate("Detected %s (%s) — review on Home", amount, result.merchant ?: Strings.translate("Pending Review"))
                    }
                    result.status == CaptureStatus.IGNORED_DUPLICATE ->
                        Strings.translate("Duplicate payment alert skipped")
                    result.status == CaptureStatus.CANCELLED_BY_FAILURE ->
                        Strings.translate("Failed/declined alert ignored")
                    else -> Strings.translate("Could not extract a completed payment amount")
                }
                // compareAndSet writes only while messageState is null, so an earlier unconsumed
                // message is kept and this one is dropped.
                viewModel.messageState.compareAndSet(null, message)
            }
            1 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                // withTransaction returns the block's value, so affected is the row count from
                // clearList after the transaction commits.
                val affected = database.withTransaction {
                    database.shoppingItemDao().clearList(target, now)
                }
                // With zero affected rows, neither a sync nor a message is issued.
                if (affected > 0) {
                    SyncWorker.enqueue(viewModel.app)
                    HashCombiner.postMessage(
                        template = "Checklist cleared",
                        arguments = emptyArray(),
                        message = viewModel.messageState,
                        stateCompat = null
                    )
                }
            }
            2 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                val affected = database.withTransaction {
                    database.shoppingItemDao().clearCompleted(target, now)
                }
                if (affected > 0) {
                    SyncWorker.enqueue(viewModel.app)
                    // affected feeds both the check and pluralize. For example, 3 cleared rows
                    // produce the pluralized phrase that fills the %s.
                    HashCombiner.postMessage("Cleared %s", arrayOf(FinanceUtils.pluralize(affected, "completed item")), viewModel.messageState, null)
                }
            }
            3 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                // markDone returns a Boolean. false means nothing was marked, and the branch exits
                // before posting or rescheduling.
                val marked = database.withTransaction {
                    database.reminderDao().markDone(target, now)
                }
                if (!marked) {
                    return
                }
                // A reminder that is completed after this has no next occurrence.
                val next = viewModel.database.reminderDao().getById(target)
                    ?.takeIf { it.completedAtEpochMs == null }
                // getById runs after the transaction commits, so it sees the row as markDone left
                // it. A null here covers both a missing row and a row that stays completed.
                val message = if (next == null) {
                    Strings.translate("Marked done")
                } else {
                    // The pattern gives day, abbreviated month and four-digit year, with month
                    // names taken from the current app locale.
                    val format = SimpleDateFormat("d MMM yyyy", LanguageManager.currentLocale())
                    Strings.translate("Done. Next one: %s", format.format(Date(next.dueAtEpochMs)))
                }
                viewModel.messageState.compareAndSet(null, message)
                // Runs on every successful mark, whether or not a next occurrence exists.
                viewModel.scheduleWorkers()
            }
            4 -> {
                // The budget is looked up in the in-memory budgets list, not the database. An id
                // absent from the current list returns without writing.
                val budget = viewModel.budgets.value.firstOrNull { it.id == target } ?: return
                // Soft delete: the row is kept and stamped as deleted.
                val deletedAt = System.currentTimeMillis()
                // Both stamps share one timestamp, so the update and deletion times match.
                viewModel.database.budgetDao().update(
                    budget.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
                SyncWorker.enqueue(viewModel.app)
                HashCombiner.postMessage("Budget deleted", emptyArray(), viewModel.messageState, null)
            }
            5 -> {
                // Unlike budgets, the debt is read from the database, so a missing id returns
                // silently.
                val debt = viewModel.database.debtDao().getById(target) ?: return
                val deletedAt = System.currentTimeMillis()
                viewModel.database.debtDao().update(
                    debt.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
                HashCombiner.postMessage("Debt deleted", emptyArray(), viewModel.messageState, null)
            }
            6 -> {
                // Like budgets, the rule is found in the in-memory magicRules list, and an unknown
                // id exits without writing.
                val rule = viewModel.magicRules.value.firstOrNull { it.id == target } ?: return
                val deletedAt = System.currentTimeMillis()
                viewModel.database.magicRuleDao().update(
                    rule.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
                SyncWorker.enqueue(viewModel.app)
                HashCombiner.postMessage("Auto-rule deleted", emptyArray(), viewModel.messageState, null)
            }
            7 -> {
                // The planned payment is read from its DAO. When it is missing, no sync or message
                // follows.
                val plannedPayment = viewModel.database.plannedPaymentDao().getById(target) ?: return
                val deletedAt = System.currentTimeMillis()
                viewModel.database.plannedPaymentDao().update(
                    plannedPayment.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
                SyncWorker.enqueue(viewModel.app)
                HashCombiner.postMessage("Planned bill deleted", arrayOf(), viewModel.messageState, null)
            }
            8 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                // The delete result is not checked, so the message and worker rescheduling happen
                // even if no reminder matched.
                database.withTransaction {
                    database.reminderDao().delete(target, now)
                }
                viewModel.messageState.compareAndSet(null, Strings.translate("Reminder deleted"))
                viewModel.scheduleWorkers()
            }
            9 -> {
                // The goal is fetched from the database. An unknown id returns before any write.
                val goal = viewModel.database.goalDao().getById(target) ?: return
                val deletedAt = System.currentTimeMillis()
                viewModel.database.goalDao().update(
                    goal.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
                HashCombiner.postMessage("Goal deleted", emptyArray(), viewModel.messageState, null)
            }
            10 -> {
                // This branch writes the soft delete and ends without posting a message or
                // enqueuing a sync.
                val item = viewModel.database.shoppingItemDao().getById(target) ?: return
                val deletedAt = System.currentTimeMillis()
                viewModel.database.shoppingItemDao().update(
                    item.copy(
                        updatedAtEpochMs = deletedAt,
                        deletedAtEpochMs = deletedAt
                    )
                )
            }
            11 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                // Deleting a transaction also reverts its effect on the account balance.
                database.withTransaction {
                    database.transactionDao().deleteAndRevertBalance(target, now)
                }
                // The sync is enqueued only after the transaction block returns, and without
                // checking whether a row was deleted.
                SyncWorker.enqueue(viewModel.app)
                HashCombiner.postMessage("Transaction deleted and balance updated", emptyArray(), viewModel.messageState, null)
            }
            12 -> {
                // The folder lookup runs on Dispatchers.IO so the calling dispatcher is not held
                // during file access. run resumes with its result.
                val backup = withContext(Dispatchers.IO) {
                    viewModel.findLatestBackup(target)
                }
                if (backup == null) {
                    HashCombiner.postMessage("No backup was found in the folder", emptyArray(), viewModel.messageState, null)
                } else {
                    // The backup is opened with the passphrase read from the session at call time.
                    // onBackupRestored is the trailing lambda given to restoreBackup.
                    viewModel.restoreBackup(
                        viewModel.syncRepository.decryptBackup(backup.bytes, viewModel.sessionState.value.autoBackupPassphrase)
                    ) {
                        viewModel.onBackupRestored()
                    }
                }
            }
            13 -> {
                val database = viewModel.database
                val now = System.currentTimeMillis()
                // skipToNextDue returns a Boolean. Only true leads to a sync and a message.
                val skipped = database.withTransaction {
                    database.plannedPaymentDao().skipToNextDue(target, now)
                }
                if (skipped) {
                    SyncWorker.enqueue(viewModel.app)
                    HashCombiner.postMessage("Skipped to next due date", emptyArray(), viewModel.messageState, null)
                }
            }
            else -> {
                // Any caseIndex not matched above, whether negative or above 13, reaches this
                // deleteAccount call with target.
                viewModel.database.deleteAccount(target)
            }
        }
    }
}
