/*
 * Wraps a k9_2 as a suspending function that calls its c once, passing w.w0.Default for caseId 0
 * and w.w0.UserInput for any other value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import kotlinx.coroutines.CoroutineScope
import app.layout.function.k9_2
import z0.*

/**
 * Calls [source] with the priority chosen by [caseId].
 */
class CollectSuspendLambda(
    @JvmField val source: k9_2,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                source.c(w.w0.Default)
            }
            else -> {
                source.c(w.w0.UserInput)
            }
        }
    }
}
