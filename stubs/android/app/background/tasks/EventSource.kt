// Stands in for: foundation's InteractionSource (`events` = interactions) and the collector of collectIsPressedAsState
// (`EventCollector` kind 0: presses in, releases and cancels out, the state true while any press is held), under the
// invented names of app/background/tasks/BackgroundTaskContinuation.kt (body 0).
package app.background.tasks

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias EventSource = InteractionSource

val InteractionSource.events: Flow<Interaction> get() = interactions

class EventCollector(private val kind: Int, private val held: ArrayList<Any?>, private val state: MutableState<Any?>?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PressInteraction.Press -> held.add(value)
            is PressInteraction.Release -> held.remove(value.press)
            is PressInteraction.Cancel -> held.remove(value.press)
        }
        state?.value = held.isNotEmpty()
    }
}
