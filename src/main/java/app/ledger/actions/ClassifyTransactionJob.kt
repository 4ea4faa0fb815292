/*
 * Records one transaction through the view model's database, then posts a success or failure
 * message and queues a sync only on success. The base currency is not a field of the job; it is
 * read from the current session state when invoke runs.
 */
package app.ledger.actions

import com.raltezo.app.work.SyncWorker
import t.HashCombiner

class ClassifyTransactionJob(
    private val transaction: MainViewModel,
    private val accountId: String,
    private val categoryId: String,
    private val amountMinor: Long,
    private val memo: String,
    private val paymentMethod: String,
    private val payee: String,
    private val tags: String,
    private val sourceType: String,
    private val placeName: String,
    private val latitude: String,
    private val longitude: String,
    private val attachmentUri: String,
    private val occurredAt: Long?) {

    internal suspend fun invoke() {
        // Only the Boolean result picks the outcome; nothing here catches errors, so an exception
        // from recordTransaction reaches the caller and no message is posted.
        val ok = transaction.database.recordTransaction(
            accountId,
            categoryId,
            amountMinor,
            memo,
            paymentMethod,
            payee,
            tags,
            sourceType,
            placeName,
            latitude,
            longitude,
            attachmentUri,
            transaction.sessionState.value.baseCurrency,
            occurredAt
        )
        if (ok) {
            // Sync is queued only after a successful write, so a rejected record never starts one.
            SyncWorker.enqueue(transaction.app)
            HashCombiner.postMessage("Transaction classified and confirmed", arrayOf<Any>(), transaction.messageState, null)
        } else HashCombiner.postMessage("Select an account, category, and positive amount", arrayOf<Any>(), transaction.messageState, null)
    }


}
