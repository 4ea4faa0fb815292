package app.ledger.actions

// Moved unchanged from BudgetActionCoroutine.kt, whose other members (addBudget, recordRepayment)
// are the ledger's own jobs: this helper runs a minified Compose/foundation task (y.v_2, y.m3,
// v0.p0_2) and stays out of the build until those names are joined to the library.

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.job
import v0.p0_2
import w.w0
import y.m3
import y.r_2
import y.v_2

suspend fun runTracked(
    state: v_2,
    action: m3,
    taskInput: r_2,
    transactionId: Long
) {
    val holder = state.H
    val caller = coroutineContext.job
    var terminal: CancellationException? = null
    try {
        // K is set before the work is submitted and reset in finally, whatever the outcome.
        state.K = true
        state.E.f(w0.Default, p0_2(action, state, taskInput, transactionId, caller, null))
        holder.r()
    } catch (c: CancellationException) {
        terminal = c
        // Rethrown so that cancellation still propagates to the caller.
        throw c
    } finally {
        state.K = false
        // Runs on every exit. terminal is the caught cancellation, or null after normal completion
        // or any other exception.
        holder.h(terminal)
        state.I = false
    }
}
