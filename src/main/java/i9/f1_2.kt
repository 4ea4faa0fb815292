package i9

import app.ledger.actions.RecordUpdateTask

/**
 * R8's suspend lambda `i9.f1_2(node, offset, provider, dataProvider, completion)`: the text context menu gesture node's
 * show body (app/sync/FunctionAdapter kind 22), which is RecordUpdateTask's case 3 (the pre-show step, then the
 * provider shows the menu for the click's data provider).
 */
fun f1_2(node: Any?, offset: Long, provider: Any?, dataProvider: Any?, completion: Any?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit =
    RecordUpdateTask(provider!!, offset, dataProvider!!, node, 3)
