/*
 * Bundles many small callbacks into one function type: caseIndex picks the body, first and second
 * hold values captured when the instance was built, and the single invoke argument supplies the
 * live input. Case 0 launches background work in a task scope. Cases 1 to 3 adjust a packed float
 * state or drive a positioning and drawing pass, and case 4 folds a backup result into a vault
 * session state. The remaining cases run DAO inserts, DAO deletes or one raw statement on the
 * connection passed in. Each body casts its inputs, so pairing a case with the wrong types throws
 * ClassCastException at invoke time.
 */
package app.ui

import app.animation.AnimatedValue
import app.backup.BackupFailed
import app.backup.BackupUpToDate as BackupIdle
import app.backup.BackupWaitingForData as BackupPending
import app.backup.BackupResult
import app.backup.BackupWritten
import app.canvas.CanvasScope
import app.coroutine.BooleanState
import app.coroutine.MutableValueState
import app.draw.LayoutPass
import app.geometry.PackedFloatPair
import app.input.SyncController
import app.lambda.IndexedLambda
import app.layout.function.OffsetAnimation
import app.layout.function.SizeSource
import app.layout.function.SyncPolicy
import app.ledger.model.AccountDao
import app.ledger.model.AccountDao2
import app.ledger.model.AccountEntity
import app.ledger.model.AttachmentDao
import app.ledger.model.BudgetDao
import app.ledger.model.BudgetEntity
import app.ledger.model.CategoryDao
import app.ledger.model.DebtEntity
import app.ledger.model.HoldingDao
import app.ledger.model.HoldingEntity
import app.ledger.model.ItemDao
import app.ledger.model.MagicRuleDao
import app.ledger.model.MagicRuleEntity
import app.ledger.model.NotesDao
import app.ledger.model.NudgeLogEntity
import app.ledger.model.PersonDao
import app.ledger.model.PlannedPaymentDao
import app.ledger.model.PlannedPaymentEntity
import app.ledger.model.ReminderEntity
import app.ledger.model.SavingsGoalEntity
import app.ledger.model.SavingsGoalsDao
import app.ledger.model.ShoppingItemEntity
import app.ledger.model.ShoppingListEntity
import app.ledger.model.TransactionDao
import app.ledger.model.TransactionEntity
import app.shape.PopupPositioner
import app.shape.RectConverter
import app.sqlite.SqliteConnection
import app.ui2.CoroutineLauncher
import app.ui2.TaskScope
import app.background.tasks.BackgroundTaskContinuation
import com.raltezo.app.security.VaultSessionState
import java.util.ArrayList
import app.ledger.model.*
import app.shape.*
import app.draw.*
import app.layout.function.*

class ActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    // Builds a case-1 instance: state becomes the factor source, read as BooleanState, and target
    // becomes the packed pair state that case 1 writes.
    constructor(owner: OffsetAnimation, state: AnimatedValue, target: MutableValueState) : this(1, state, target)

    override fun invoke(p1: Any?): Any? {
        // Indexes 0 to 28 each have their own branch. Any other value, negative or larger, falls
        // to the else branch and inserts a transaction, so a mistyped index surfaces only through
        // the casts there.
        when (caseIndex) {
            0 -> {
                val scope = first as TaskScope
                val suspendBlock = second as SyncPolicy
                val backgroundTaskRunner = p1 as SyncController
                // The runner and the sync policy go into a BackgroundTaskContinuation that the
                // launcher starts in the captured scope. Invoke returns Unit at once and does not
                // wait for that work.
                CoroutineLauncher.launch(scope, block = BackgroundTaskContinuation(backgroundTaskRunner, suspendBlock, null, 1))
                return Unit
            }
            1 -> {
                val alphaSource = first as BooleanState
                val enabledState = second as MutableValueState
                val fraction = p1 as PackedFloatPair
                // The factor is read from the state's current value at call time, not from when
                // the lambda was built, and it must be a Number.
                val alpha = (alphaSource.value as Number).toFloat()
                // x and y are packed into the high and low 32 bits
                val startAlpha = Float.fromBits((fraction.packed shr 32).toInt()) * alpha
                val endAlpha = Float.fromBits((fraction.packed and 0xffffffffL).toInt()) * alpha
                // A write happens only when either scaled component differs from what the state
                // already holds, so repeated calls with the same input cause no state change.
                // Example: packed input (0.5, 1.0) with factor 0.5 gives (0.25, 0.5); if the state
                // already holds (0.25, 0.5), nothing is written. A NaN component always counts as
                // changed, because NaN never equals itself.
                val hasSideEffect = Float.fromBits(((enabledState.value as PackedFloatPair).packed shr 32).toInt()) != startAlpha ||
                    Float.fromBits(((enabledState.value as PackedFloatPair).packed and 0xffffffffL).toInt()) != endAlpha
                if (hasSideEffect) {
                    // The low half is masked because toLong sign-extends. A negative end value has
                    // its sign bit set, and without the mask the extended ones would overwrite the
                    // start value in the high 32 bits.
                    val packed = (startAlpha.toRawBits().toLong() shl 32) or (endAlpha.toRawBits().toLong() and 0xffffffffL)
                    enabledState.value = PackedFloatPair(packed)
                }
                return Unit
            }
            2 -> {
                val alignment = first as PopupPositioner
                val offset = second as SizeSource
                val scope = p1 as LayoutPass
                // The position is computed from the layout parameters' size and direction, then
                // handed as first to a case-3 instance, so the drawing step uses the value from
                // this pass.
                val position = alignment.position(scope.params.size(), scope.params.layoutDirection, scope)
                // Unlike the other cases, this one returns whatever drawWith returns rather than
                // Unit.
                return scope.drawWith(IndexedLambda(23, ActionLambda(3, position, offset)))
            }
            3 -> {
                // Here first is the position produced by case 2, cast to RectConverter. The size
                // is read from the SizeSource each time drawing runs.
                val size = first as RectConverter
                val alignment = second as SizeSource
                RectConverter.draw(p1 as CanvasScope, size, alignment.size())
                return Unit
            }
            4 -> {
                return applyBackupResult(p1)
            }
            5 -> {
                // In the DAO cases, first is the DAO, second is the entity or list, and the
                // argument is the connection the work runs on, whichever one the caller passes.
                val accountDao = first as AccountDao
                val account = second as AccountEntity
                val connection = p1 as SqliteConnection
                accountDao.lock.insert(connection, account)
                return Unit
            }
            6 -> {
                val dao = first as AccountDao
                // A delete passes the whole list to the helper in one call, and the element types
                // are not checked here.
                val account = second as List<*>
                val connection = p1 as SqliteConnection
                dao.lock.delete(connection, account)
                return Unit
            }
            7 -> {
                val budget = first as BudgetDao
                val budget2 = second as BudgetEntity
                val connection = p1 as SqliteConnection
                budget.helper.insert(connection, budget2)
                return Unit
            }
            8 -> {
                val dao = first as BudgetDao
                val budget = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, budget)
                return Unit
            }
            9 -> {
                // First is SQL text and second is a list of string arguments. The statement is
                // prepared on the given connection for this call only.
                val deleteById = first as String
                val deleteByIds = second as ArrayList<*>
                val connection = p1 as SqliteConnection
                val statement = connection.prepare(deleteById)
                try {
                    // Placeholders are bound in list order starting at 1, since SQLite parameter
                    // indexes are 1-based: a list of "a" then "b" binds "a" to the first and "b"
                    // to the second. An empty list binds nothing, and the statement still runs
                    // once. An element that is not a String throws ClassCastException.
                    var index = 1
                    val arrayList = deleteByIds.iterator()
                    while (true) {
                        if (!arrayList.hasNext()) break
                        statement.bindText(index, arrayList.next() as String)
                        index++
                    }
                    // Step runs once, and no result is read back.
                    statement.step()
                } finally {
                    // Close sits in finally, so the prepared statement is released even if binding
                    // or stepping throws.
                    statement.close()
                }
                return Unit
            }
            10 -> {
                val dao = first as CategoryDao
                val category = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, category)
                return Unit
            }
            11 -> {
                val dao = first as AttachmentDao
                val entity = second as DebtEntity
                val connection = p1 as SqliteConnection
                dao.helper.insert(connection, entity)
                return Unit
            }
            12 -> {
                val dao = first as AttachmentDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            13 -> {
                val holdingDao = first as HoldingDao
                val holding = second as HoldingEntity
                val connection = p1 as SqliteConnection
                holdingDao.queryAdapter.insert(connection, holding)
                return Unit
            }
            14 -> {
                val dao = first as HoldingDao
                val holding = second as List<*>
                val connection = p1 as SqliteConnection
                dao.queryAdapter.delete(connection, holding)
                return Unit
            }
            15 -> {
                val magicRuleDao = first as MagicRuleDao
                val entity = second as MagicRuleEntity
                val connection = p1 as SqliteConnection
                magicRuleDao.helper.insert(connection, entity)
                return Unit
            }
            16 -> {
                val dao = first as MagicRuleDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            17 -> {
                val dao = first as NotesDao
                val entity = second as NudgeLogEntity
                val connection = p1 as SqliteConnection
                dao.helper.insert(connection, entity)
                return Unit
            }
            18 -> {
                val plannedPaymentDao = first as PlannedPaymentDao
                val entity = second as PlannedPaymentEntity
                val connection = p1 as SqliteConnection
                plannedPaymentDao.helper.insert(connection, entity)
                return Unit
            }
            19 -> {
                val dao = first as PlannedPaymentDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            20 -> {
                val personDao = first as PersonDao
                val entity = second as ReminderEntity
                val connection = p1 as SqliteConnection
                personDao.helper.insert(connection, entity)
                return Unit
            }
            21 -> {
                val dao = first as PersonDao
                // This case casts to ArrayList, so the caller must pass that class; the other
                // delete cases accept any List.
                val entities = second as ArrayList<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            22 -> {
                val dao = first as SavingsGoalsDao
                val entity = second as SavingsGoalEntity
                val connection = p1 as SqliteConnection
                dao.helper.insert(connection, entity)
                return Unit
            }
            23 -> {
                val dao = first as SavingsGoalsDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            24 -> {
                val itemDao = first as ItemDao
                val entity = second as ShoppingItemEntity
                val connection = p1 as SqliteConnection
                itemDao.queryAdapter.insert(connection, entity)
                return Unit
            }
            25 -> {
                val dao = first as ItemDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.queryAdapter.delete(connection, entities)
                return Unit
            }
            26 -> {
                val dao = first as AccountDao2
                val entity = second as ShoppingListEntity
                val connection = p1 as SqliteConnection
                dao.queryAdapter.insert(connection, entity)
                return Unit
            }
            27 -> {
                val dao = first as AccountDao2
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.queryAdapter.delete(connection, entities)
                return Unit
            }
            28 -> {
                val dao = first as TransactionDao
                val entities = second as List<*>
                val connection = p1 as SqliteConnection
                dao.helper.delete(connection, entities)
                return Unit
            }
            else -> {
                // Reached by index 29 and by any index not matched above.
                val transactionDao = first as TransactionDao
                val transaction = second as TransactionEntity
                val connection = p1 as SqliteConnection
                transactionDao.helper.insert(connection, transaction)
                return Unit
            }
        }
    }

    // Reducer for the vault session state. First is the state captured with the lambda, second is
    // the backup outcome, and the argument is the current state, which comes back either unchanged
    // or as an updated copy. Example: a BackupFailed on a state whose folder still matches keeps
    // the last backup time and digest and replaces only the error text.
    private fun applyBackupResult(prev: Any?): Any? {
        val snapshot = first as VaultSessionState
        val result = second as BackupResult
        val state = prev as VaultSessionState
        // Only apply if the state is still relevant (folder hasn't changed)
        if (state.autoBackupFolder != snapshot.autoBackupFolder) return prev
        // The when has no else, so a new BackupResult subtype needs a branch here before this
        // compiles.
        return when (result) {
            is BackupWritten -> state.copy(lastBackupAtMs = result.atEpochMs, lastBackupError = "", lastBackupDigest = result.digest)
            is BackupFailed -> state.copy(lastBackupError = result.reason)
            BackupPending -> state.copy(lastBackupError = "")
            BackupIdle -> prev
        }
    }
}
