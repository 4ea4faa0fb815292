@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package com.raltezo.app.ui

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import com.raltezo.app.decode.PackedValue
import kotlinx.coroutines.CompletableDeferred

/**
 * A text selection waiting to be classified (PendingWorkCheck kind 1): the selected text with its
 * packed range, the selection behaviours that classify it, and the flag set once it was handled.
 */
class ProgressState(@JvmField var connection: PlatformSelectionBehaviorsImpl? = null) {
    @JvmField val ready = CompletableDeferred<Unit>()
    @JvmField var selection: Pair<String, PackedValue>? = null
    @JvmField var presetName = false

    suspend fun awaitReady() = ready.await()

    companion object {
        @JvmStatic fun selectedRate(state: ProgressState): Pair<String, PackedValue>? = state.selection
    }
}
