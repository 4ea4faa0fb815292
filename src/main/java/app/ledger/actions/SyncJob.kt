/*
 * Syncs the given bytes in the session's current base currency. State 0 passes replaceExisting =
 * false, and any other state leaves sync's default in place.
 */
package app.ledger.actions

class SyncJob(private val viewModel: MainViewModel, private val bytes : ByteArray, private val state: Int) {

    internal suspend fun invoke(): Any? = when (state) {
        0 -> viewModel.syncRepository.sync(bytes, baseCurrency = viewModel.sessionState.value.baseCurrency, replaceExisting = false)
        else -> viewModel.syncRepository.sync(bytes, baseCurrency = viewModel.sessionState.value.baseCurrency)


    }
}
