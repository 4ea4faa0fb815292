/*
 * Reads whether the notification listener is enabled into connectedState once when the effect
 * starts, and again on each ON_RESUME, through an observer attached to lifecycleOwner.
 */
package app.ledger.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.nudge.NudgeHelper

/** Keeps [connectedState] in sync with the notification listener access while [lifecycleOwner] is alive. */
@Composable
fun NetworkStatusEffect(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    connectedState: MutableState<Boolean>,
) {
    // Keyed on lifecycleOwner, so a new owner disposes the old observer before a fresh one is
    // added.
    DisposableEffect(lifecycleOwner) {
        connectedState.value = NudgeHelper.isNotificationListenerEnabled(context)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                connectedState.value = NudgeHelper.isNotificationListenerEnabled(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops writes to connectedState after the effect leaves
        // composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
