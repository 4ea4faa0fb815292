/*
 * Confirms a batch of (transaction id, account id) pairs and cancels the notification of each
 * confirmed pair. It then posts a confirmed-of-total count and queues one sync if any pair
 * succeeded.
 */
package app.ledger.actions

import com.raltezo.app.notify.NudgeActionReceiver
import com.raltezo.app.work.SyncWorker
import t.HashCombiner
import w3.p_2

class ConfirmNudgesJob(private val transaction: List<Pair<String, String>>, private val owner: MainViewModel) {

    internal suspend fun invoke() {
        var confirmed = 0
        transaction.forEach { (txId, accountId) ->
            val note = NudgeActionReceiver.confirmNudge(
                owner.database, txId, accountId, owner.sessionState.value.baseCurrency)
            // A null note means the pair was not confirmed: its notification stays and it is not
            // counted, so 5 pairs with 3 notes post "Confirmed 3 of 5".
            if (note != null) {
                // nudge notification ids are the transaction id's hash offset by 7000
                p_2(owner.app).b.cancel(null,
                    txId.hashCode() + 7000)
                confirmed++
            }
        }
        HashCombiner.postMessage("Confirmed %d of %d", arrayOf<Any>(
            confirmed, transaction.size
        ), owner.messageState, null)
        if (confirmed > 0) SyncWorker.enqueue(owner.app)
    }
}
