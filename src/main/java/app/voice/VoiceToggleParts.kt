package app.voice

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Whether the microphone permission is granted, as the voice toggles keep it (StatefulAction kinds 6 and 7). */
internal fun hasAudioPermission(granted: MutableState<Boolean>): Boolean = granted.value

/**
 * The voice list's save after listening stops (StatefulAction kind 5): the recognized [items] go to the overlay's
 * suspend [save]; a failure's message lands in [error].
 */
@Suppress("UNCHECKED_CAST")
internal fun VoiceResultTask(save: (Any?, Any?) -> Unit, items: List<String>, error: MutableState<String>, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    try {
        (save as suspend (List<String>) -> Unit)(items)
    } catch (e: Exception) {
        error.value = e.message.orEmpty()
    }
}
