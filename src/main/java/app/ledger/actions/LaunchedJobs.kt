package app.ledger.actions

import kotlinx.coroutines.CoroutineScope

/** [ConfirmNudgesJob] in the lowered callers' shape (items, view model, continuation), launched as a coroutine block. */
@Suppress("UNCHECKED_CAST")
fun ConfirmNudgesJob(items: List<*>, owner: MainViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit =
    { ConfirmNudgesJob(items as List<Pair<String, String>>, owner).invoke() }
