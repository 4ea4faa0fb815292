package app.background.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Body [caseIndex] over [first] and [second] as a coroutine block for launch (PaymentActionHandler's reminder save, body 10);
 * the completion is handed in when the coroutine starts.
 */
@Suppress("UNCHECKED_CAST")
fun BackgroundTaskContinuation(first: Any?, second: Any?, caseIndex: Int): suspend CoroutineScope.() -> Unit =
    BackgroundTaskContinuation(first, second, null, caseIndex) as suspend CoroutineScope.() -> Unit
