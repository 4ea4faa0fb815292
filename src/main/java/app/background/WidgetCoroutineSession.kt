@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.background

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import app.ledger.actions.RecordUpdateTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The other shape R8 gave the name WidgetCoroutine (connection, block, completion): runs a text
 * classification block (RecordUpdateTask kind 4) with the selection behaviours' classifier session.
 */
@Suppress("UNUSED_PARAMETER")
internal fun WidgetCoroutine(connection: PlatformSelectionBehaviorsImpl, block: RecordUpdateTask, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    v0.p_2.requireTextClassificationSession(connection) { classifier -> block.withPending(classifier).invoke(this) }
}
