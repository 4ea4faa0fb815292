/*
 * Calls block with receiver bound as its receiver, returning its result.
 */
package app.coroutine2

internal suspend fun <R, T> runReceiverContinuation(
    block: suspend R.() -> T,
    receiver: R
): T {
    return block.invoke(receiver)
}
