package actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The action launched from androidx/activity/compose/b_2.kt kind 5 (kind 1): runs [action] on the list; its answer lands in [result]. */
class ActionBlock(val action: Function2<*, *, *>, val list: List<*>, val result: MutableState<*>, val continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (result as MutableState<Any?>).value = (action as suspend (Any?) -> Any?)(list)
        return Unit
    }
}
