package app.ledger.actions

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The sheet's "schedule it" save (SaveActionLambda tag 1): a planned payment first due at [dueAtEpochMs], added as
 * the planned tab adds one (addPlannedPayment, its day of month kept); a planned payment keeps no note.
 */
class AddScheduledEntryAction(
    private val dueAtEpochMs: Long,
    private val cadence: String,
    note: String?,
    private val viewModel: MainViewModel,
    private val autoPay: Boolean,
    private val amountMinor: Long,
    private val title: String,
    private val categoryId: String?,
    private val currency: String,
    private val txType: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addPlannedPayment(title, amountMinor, currency, txType, cadence, "CYCLE", dueAtEpochMs, null, categoryId, autoPay)
    }
}
