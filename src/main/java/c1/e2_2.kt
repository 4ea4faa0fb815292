package c1

import kotlinx.coroutines.CoroutineScope

/**
 * R8's suspend-lambda group `e2_2(context, a, b, continuation, kind)` as app/ui/SuspendTask.kt (kind 25) runs it on
 * Dispatchers.IO. No file in this repository holds its body or names what kind 9 loads, so it refuses.
 */
class e2_2(val context: Any?, val a: Any?, val b: Any?, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        throw UnsupportedOperationException("e2_2 kind $kind: its body is not in this repository")
}
