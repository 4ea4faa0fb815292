package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** UndispatchedLauncher's block as it holds it, a plain Function2 (the suspend block and its continuation). */
@Suppress("UNCHECKED_CAST")
fun ScopedLaunchCoroutine(action: Function2<*, *, *>, input: Any?, scope: CoroutineScope, continuation: Continuation<*>?, mode: Int) =
    ScopedLaunchCoroutine(action as suspend (Any?) -> Any?, input, scope, continuation, mode)
