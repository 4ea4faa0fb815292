@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ledger.actions

import app.ui.LedgerSyncCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The hand-lowered suspend function `MainViewModel.restoreFromBytes(model, bytes, keyHolder, continuation)` whose
 * state UnlockContinuation holds: label 0 keeps the bytes and runs the view model's restoreBackup; when that
 * suspends, UnlockContinuation resumes here (null arguments) at label 1, which rethrows a failure or ends with Unit.
 */
internal fun restoreFromBytesFrame(model: MainViewModel, bytes: ByteArray?, keyHolder: LedgerSyncCoroutine?, continuation: Continuation<Any?>): Any? {
    val frame = if (continuation is UnlockContinuation && continuation.label and Int.MIN_VALUE != 0) {
        continuation.apply { label -= Int.MIN_VALUE }
    } else {
        UnlockContinuation(model, continuation as ContinuationImpl)
    }
    if (frame.label == 0) {
        frame.passphraseBytes = bytes
        frame.keyHolder = keyHolder
        frame.label = 1
        val restored = bytes!!
        val result = (suspend { model.restoreBackup(restored, null) }).startCoroutineUninterceptedOrReturn(frame)
        if (result === COROUTINE_SUSPENDED) return result
        return Unit
    }
    Result<Any?>(frame.result).getOrThrow()
    return Unit
}
