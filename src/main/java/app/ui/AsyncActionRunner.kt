package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import state.ValueHolder
import status.DefaultStatus
import status.Status

/** Passes the value currently held by [holder] to [handler], ignoring both arguments. */
internal fun forwardHeldValue(
    holder: ValueHolder,
    handler: suspend (HeldValue) -> Unit
): suspend (HandlerScope, HandlerInput) -> Unit = { _, _ ->
    handler(holder.value as HeldValue)
}

/** Marks [pressed] for as long as the press lasts. */
internal fun trackPress(pressed: MutableState<Boolean>): suspend PressGestureScope.(Offset) -> Unit = {
    pressed.value = true
    tryAwaitRelease()
    pressed.value = false
}

/** Emits the first status that is not the default one, or the default when all of them are. */
internal fun firstNonDefault(statuses: Iterable<Flow<Status>>): Flow<Status> =
    combine(statuses) { values -> values.firstOrNull { it != DefaultStatus } ?: DefaultStatus }
