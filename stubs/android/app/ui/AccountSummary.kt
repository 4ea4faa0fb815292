package app.ui

/**
 * material3's anchored drag under the invented names app/ui/LedgerSyncCoroutine.kt (variant 0) uses: `restartable`
 * is app.anchors.Restartables', and `SliderLambda(state, kind)` reads the slider's anchors as its inputs.
 */
object AccountSummary {
    suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Any?) =
        app.anchors.Restartables.restartable(inputs) { block(it) }
}

class SliderLambda(val state: SliderState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors()
}
