package app.ledger.actions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// SyncCollector's press (kind 2 of RecordUpdateTask) and release (variant 2 of StatusToggleCoroutine), as it builds them.

/** The press at [timestamp], an Offset: kind 2 keeps it packed, as PressInteraction.Press's position. */
internal fun RecordUpdateTask(source: Any, timestamp: Offset, key: Any, pending: Any?, caseIndex: Int) =
    RecordUpdateTask(source, timestamp.packedValue, key, pending, caseIndex)

/** The release ([flag] true) or cancel of the pending press in [pressState], as a block to launch; [completion] is unused. */
@Suppress("UNCHECKED_CAST")
fun StatusToggleCoroutine(
    pressState: MutableState<*>,
    flag: Boolean,
    interactionSource: MutableInteractionSource?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    StatusToggleCoroutine(pressState as MutableState<PressInteraction.Press?>, flag, interactionSource).run()
}
