package app.coroutine2

/**
 * Invokes [block] with [receiver] as its receiver.
 */
internal suspend fun <R, T> runReceiverCoroutine(
    block: suspend R.() -> T,
    receiver: R
): T = block.invoke(receiver)
