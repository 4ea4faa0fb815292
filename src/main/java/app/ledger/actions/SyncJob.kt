package app.ledger.actions

class SyncJob(private val transaction: MainViewModel, private val accountId : ByteArray, private val state: Int) {

    internal suspend fun invoke(): Any? = when (state) {
        // State 0 passes replaceExisting = false; any other state leaves sync's own default.
        0 -> transaction.syncRepository.sync(accountId, baseCurrency = transaction.sessionState.value.baseCurrency, replaceExisting = false)
        else -> transaction.syncRepository.sync(accountId, baseCurrency = transaction.sessionState.value.baseCurrency)


    }
}
