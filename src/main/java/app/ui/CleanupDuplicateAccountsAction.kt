package app.ui

import androidx.compose.foundation.MutatePriority
import app.ledger.model.AccountEntity
import app.ledger.model.HintRequest
import app.ledger.model.TransactionEntity
import basics.snapDrag
import com.raltezo.app.data.local.LedgerDatabase
import common.RunTarget
import dragging.restartable
import dragging.snapInputs
import hints.showBlock
import kotlinx.coroutines.withTimeout
import material.HintState
import tasks.BlockRunner
import tasks.*
import app.ledger.model.recalculateBalances
import com.raltezo.app.data.local.getAll

/**
 * Recreates placeholder accounts for account ids that transactions still reference
 * but that no longer exist, and returns how many were recreated.
 */
class CleanupDuplicateAccountsAction(
    private val database: LedgerDatabase
) : suspend () -> Int {
    override suspend fun invoke(): Int {
        // Stored account ids go into a set, so only ids with no stored account count as missing,
        // and each lookup is cheap.
        val knownIds = database.accountDao().getAll().mapTo(HashSet()) { it.id }
        // Insertion order keeps placeholders in the order their ids were first seen, and each id
        // maps to one transaction, so an id referenced many times yields one account.
        val orphanedIds = LinkedHashMap<String, TransactionEntity>()
        for (transaction in database.transactionDao().getAll()) {
            // Both the account and the transfer account are checked; blank ids and a null transfer
            // id are dropped, never recreated.
            listOfNotNull(
                transaction.accountId.takeUnless(String::isBlank),
                transaction.transferAccountId?.takeUnless(String::isBlank)
            )
                .filterNot(knownIds::contains)
                // The first transaction that references a missing id supplies its details.
                .forEach { orphanedIds.putIfAbsent(it, transaction) }
        }

        // With nothing to insert, the balance recalculation is skipped too.
        if (orphanedIds.isEmpty()) return 0

        // Currency and timestamps come from the first referencing transaction; for example, three
        // transactions pointing at two missing ids insert two accounts.
        database.accountDao().insertAll(
            orphanedIds.map { (id, transaction) ->
                AccountEntity(
                    id, "Removed account", null, "CHECKING", transaction.currency, 0L, null, 0L, null,
                    transaction.createdAt, 0L, transaction.createdAt, false, false
                )
            }
        )
        // Runs after the insert, so the recalculation can see the placeholders.
        database.recalculateBalances()
        // Counts distinct recreated ids, not referencing transactions.
        return orphanedIds.size
    }
}

/** Points the drag at [targetValue] and runs [block], restarting it whenever the drag inputs change. */
internal fun <T> anchoredDragBlock(
    state: SwipeableState<T>,
    targetValue: T,
    block: suspend (Any?, Any?, Any?) -> Unit
): suspend () -> Unit = {
    state.setDragTarget(targetValue)
    restartOnInputChange(dragInputs(state), restartedDrag(block, state))
}

internal fun runBlock(
    runner: BlockRunner,
    target: RunTarget,
    block: suspend (Any?) -> Any?
): suspend () -> Any? = {
    runner.run(target, block)
}

/** Drags to [targetValue] and, if the change is confirmed, moves the offset there and settles on it. */
internal fun <T> snapToBlock(
    state: SwipeableState<T>,
    targetValue: T,
    block: suspend (Any?, Any?, Any?) -> Unit
): suspend () -> Unit = {
    state.dragTargetState.value = targetValue
    restartable(snapInputs(state), snapDrag(block, state))
    if (state.confirmValueChange(targetValue)) {
        // Reached only after the restartable drag returns and the target is confirmed; the offset
        // is moved before the value is set and settled.
        val offset = state.anchors.positionOf(targetValue)
        state.dragScope.dragTo(offset, state.lastVelocityState.floatValue)
        state.currentValueState.value = targetValue
        state.onValueSettled(targetValue)
    }
}

/** Shows the hint for at most 1500 ms and dismisses it afterwards unless user input is being blocked. */
internal fun showHintBlock(
    state: HintState,
    request: HintRequest,
    priority: MutatePriority
): suspend () -> Unit = {
    try {
        // After 1500 ms, withTimeout cancels showBlock by throwing; the finally block still runs.
        withTimeout(1500L, showBlock(request))
    } finally {
        // With PreventUserInput the hint stays shown after the block ends or times out.
        if (priority != MutatePriority.PreventUserInput) {
            state.dismiss()
        }
    }
}
