package app.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.ui.screens.SheetEffects
import app.ui.uiText
import app.update.AwaitingUserConfirmation
import app.update.InstallIdle
import app.update.InstallState
import app.update.UnknownSourcesState
import com.raltezo.app.MainActivity
import com.raltezo.app.security.SecurityStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Completes the transition of every entry that is neither on the back stack nor waiting to be disposed.
fun dialogTransitionCompleter(
    transitionsInProgress: State<Set<NavBackStackEntry>>,
    dialogNavigator: DialogNavigator,
    dialogsToDispose: SnapshotStateList<NavBackStackEntry>
): suspend CoroutineScope.() -> Unit = {
    transitionsInProgress.value.forEach { entry ->
        if (!dialogNavigator.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
            dialogNavigator.onTransitionComplete(entry)
        }
    }
}

// Starts two undispatched coroutines over the same pair of objects.
@Suppress("UNCHECKED_CAST")
fun undispatchedLaunches(
    first: m2.a0_2,
    second: k0.u0_2
): suspend CoroutineScope.() -> Job = {
    launch(start = CoroutineStart.UNDISPATCHED, block = k0.x_2(first, second, null, 1) as suspend CoroutineScope.() -> Unit)
    launch(start = CoroutineStart.UNDISPATCHED, block = k0.x_2(first, second, null, 2) as suspend CoroutineScope.() -> Unit)
}

fun sheetSyncEffect(
    target: t4.x_2,
    onChange: () -> Unit,
    state: State<*>
): suspend CoroutineScope.() -> Unit = {
    SheetEffects.sync(target, onChange, state, false)
}

// Stores the received ids and finishes the pending broadcast.
fun widgetIdsWriter(
    appWidgetIds: IntArray,
    context: Context?,
    pendingResult: BroadcastReceiver.PendingResult?
): suspend CoroutineScope.() -> Unit = {
    try {
        // Duplicate ids collapse in the set.
        val ids = appWidgetIds.map { it.toString() }.toSet()
        SecurityStore(context!!).update { it.copy(widgetIds = ids) }
    } finally {
        // finish runs even if storing fails, so the broadcast is always released.
        pendingResult?.finish()
    }
}

// Opens the installer prompt, falling back to the system installer and reporting when neither opens.
fun installPromptEffect(
    activity: MainActivity,
    installState: State<InstallState>
): suspend CoroutineScope.() -> Unit = {
    val state = installState.value
    if (state is UnknownSourcesState) {
        activity.openUnknownSourcesSettings()
    } else if (state is AwaitingUserConfirmation) {
        val intent = Intent(state.intent)
        // The installer prompt is started without FLAG_ACTIVITY_NEW_TASK. If that fails, it is
        // retried with the intent unchanged.
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        val launched = runCatching {
            activity.startActivity(intent)
            true
        }.getOrElse {
            runCatching {
                activity.startActivity(state.intent)
                true
            }.getOrDefault(false)
        }
        if (launched) {
            val flow = activity.viewModel.installState
            // The state is reset only if it is still waiting for confirmation, so a state set in
            // the meantime is kept.
            if (flow.value is AwaitingUserConfirmation) {
                flow.value = InstallIdle
            }
        } else {
            val fallback = activity.viewModel.systemInstallerIntent()
            val opened = fallback != null && runCatching {
                val fallbackIntent = Intent(fallback)
                fallbackIntent.flags = fallbackIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
                activity.startActivity(fallbackIntent)
                true
            }.getOrDefault(false)
            if (opened) {
                val flow = activity.viewModel.installState
                if (flow.value is AwaitingUserConfirmation) {
                    flow.value = InstallIdle
                }
            } else {
                // Reached only when the prompt and the system installer both failed to open.
                activity.viewModel.showInstallError(
                    uiText("Unable to open Android's package installer prompt. Tap Retry or Open System Installer.")
                )
            }
        }
    }
}
